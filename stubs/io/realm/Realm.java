/*
 * Stand-in for Realm's io.realm.Realm (the native database engine can't load on a JVM):
 * keeps each model class's objects in memory, one store per Realm file of the app.
 */
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.internal.Table;

public class Realm extends BaseRealm {
    private static final Map<String, Realm> OPEN = new HashMap<>();
    private static Context context;
    private static RealmConfiguration defaultConfiguration;

    final Map<Class<?>, List<RealmObject>> objects = new HashMap<>();
    private final Map<Class<?>, Table> tables = new HashMap<>();
    private final TableSchemaSource schema = new TableSchemaSource();

    private Realm(String path) {
        super(path);
    }

    public static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** The same instance for the same file, as Realm caches instances per thread. */
    public static synchronized Realm getDefaultInstance() {
        if (context == null || defaultConfiguration == null) {
            throw new IllegalStateException("Call Realm.init(Context) and setDefaultConfiguration first");
        }
        String path = new File(context.getFilesDir(), defaultConfiguration.getRealmFileName()).getAbsolutePath();
        Realm realm = OPEN.get(path);
        if (realm == null) {
            realm = new Realm(path);
            OPEN.put(path, realm);
        }
        return realm;
    }

    /** Nothing native to release: the objects stay in memory for the file's next instance. */
    public void close() {
    }

    /** Stores a copy of the object; later changes to the argument are not written. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkInTransaction();
        E copy = RealmObject.copyOf(object);
        copy.realm = this;
        objects.computeIfAbsent(object.getClass(), k -> new ArrayList<>()).add(copy);
        return copy;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    void remove(RealmObject object) {
        checkInTransaction();
        List<RealmObject> list = objects.get(object.getClass());
        if (list != null) {
            list.removeIf(o -> o == object);
        }
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return tables.computeIfAbsent(clazz, k -> new Table(k.getSimpleName()));
    }

    public TableSchemaSource getSchema() {
        return schema;
    }
}
