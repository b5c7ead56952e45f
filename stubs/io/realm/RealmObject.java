/*
 * Stand-in for Realm's io.realm.RealmObject: an object stored in the in-memory Realm knows its
 * store, can delete itself inside a transaction and is invalid afterwards.
 */
package io.realm;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class RealmObject implements RealmModel {
    transient Realm realm;
    private transient boolean deleted;

    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        // A second call on an object that is already deleted finds nothing to remove and returns
        // without error here, while Realm throws IllegalStateException because the object is no
        // longer valid.
        realm.remove(this);
        deleted = true;
    }

    public final boolean isValid() {
        return !deleted;
    }

    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || ((RealmObject) object).isValid();
    }

    /** A field-by-field copy of the model object, as copyToRealm stores it. */
    @SuppressWarnings("unchecked")
    static <E extends RealmObject> E copyOf(E source) {
        try {
            E copy = (E) source.getClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = source.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(source));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + source.getClass(), e);
        }
    }

    static Object valueOf(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + object.getClass().getSimpleName());
    }
}
