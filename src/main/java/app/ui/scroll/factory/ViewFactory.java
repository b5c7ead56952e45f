package app.ui.scroll.factory;

import android.content.Context;
import android.view.View;

/**
 * Creates views for a resource id and a parent.
 */
public interface ViewFactory<T> {

    /**
     * Create the view for {@code resId}.
     *
     * @param context current context
     * @param resId   res id of the view
     * @param parent  parent of the view
     * @return the created view
     */
    View createView(Context context, int resId, T parent);

}
