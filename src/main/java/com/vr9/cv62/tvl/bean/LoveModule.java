/*
 * Declares a Realm library module covering every Realm class in this module.
 */
package com.vr9.cv62.tvl.bean;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class LoveModule {
}
