/* Stand-in for Realm's io.realm.RealmFieldType: the column types the generated proxy declares. */
package io.realm;

public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING
}
