/* Stand-in for Realm's io.realm.internal.OsSchemaInfo: the object schemas of a Realm by class name. */
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class OsSchemaInfo {
    private final Map<String, OsObjectSchemaInfo> objectSchemas = new HashMap<>();

    /**
     * Schemas sit in a Java map here, not native memory as in Realm.
     */
    public OsSchemaInfo(Iterable<OsObjectSchemaInfo> schemas) {
        for (OsObjectSchemaInfo schema : schemas) {
            objectSchemas.put(schema.className, schema);
        }
    }

    public OsObjectSchemaInfo getObjectSchemaInfo(String className) {
        OsObjectSchemaInfo schema = objectSchemas.get(className);
        if (schema == null) {
            throw new IllegalArgumentException("Class '" + className + "' is not in the schema");
        }
        return schema;
    }
}
