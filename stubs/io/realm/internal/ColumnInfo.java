/* Stand-in for Realm's io.realm.internal.ColumnInfo: a class's column indices. */
package io.realm.internal;

public abstract class ColumnInfo {
    protected ColumnInfo(int mapSize) {
    }

    /** The column index of a property in the class's schema. */
    protected final long addColumnDetails(String javaName, String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.columnIndex(columnName);
    }

    public abstract void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst);
}
