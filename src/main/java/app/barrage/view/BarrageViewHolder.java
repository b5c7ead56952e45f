/*
 * Holds the single TextView of a barrage row, found by id in the inflated item layout, into which
 * the adapter writes each message and its colour.
 */
package app.barrage.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldator.barrage.ui.R;

// 弹幕消息的ViewHolder
public class BarrageViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public BarrageViewHolder(Context context,View itemView) {
        super(itemView);

        // 获取item布局中的TextView
        titleView = itemView.findViewById(R.id.tab_title);

        // 为TextView设置点击事件
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
