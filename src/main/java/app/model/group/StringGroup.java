/*
 * Serializable named group of string items; the getters return the stored list itself, so callers
 * share it.
 */
package app.model.group;

import java.io.Serializable;
import java.util.List;

public class StringGroup implements Serializable {

    public String name;
    public List<String> items;

    public List<String> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }
}
