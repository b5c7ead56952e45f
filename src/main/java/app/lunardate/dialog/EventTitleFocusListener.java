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
    public void onFocusChange(View view, boolean b) {
        if (!b) {
            InputMethodManager imm = (InputMethodManager) activity.a.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.a.getWindowToken(), 0);
            if (TextUtils.isEmpty(activity.a.getText().toString())) {
                activity.a.setHint(activity.d);
            }
            activity.a.setCursorVisible(false);
        } else {
            if (!TextUtils.isEmpty(activity.a.getHint().toString())) {
                activity.d = activity.a.getHint().toString();
            }
            activity.a.setHint("");
            activity.a.setSelection(activity.a.length());
            activity.a.setCursorVisible(true);
        }
    }
}
