/*
 * Drives the side-menu RecyclerView from a list of DrawerItem objects that carry their own checked
 * state and colours. Selection comes either from a tap or from the host calling setSelected. In
 * both cases it writes the checked flag into every item, rebinds all rows and then reports the
 * position to the listener. Binding reads only the item, so the look of each row follows the
 * checked flag stored in it.
 */
package com.calralix.professional.adapter;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calralix.professional.R;
import com.calralix.professional.model.DrawerItem;

import java.util.List;

/**
 * Rows of the side menu. A tap (or setSelected) checks one row, unchecks the others and tells the
 * listener the picked position, which is the row's index in the list.
 */
public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DrawerItem> items;
    private OnItemSelectedListener listener;

    public DrawerAdapter(List<DrawerItem> items) {
        this.items = items;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Marks only the row at position as checked and every other row as unchecked. A position
     * outside the list unchecks all rows but is still passed to the listener. The listener is told
     * after the rebind is requested, and only if one was set.
     */
    public void setSelected(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setChecked(i == position);
        }
        notifyDataSetChanged();
        if (listener != null) {
            listener.onItemSelected(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_drawer_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            DrawerItem item = items.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            boolean checked = item.isChecked();
            viewHolder.icon.setImageDrawable(item.getIcon());
            // SRC_IN tints the icon's shape with the chosen colour, so one drawable serves both
            // the checked and unchecked states.
            viewHolder.icon.setColorFilter(checked ? item.getSelectedIconTint() : item.getIconTint(), PorterDuff.Mode.SRC_IN);
            viewHolder.title.setText(item.getTitle());
            viewHolder.title.setTextColor(checked ? item.getSelectedTextTint() : item.getTextTint());
            // The checked row's title is bold; Messages and Logout are set apart by a divider above.
            viewHolder.title.setTypeface(null, checked ? Typeface.BOLD : Typeface.NORMAL);
            viewHolder.divider.setVisibility(item.isSpecial() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind, since rows
                    // are reused. NO_POSITION means the row is not in the current data, and the
                    // tap is dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        setSelected(position);
                    }
                }
            });
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
