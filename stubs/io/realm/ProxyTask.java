/* Stand-in for the migration step that Realm hands its migration callback. */
package io.realm;

public interface ProxyTask {
    void execute();
}
