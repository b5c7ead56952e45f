/* Stand-in for Realm's io.realm.internal.Table: a named table of rows held in memory. */
package io.realm.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Table {
    private static final Map<Long, Table> BY_POINTER = new HashMap<>();
    private static long nextPointer = 1;

    private final String name;
    private final long nativePtr;
    /**
     * Each row is a Java map from column index to value, not native storage.
     */
    final List<Map<Long, Object>> rows = new ArrayList<>();

    public Table(String name) {
        this.name = name;
        synchronized (BY_POINTER) {
            this.nativePtr = nextPointer++;
            BY_POINTER.put(nativePtr, this);
        }
    }

    public String getName() {
        return name;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    Object get(long column, long row) {
        return rows.get((int) row).get(column);
    }

    void set(long column, long row, Object value) {
        rows.get((int) row).put(column, value);
    }

    public void setLong(long column, long row, long value, boolean isDefault) {
        set(column, row, value);
    }

    public void setString(long column, long row, String value, boolean isDefault) {
        set(column, row, value);
    }

    public void setBoolean(long column, long row, boolean value, boolean isDefault) {
        set(column, row, value);
    }

    public void setNull(long column, long row, boolean isDefault) {
        set(column, row, null);
    }

    private static Table of(long tablePtr) {
        synchronized (BY_POINTER) {
            return BY_POINTER.get(tablePtr);
        }
    }

    /**
     * These are native calls in Realm; here the pointer only finds a Java table in BY_POINTER, and
     * isDefault is ignored.
     */
    public static void nativeSetLong(long tablePtr, long column, long row, long value, boolean isDefault) {
        of(tablePtr).set(column, row, value);
    }

    public static void nativeSetString(long tablePtr, long column, long row, String value, boolean isDefault) {
        of(tablePtr).set(column, row, value);
    }

    public static void nativeSetBoolean(long tablePtr, long column, long row, boolean value, boolean isDefault) {
        of(tablePtr).set(column, row, value);
    }

    public static void nativeSetNull(long tablePtr, long column, long row, boolean isDefault) {
        of(tablePtr).set(column, row, null);
    }
}
