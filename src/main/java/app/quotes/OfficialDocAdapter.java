/*
 * Shows a list of quote strings, one row each, with a copy button that passes the row's string to
 * OnCopyListener. An empty string in the list marks a row that shows the water image instead of
 * quote text. setItems swaps in a whole new list and rebinds every row.
 */
package app.quotes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.educationofficialdoc.ui.R;

import java.util.List;

public class OfficialDocAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the list it was given as is, and setItems replaces the reference.
     */
    public List<String> items;
    public OnCopyListener listener;

    public OfficialDocAdapter(Context context, List<String> data, OnCopyListener listener) {
        this.items = data;
        this.listener = listener;
    }

    /**
     * Redraws the whole list rather than single rows, since the new list can differ anywhere.
     */
    public void setItems(List<String> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String quoteStr = items.get(position);
        // Both branches set the visibility of both views because holders are recycled: a row that
        // once showed the image must show text again, and the reverse. The copy button looks up
        // items when it is tapped, using the position from bind time, and an empty string still
        // reaches the listener.
        if(quoteStr.equals("")){
            ((ItemViewHolder) holder).waterView.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).contentLayout.setVisibility(View.GONE);
        }else {
            ((ItemViewHolder) holder).contentLayout.setVisibility(View.VISIBLE);
            ((ItemViewHolder) holder).waterView.setVisibility(View.GONE);
            ((ItemViewHolder) holder).contentView.setText(quoteStr);
        }
        ((ItemViewHolder) holder).copyView.setOnClickListener(view -> listener.onCopy(items.get(position)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_education_official_doc, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Caches the copy button, quote text, image and content layout of item_education_official_doc.
     */
    public class ItemViewHolder  extends RecyclerView.ViewHolder{

        public TextView copyView,contentView;
        public ImageView waterView;
        public ConstraintLayout contentLayout;


        public ItemViewHolder(View itemView) {
            super(itemView);
            this.copyView = itemView.findViewById(R.id.tv_copy);
            this.contentView = itemView.findViewById(R.id.tv_content);
            this.waterView = itemView.findViewById(R.id.iv_water);
            this.contentLayout = itemView.findViewById(R.id.cl_content);
        }
    }

    /**
     * Receives the exact string stored in the list for the tapped row.
     */
    public interface OnCopyListener{
        void onCopy(String str);
    }
}
