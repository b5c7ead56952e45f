/* Stand-in for Realm's io.realm.internal.Row: one row of an in-memory table. */
package io.realm.internal;

/**
 * In this stub, Row is a class over an in-memory table and row index; in Realm, Row is an
 * interface implemented by natively backed rows.
 */
public class Row {
    private final Table table;
    private final long index;

    public Row(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isNull(long column) {
        return table.get(column, index) == null;
    }

    public long getLong(long column) {
        Object value = table.get(column, index);
        return value == null ? 0 : ((Number) value).longValue();
    }

    public boolean getBoolean(long column) {
        return Boolean.TRUE.equals(table.get(column, index));
    }

    public String getString(long column) {
        return (String) table.get(column, index);
    }

    public void setLong(long column, long value) {
        table.set(column, index, value);
    }

    public void setBoolean(long column, boolean value) {
        table.set(column, index, value);
    }

    public void setString(long column, String value) {
        table.set(column, index, value);
    }

    public void setNull(long column) {
        table.set(column, index, null);
    }
}
