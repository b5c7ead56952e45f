/*
 * Serializable two-level grouping: a named group holding StringGroup children, each with its own
 * string items.
 */
package app.model.group;

import java.io.Serializable;
import java.util.List;

public class NestedGroup implements Serializable {

    public String name;
    public List<StringGroup> children;

    public List<StringGroup> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }
}
