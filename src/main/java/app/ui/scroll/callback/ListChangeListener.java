package app.ui.scroll.callback;

import java.util.List;

/**
 * Invoke when specific value of target index changed
 */
public interface ListChangeListener {

    /**
     * Invoked with the list and the index of the changed item.
     */
    void onItemChanged(List list, int index);
}
