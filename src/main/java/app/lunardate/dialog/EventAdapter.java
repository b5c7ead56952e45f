/*
 * Shows remembrance events in a RecyclerView, each row with its title, its date and a count of
 * whole days since that date, and lets one row at a time reveal a delete panel. A long press
 * stores the row in selectedPosition and shows its panel, and it hides the panel of the row chosen
 * before through a partial rebind that carries a payload. A tap on a row clears the choice and
 * rebinds every row, which hides all panels because a full bind always sets the panel to GONE. The
 * delete button passes the row's position to OnDeleteListener, and the adapter leaves the events
 * list unchanged.
 */
package app.lunardate.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.remembrance.core.data.RemembranceDataDB;
import com.raldator.remembrance.ui.R;

import app.util.DensityUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EventAdapter extends RecyclerView.Adapter {

    /**
     * Public and read directly by getItemCount and the bind methods, so code that replaces or
     * edits it has to call a notify method for RecyclerView to show the change.
     */
    public List<RemembranceDataDB> events = new ArrayList<>();
    public Context context;
    public OnDeleteListener listener;
    /**
     * Adapter position of the row whose delete panel is showing, or -1 when no panel is showing.
     */
    public int selectedPosition = -1;

    public EventAdapter(Context context, OnDeleteListener listener) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Does nothing when no row is selected. Otherwise it rebinds every row, and since a full bind
     * hides the delete panel, every panel closes.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void clearSelection() {
        if (selectedPosition != -1) {
            notifyDataSetChanged();
            selectedPosition = -1;
        }
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * The cast makes Java pick the EventViewHolder overload below instead of calling this method
     * again.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((EventViewHolder) holder, position);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_remembrance_day_event, parent, false);
        return new EventViewHolder(view);
    }

    /**
     * An empty payload list means a normal full bind. A non-empty one comes from the
     * notifyItemChanged(position, 1) call in onItemLongClick and only hides that row's delete
     * panel, leaving its text and listeners as they were.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        EventViewHolder eventHolder = (EventViewHolder) holder;
        if (payloads.isEmpty()) {
            onBindViewHolder(eventHolder, position);
        } else {
            if (selectedPosition != -1) {
                eventHolder.deleteLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Fills a recycled holder completely, so every view it touches is reset here rather than kept
     * from the row it showed before.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void onBindViewHolder(@NonNull EventViewHolder holder, int position) {
        RemembranceDataDB event = events.get(position);

        holder.titleView.setText(event.getName() + "");

        holder.deleteLayout.setVisibility(View.GONE);

        // Only the first row gets a 24dp left margin. The else branch puts it back to 0 for
        // holders that once showed the first row.
        if (holder.getAdapterPosition() == 0) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.contentLayout.getLayoutParams();
            lp.leftMargin = DensityUtil.dpToPx(24.0F); //在这里设置长度即可
            holder.contentLayout.setLayoutParams(lp);
        } else {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.contentLayout.getLayoutParams();
            lp.leftMargin = DensityUtil.dpToPx(0.0F); //在这里设置长度即可
            holder.contentLayout.setLayoutParams(lp);
        }

        // Lunar events show their stored lunar text unchanged. Solar ones turn the date characters
        // into hyphens and rebuild the date as year-MM-dd.
        if (event.isLunar()) {
            holder.timeView.setText(event.getTimeLunar());
        } else {
            String dataStr1 = event.getTime().replace("年","-");
            dataStr1 = dataStr1.replace("月","-");
            dataStr1 = dataStr1.replace("日","");

            // Needs at least three numeric parts after the replacements, or parseInt or the array
            // index throws and the bind fails.
            String[] split = dataStr1.split("-");
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]);
            int day = Integer.parseInt(split[2]);

            // A month or day below 10 gets a leading zero, so month 5 and day 12 print as 05 and
            // 12.
            holder.timeView.setText(year + "-" + (month < 10 ? "0" + month : month + "") + "-" + (day < 10 ? "0" + day : day + ""));
        }

        holder.deleteLayout.setVisibility(View.GONE);

        String data = event.getTime();

        // The day count takes the year, month and day from DateParser.extractDatePart, joins them
        // with dots and parses them with the matching yyyy.MM.dd pattern. If parsing throws, the
        // exception is only printed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        String datatime1 = DateParser.extractDatePart(data, 0) + "." + DateParser.extractDatePart(data, 1) + "." + DateParser.extractDatePart(data, 2);
        Date curDate = new Date(System.currentTimeMillis());
        Date endDate = null;
        try {
            endDate = sdf.parse(datatime1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The event day has its hour, minute, second and millisecond fields set to zero. It is
        // compared against the current time, which has only its milliseconds cleared.
        Calendar eventDay = Calendar.getInstance();
        eventDay.setTime(endDate);

        eventDay.set(Calendar.HOUR, 0);

        eventDay.set(Calendar.MINUTE, 0);

        eventDay.set(Calendar.SECOND, 0);

        eventDay.set(Calendar.MILLISECOND, 0);
        Calendar now = Calendar.getInstance();
        now.setTime(curDate);
        now.set(Calendar.MILLISECOND, 0);
        // whole days elapsed since the event date
        int daysSince = (int) ((now.getTime().getTime() - eventDay.getTime().getTime()) / (1000 * 60 * 60 * 24));

        // The millisecond difference goes through integer division, so it truncates: 36 hours
        // after the event gives 1, and a date less than a day ahead gives 0.
        holder.countdownView.setText(daysSince + "");

        // Listeners are set again on every bind so that the lambdas capture the current holder.
        // The handlers read holder.getAdapterPosition() when they run, not the position from bind
        // time.
        holder.contentLayout.setOnLongClickListener(v -> onItemLongClick(holder, v));
        holder.contentLayout.setOnClickListener(this::onItemClick);
        holder.deleteLayout.setOnClickListener(v -> hideDeleteButton(holder, v));
        holder.deleteView.setOnClickListener(v -> onDeleteClick(holder, v));
    }

    /**
     * Returns true so the long press is consumed. The old row is rebound with a payload before
     * selectedPosition moves, and then this row's panel is shown directly without a rebind.
     */
    private boolean onItemLongClick(EventViewHolder holder, View v) {
        Log.e("zhenxiang", "onBindViewHolder: 1");
        if (selectedPosition != -1) {
            Log.e("zhenxiang", "onBindViewHolder: 2");
            notifyItemChanged(selectedPosition, 1);
        }
        selectedPosition = holder.getAdapterPosition();
        holder.deleteLayout.setVisibility(View.VISIBLE);
        return true;
    }

    /**
     * Clears the selection and rebinds every row, which closes any open delete panel.
     */
    private void onItemClick(View v) {
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Tapping the panel itself closes only this row's panel, with no rebind.
     */
    private void hideDeleteButton(EventViewHolder holder, View v) {
        selectedPosition = -1;
        holder.deleteLayout.setVisibility(View.GONE);
    }

    /**
     * Returns without reporting anything when DateCalcUtil.isFastClick() is true. Otherwise it
     * reads the position at click time, so the position matches the row's current place in the
     * list.
     */
    private void onDeleteClick(EventViewHolder holder, View b) {
        if (DateCalcUtil.isFastClick()) return;
        selectedPosition = -1;
        listener.onDelete(holder.getAdapterPosition());
    }


    /**
     * Looks up the row's views once in item_remembrance_day_event so that each bind does not
     * repeat findViewById.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, timeView, countdownView;
        public ConstraintLayout contentLayout, deleteLayout;
        public TextView deleteView;


        public EventViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_title);
            this.timeView = itemView.findViewById(R.id.tv_time);
            this.countdownView = itemView.findViewById(R.id.tv_countdown);
            this.contentLayout = itemView.findViewById(R.id.csl_main);
            this.deleteLayout = itemView.findViewById(R.id.csl_delete);
            this.deleteView = itemView.findViewById(R.id.tv_delete);
        }
    }

    /**
     * Receives the adapter position of the row whose delete button was pressed.
     */
    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
