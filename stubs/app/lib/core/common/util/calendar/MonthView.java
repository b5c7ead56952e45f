/* Stand-in for the calendar list library (not served): the month row of its list. */
package app.lib.core.common.util.calendar;

import android.content.Context;
import android.view.View;

public class MonthView extends View {
    public MonthView(Context context) {
        super(context);
    }
}
