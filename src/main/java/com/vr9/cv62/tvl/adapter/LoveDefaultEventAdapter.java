/*
 * Presents an effectively endless list of suggested event titles to start from. Each row shows a
 * title from LoveDefaults.loveTexts, cycling by position, on a randomly picked background. A tap
 * opens LoveEventAddActivity prefilled with that row's title.
 */
package com.vr9.cv62.tvl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vr9.cv62.tvl.LoveEventAddActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.common.util.LoveDefaults;

import java.util.Random;

public class LoveDefaultEventAdapter extends RecyclerView.Adapter<LoveDefaultEventAdapter.ViewHolder> {

    public Context context;

    public LoveDefaultEventAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_love_event_no_data, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LoveDefaultEventAdapter.ViewHolder holder, int position) {
        Random random = new Random();
        // A background is drawn at random from the first six loveBackgrounds on every bind, so a
        // row can change look when it scrolls back into view.
        holder.csl_main.setBackground(ContextCompat.getDrawable(context, LoveDefaults.loveBackgrounds[random.nextInt(6)]));
        // Modulo folds the huge position range onto the texts; with 10 texts, row 23 shows text 3.
        holder.tv_title.setText(LoveDefaults.loveTexts[position % LoveDefaults.loveTexts.length]);
        holder.itemView.setOnClickListener(v -> {
            // Returns early when BaseActivity.isFastClick reports a quick repeat tap.
            if (BaseActivity.isFastClick()) {
                return;
            }
            // Unlike LoveEventAdapter, which passes true with a record's creation date, this
            // passes false and 0L with the row's current title.
            LoveEventAddActivity.startActivity(context, false, 0L, holder.tv_title.getText().toString(), -1);
        });
    }

    @Override
    public int getItemCount() {
        // A count just under Integer.MAX_VALUE lets the list scroll practically without end.
        return Integer.MAX_VALUE - 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @SuppressLint("NonConstantResourceId")
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.csl_main)
        public ConstraintLayout csl_main;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
