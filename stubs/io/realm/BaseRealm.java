/*
 * Stand-in for Realm's io.realm.BaseRealm: the file path and the write transaction of an
 * in-memory store, plus the per-thread session the generated proxies read their context from.
 */
package io.realm;

import java.util.Collections;
import java.util.List;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

public abstract class BaseRealm {
    private final String path;
    private boolean inTransaction;

    BaseRealm(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    /**
     * This checks nothing here, while Realm throws IllegalStateException when the instance is
     * closed or is used from a thread other than the one that opened it.
     */
    public void checkIfValid() {
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changes can only be committed inside a write transaction.");
        }
        inTransaction = false;
    }

    void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** What a proxy being built on this thread is bound to. */
    public static final class ThreadSession {
        private final BaseRealm realm;
        private final Row row;
        private final ColumnInfo columnInfo;
        private final boolean acceptDefaultValue;
        private final List<String> excludeFields;

        public ThreadSession(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields == null ? Collections.<String>emptyList() : excludeFields;
        }

        public BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }
    }

    public static final class ThreadSessionHolder {
        private static final ThreadLocal<ThreadSession> SESSION = new ThreadLocal<>();

        public static ThreadSession get() {
            return SESSION.get();
        }
    }
}
