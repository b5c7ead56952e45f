/*
 * Realm library module that registers every model class in this library for a configuration.
 */
package com.raldator.remembrance.core.data;

import io.realm.annotations.RealmModule;

@RealmModule(allClasses = true, library = true)
public class RemembranceModule {
}
