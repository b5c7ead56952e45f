/* Stand-in for Realm's schema of one Realm: the column info of each model class's table. */
package io.realm;

import java.util.HashMap;
import java.util.Map;

import io.realm.internal.ColumnInfo;

public class TableSchemaSource {
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo info = columnInfos.get(clazz);
        if (info == null) {
            throw new IllegalStateException("No column info for " + clazz.getSimpleName());
        }
        return info;
    }
}
