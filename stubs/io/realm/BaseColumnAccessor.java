/* Stand-in for Realm's object schema: resolves a class's columns against its table. */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;
import io.realm.internal.fields.PropertyDescriptor;

public abstract class BaseColumnAccessor {
    private final TableSchemaSource schemaSource;
    private final Table table;

    protected BaseColumnAccessor(BaseRealm realm, TableSchemaSource schemaSource, Table table, ColumnInfo columnInfo) {
        this.schemaSource = schemaSource;
        this.table = table;
    }

    public abstract PropertyDescriptor buildColumn(String columnName, RealmFieldType... fieldTypes);

    public TableSchemaSource getSchemaSource() {
        return schemaSource;
    }

    public Table getTable() {
        return table;
    }
}
