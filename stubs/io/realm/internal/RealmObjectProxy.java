/* Stand-in for Realm's io.realm.internal.RealmObjectProxy: what a generated proxy class implements. */
package io.realm.internal;

import io.realm.ProxyState;

public interface RealmObjectProxy {
    void injectObjectContext();

    ProxyState<?> getProxyState();
}
