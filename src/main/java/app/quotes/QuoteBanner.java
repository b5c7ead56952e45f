/*
 * Serves two unrelated helpers: quote lists read per tab from a bundled JSON resource, and sizing
 * a banner view to the screen cutout. getQuotes rereads and reparses the whole resource on every
 * call and keeps no cache. adjustBannerHeight works asynchronously and changes the view's height
 * only when the notch query answers.
 */
package app.quotes;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.raldator.educationofficialdoc.ui.R;
import com.vr9.cv62.tvl.application.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.notch.helper.ImmersiveHelper;

/**
 * The quotes of each tab, from the raw resource quotes.json (one array a tab name; an empty
 * entry shows the watermark), and the top banner's height.
 */
public class QuoteBanner {

    public static List<String> getQuotes(String tabName) {
        List<String> quotes = new ArrayList<>();
        try (InputStream in = App.getInstance().getResources().openRawResource(R.raw.quotes)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which ends the copy; each chunk is
            // appended in full before any parsing.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray array = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).optJSONArray(tabName);
            // A tab missing from the JSON leaves array null, so the list comes back empty instead
            // of failing.
            for (int i = 0; array != null && i < array.length(); i++) {
                quotes.add(array.getString(i));
            }
        } catch (IOException | JSONException e) {
            // A corrupt resource surfaces as an unchecked exception, so callers need no try block.
            throw new IllegalStateException("quotes.json is unreadable", e);
        }
        return quotes;
    }

    /**
     * Sizes the banner's top view to the display cutout, or to 20 dp without one.
     */
    public static void adjustBannerHeight(Activity activity, View view) {
        ImmersiveHelper.getInstance().enableNotchDisplay(activity);
        ImmersiveHelper.getInstance().requestNotchInfo(activity, info -> {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (info.hasNotch && info.notchRects.size() > 0) {
                layoutParams.height = info.notchRects.get(0).bottom;
            } else {
                // Converts 20 dp to pixels with the system density, adding 0.5 before the cast to
                // round: density 2.625 gives 52.5 + 0.5, cast to 53.
                layoutParams.height = (int) (20 * Resources.getSystem().getDisplayMetrics().density + 0.5f);
            }
            view.setLayoutParams(layoutParams);
        });
    }
}
