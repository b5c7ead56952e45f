/*
 * Feeds a list of strings to a RecyclerView as an endless loop. getItemCount reports 100000 rows
 * whenever at least one message exists, and onBindViewHolder wraps each position back onto the
 * list. Every row gets the same text colour, resolved from colorKey through the context captured
 * in onCreateViewHolder, so a holder must be created before any bind.
 */
package app.barrage.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.barrage.ui.R;

import java.util.ArrayList;
import java.util.List;

public class BarrageAdapter extends RecyclerView.Adapter {
    public List<String> messages = new ArrayList<>(); // 要显示的消息列表
    /**
     * Only "first", "second", "third" and "four" are recognised; any other key leaves textColor at
     * its previous value, which starts at 0.
     */
    public String colorKey = "first";
    public int textColor;

    public Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions wrap with modulo: with 3 messages, position 7 shows index 1. An empty list
        // would divide by zero here, which getItemCount prevents by reporting no rows.
        BarrageViewHolder viewHolder = (BarrageViewHolder) holder;
        // 计算消息的位置
        int messageIndex = position % messages.size();
        switch (colorKey) {
            case "first":
                textColor = context.getResources().getColor(R.color.first);
                break;
            case "second":
                textColor = context.getResources().getColor(R.color.second);
                break;
            case "third":
                textColor = context.getResources().getColor(R.color.third);
                break;
            case "four":
                textColor = context.getResources().getColor(R.color.four);
                break;
        }
        String message = messages.get(messageIndex);
        int color = textColor;

        // 设置消息文本和文字颜色
        viewHolder.titleView.setText(message);
        viewHolder.titleView.setTextColor(color);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载每个消息的布局文件
        context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params are resolved.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barrage, parent, false);
        return new BarrageViewHolder(context, itemView);
    }

    @Override
    public int getItemCount() {
        // 返回一个非常大的数字，这样RecyclerView就可以不断滚动; no rows while there is no message
        return messages.isEmpty() ? 0 : 100000;
    }

}
