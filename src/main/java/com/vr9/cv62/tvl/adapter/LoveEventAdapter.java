/*
 * Each row shows a record's name, its time, and a colour bar chosen by the record's colour index
 * into LoveDefaults.loveColors. setEvents swaps in another result set and redraws every row.
 */
package com.vr9.cv62.tvl.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vr9.cv62.tvl.LoveEventAddActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.bean.RalriNoDB;

import app.common.util.LoveDefaults;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Objects;

/**
 * Shows saved RalriNoDB events from a RealmResults; a tap opens the event identified by its
 * creation date.
 */
public class LoveEventAdapter extends RecyclerView.Adapter<LoveEventAdapter.ViewHolder> {

    public Context context;
    public Realm realm;
    /**
     * Must not be null, since getItemCount reads its size directly.
     */
    public RealmResults<RalriNoDB> events;

    public LoveEventAdapter(Context context, Realm realm, RealmResults<RalriNoDB> events) {
        this.context = context;
        this.realm = realm;
        this.events = events;
    }

    public void setEvents(RealmResults<RalriNoDB> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_love_event, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LoveEventAdapter.ViewHolder holder, int position) {
        // The record is read from the live results at bind time; requireNonNull turns a missing
        // entry into an immediate NullPointerException.
        RalriNoDB event = events.get(position);
        holder.tv_title.setText(Objects.requireNonNull(event).getName());
        holder.tv_time.setText(event.getTime());
        // getColor is used as an index into loveColors, so it must lie within that array's bounds.
        holder.view_index.setBackgroundColor(ContextCompat.getColor(context, LoveDefaults.loveColors[event.getColor()]));
        holder.itemView.setOnClickListener(v -> {
            if (BaseActivity.isFastClick()) {
                return;
            }
            // The listener captures the record itself, not the position. The launch passes true,
            // the record's creation date, an empty title and -1. LoveDefaultEventAdapter's
            // new-event launch passes false and 0L instead.
            LoveEventAddActivity.startActivity(context, true, event.getCreate_date(), "", -1);
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        public TextView tv_title;
        @BindView(R.id.view_index)
        public View view_index;
        @BindView(R.id.tv_time)
        public TextView tv_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
