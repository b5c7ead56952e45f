/* Stand-in for Realm's migration callback, which RealmConfiguration.Builder.migration takes. */
package io.realm;

public interface ProxyTaskListener {
    void onProgress(ProxyTask task, long nowProgress, long maxProgress);
}
