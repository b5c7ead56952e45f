/* Stand-in for Realm's field descriptor: the column of a named property in a table. */
package io.realm.internal.fields;

import io.realm.RealmFieldType;
import io.realm.TableSchemaSource;
import io.realm.internal.Table;

public class PropertyDescriptor {
    private final Table table;
    private final String columnName;

    private PropertyDescriptor(Table table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    /**
     * The schema and validTypes are ignored here, whereas Realm checks the column against them.
     */
    public static PropertyDescriptor create(TableSchemaSource schema, Table table, String columnName, RealmFieldType... validTypes) {
        return new PropertyDescriptor(table, columnName);
    }
}
