/*
 * Restyles the AddEventActivity save button after every edit of the title. It uses the active pink
 * look only when selectedDate holds a chosen date and the title is non-empty, and the muted look
 * otherwise. Only the background and text colour change; the before and during callbacks do
 * nothing.
 */
package app.lunardate.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.raldator.remembrance.ui.AddEventActivity;
import com.raldator.remembrance.ui.R;

public class EventTitleWatcher implements TextWatcher {
    public final AddEventActivity activity;

    public EventTitleWatcher(AddEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // selectedDate must not be null, because equals is called on it.
        if (!activity.selectedDate.equals("") && editable.length() != 0){
            activity.saveButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_pink_25));
            activity.saveButton.setTextColor(ContextCompat.getColor(activity, R.color.color_472C49_100));
        } else {
            activity.saveButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_pink2_25));
            activity.saveButton.setTextColor(ContextCompat.getColor(activity, R.color.color_fec8e2_100));
        }
    }
}
