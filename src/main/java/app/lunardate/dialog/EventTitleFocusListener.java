/*
 * Keeps the AddEventActivity title field's hint, cursor and soft keyboard in step with its focus,
 * using the activity's titleHint field to hold the hint while the field has focus. On losing focus
 * it hides the keyboard, restores the hint only when the field is empty, and hides the cursor. On
 * gaining focus it saves the hint, clears it and moves the cursor to the end of the text.
 */
package app.lunardate.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.raldator.remembrance.ui.AddEventActivity;

public class EventTitleFocusListener implements View.OnFocusChangeListener {
    public final AddEventActivity activity;

    public EventTitleFocusListener(AddEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) activity.titleEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.titleEdit.getWindowToken(), 0);
            if (TextUtils.isEmpty(activity.titleEdit.getText().toString())) {
                activity.titleEdit.setHint(activity.titleHint);
            }
            activity.titleEdit.setCursorVisible(false);
        } else {
            // Only a non-empty hint is saved, so gaining focus again after the hint was cleared
            // does not overwrite titleHint with an empty string.
            if (!TextUtils.isEmpty(activity.titleEdit.getHint().toString())) {
                activity.titleHint = activity.titleEdit.getHint().toString();
            }
            activity.titleEdit.setHint("");
            activity.titleEdit.setSelection(activity.titleEdit.length());
            activity.titleEdit.setCursorVisible(true);
        }
    }
}
