/*
 * Shows a fixed palette of eight colour swatches and tracks which one is selected. Each row fills
 * an inner rounded rectangle with LoveDefaults.loveColors[position]. Only the row at selectedIndex
 * also shows an outer frame stroked in the same colour. Tapping a row moves the selection, reports
 * it to the listener and redraws every row. setSelectedIndex changes the selection from outside
 * without calling the listener.
 */
package com.vr9.cv62.tvl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vr9.cv62.tvl.R;

import app.util.DensityUtil;
import app.common.util.LoveDefaults;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {

    public Context context;
    /**
     * Not range-checked: a value outside 0..7 matches no row, so no frame is shown.
     */
    public int selectedIndex = 0;
    public OnColorSelectedListener listener;

    public interface OnColorSelectedListener {
        public void onColorSelected(int index);
    }
    /**
     * A full refresh is used because both the old and the new selected row must change.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged(); // 刷新为选中状态
    }

    public ColorAdapter(Context context, OnColorSelectedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false));
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Outer frame: a 3 dp stroke in the swatch colour with 2 dp corners; no fill colour is
        // set.
        drawable.setStroke(DensityUtil.dpToPx(3.0F), ContextCompat.getColor(context, LoveDefaults.loveColors[position]));
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);// 0为线性渐变 1为圆形渐变 2为扫描性渐变
        drawable.setCornerRadius(DensityUtil.dpToPx(2.0F));
        holder.rtl_external.setBackground(drawable);
        GradientDrawable drawable2 = new GradientDrawable();
        drawable2.setShape(GradientDrawable.RECTANGLE);
        drawable2.setGradientType(GradientDrawable.LINEAR_GRADIENT);// 0为线性渐变 1为圆形渐变 2为扫描性渐变
        drawable2.setCornerRadius(DensityUtil.dpToPx(2.0F));
        drawable2.setColor(ContextCompat.getColor(context, LoveDefaults.loveColors[position]));
        holder.view_center.setBackground(drawable2);
        // Visibility is set on every bind so a recycled holder does not keep the frame state of
        // the row it showed before.
        if (selectedIndex == position) {
            holder.rtl_external.setVisibility(View.VISIBLE); // 显示选中状态
        } else {
            holder.rtl_external.setVisibility(View.GONE); // 隐藏选中状态
        }
        // Uses the position captured at bind time: tapping row 3 sets selectedIndex to 3, reports
        // 3, and the refresh hides the frame on the previously selected row.
        holder.itemView.setOnClickListener(v -> {
            selectedIndex = position;
            if (listener != null) {
                listener.onColorSelected(position);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // Fixed count, so LoveDefaults.loveColors needs at least eight entries.
        return 8;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_center)
        public ImageView view_center;
        @BindView(R.id.rtl_external)
        public RelativeLayout rtl_external;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
