package app.ui.scroll;

import android.content.Context;
import android.widget.Scroller;

/**
 * {@link Scroller} that uses a settable duration in millis for every scroll,
 * ignoring the duration passed by the caller.
 */
public class DurationScroller extends Scroller {

    /**
     * Applies to every scroll, because both startScroll overloads read this field.
     */
    public int duration = 800;

    public DurationScroller(Context context) {
        super(context);
    }

    /**
     * set scroll duration in millis
     */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration is ignored; only the field value is used.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
