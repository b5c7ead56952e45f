/*
 * Stand-in for Realm's io.realm.RealmConfiguration: names the Realm file the store belongs to.
 * The in-memory store keeps no schema on disk, so version, modules and migration never apply.
 */
package io.realm;

public class RealmConfiguration {
    private final String realmFileName;

    RealmConfiguration(String realmFileName) {
        this.realmFileName = realmFileName;
    }

    String getRealmFileName() {
        return realmFileName;
    }

    public static class Builder {
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            return this;
        }

        public Builder migration(ProxyTaskListener migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration("default.realm");
        }
    }
}
