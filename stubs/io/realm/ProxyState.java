/* Stand-in for Realm's io.realm.ProxyState: the Realm and row a generated proxy is bound to. */
package io.realm;

import java.util.List;

import io.realm.internal.Row;

public final class ProxyState<E extends RealmModel> {
    private BaseRealm realm;
    private Row row;
    private boolean underConstruction = true;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;

    /**
     * The model argument is dropped here, while Realm's ProxyState keeps it for the object's
     * change listeners.
     */
    public ProxyState(E model) {
    }

    public BaseRealm getRealm() {
        return realm;
    }

    public void setRealm(BaseRealm realm) {
        this.realm = realm;
    }

    public Row getRow() {
        return row;
    }

    public void setRow(Row row) {
        this.row = row;
    }

    public boolean getAcceptDefaultValue() {
        return acceptDefaultValue;
    }

    public void setAcceptDefaultValue(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void setExcludeFields(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public void setConstructionFinished() {
        underConstruction = false;
        excludeFields = null;
    }
}
