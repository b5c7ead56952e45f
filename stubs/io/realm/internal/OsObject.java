/* Stand-in for Realm's io.realm.internal.OsObject: adds rows to an in-memory table. */
package io.realm.internal;

import java.util.HashMap;

public class OsObject {
    /** Adds an empty row and returns its index. */
    public static long createRow(Table table) {
        table.rows.add(new HashMap<>());
        return table.rows.size() - 1;
    }
}
