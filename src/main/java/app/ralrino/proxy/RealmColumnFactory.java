package app.ralrino.proxy;

import io.realm.BaseColumnAccessor;
import io.realm.BaseRealm;
import io.realm.RealmFieldType;
import io.realm.TableSchemaSource;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;
import io.realm.internal.fields.PropertyDescriptor;

/**
 * Column accessor for this class's table; it builds property descriptors from the inherited schema
 * source and table.
 */
public class RealmColumnFactory extends BaseColumnAccessor {

    public RealmColumnFactory(BaseRealm realm,
                       TableSchemaSource tableSchemaSource,
                       Table table,
                       ColumnInfo columnInfo) {
        super(realm, tableSchemaSource, table, columnInfo);
    }

    /**
     * Builds the descriptor for a column of this class's table.
     *
     * @param columnName the name of the column in the table/class
     * @param fieldTypes one or more {@link RealmFieldType}s that the column could be.
     * @return a {@link PropertyDescriptor} for the column.
     */
    @Override
    public PropertyDescriptor buildColumn(String columnName, RealmFieldType... fieldTypes) {
        // Delegates to PropertyDescriptor.create, which receives the table and the allowed field
        // types for the named column.
        return PropertyDescriptor.create(getSchemaSource(), getTable(), columnName, fieldTypes);
    }

}
