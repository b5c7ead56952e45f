/*
 * Puts text on the system clipboard through ClipboardManager and then shows a short toast. Of the
 * constructor's arguments, only the context is kept.
 */
package clipboard;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public class ClipboardHelper {

    public final Context context;


    public ClipboardHelper(Context activity, String name) {
        this.context = activity;
    }

    /**
     * 将指定内容保存到剪贴板
     *
     * @param content 文本内容
     */
    public void copyToClipboard(String content) {
        // The clipboard service is fetched on each call from the context given to the constructor.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(content);
        Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
    }


}
