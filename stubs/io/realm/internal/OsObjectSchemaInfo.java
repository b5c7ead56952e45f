/* Stand-in for Realm's io.realm.internal.OsObjectSchemaInfo: a class's name and its properties. */
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {
    private static long nextKey = 1;

    final String className;
    final List<String> propertyNames;
    private final long key;

    /**
     * Builders drop the field type and the key, index and required flags, which Realm keeps in the
     * schema.
     */
    OsObjectSchemaInfo(String className, List<String> propertyNames) {
        this.className = className;
        this.propertyNames = propertyNames;
        synchronized (OsObjectSchemaInfo.class) {
            this.key = nextKey++;
        }
    }

    /** The key that identifies this schema. */
    public long getNativePtr() {
        return key;
    }

    /** Column index of a property, -1 when the class has none of that name. */
    long columnIndex(String propertyName) {
        return propertyNames.indexOf(propertyName);
    }

    /** Builder of an object schema: one call per persisted property. */
    public static class Builder {
        private final String className;
        private final List<String> propertyNames;

        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
            this.propertyNames = new ArrayList<>(persistedPropertyCapacity);
        }

        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            propertyNames.add(name);
            return this;
        }

        public OsObjectSchemaInfo build() {
            return new OsObjectSchemaInfo(className, propertyNames);
        }
    }
}
