/*
 * Lists contacts, each with a name, email and checkbox, in a RecyclerView, and keeps the checked
 * state in the adapter rather than in the recycled rows. onBindViewHolder restores each box from
 * checkSet. It then attaches a listener that updates checkSet and reports the change through
 * OnCheckedListener. Taps on the row itself go to OnItemClickListener. SetOnCheckedListener must
 * be called before any box is toggled, since the checkbox handler calls it without a null check.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.R;
import com.calralix.professional.model.Contacts;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class GoogleContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<Contacts> modelList;

    public GoogleContactAdapter(Context mContext, ArrayList<Contacts> modelList) {
        this.mContext = mContext;
        this.modelList = modelList;
    }

    public void updateList(ArrayList<Contacts> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }


    // Positions of the checked contacts, so recycled rows show the right state
    private Set<Integer> checkSet = new HashSet<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_invite_google_contact_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof ViewHolder) {

            final Contacts model = getItem(position);
            final ViewHolder holder = (ViewHolder) viewHolder;

            holder.itemTxtName.setText(model.name);
            holder.itemTxtEmail.setText(model.email);
            // Removing the old listener first is required. The recycled box still carries the
            // listener of the row it showed before, and setChecked would fire it, writing that old
            // position into checkSet and calling onChecked for the wrong contact.
            holder.itemCheckList.setOnCheckedChangeListener(null);
            // Example: a box checked at position 2 and recycled for position 9, with 9 not in
            // checkSet, is unchecked here.
            holder.itemCheckList.setChecked(checkSet.contains(position));

            holder.itemCheckList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // position is the bind-time index this listener captured. It is boxed to
                        // an Integer, so Set.remove(Object) below removes that value.
                        checkSet.add(position);
                    } else {
                        checkSet.remove(position);
                    }
                    // Runs after checkSet is updated, on every change of the box; a null
                    // mOnCheckedListener throws here.
                    mOnCheckedListener.onChecked(buttonView, isChecked, position, model);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return modelList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, Contacts model);
    }

    /**
     * Receives the checkbox itself as v, while onItemClick receives the row view.
     */
    public interface OnCheckedListener {
        void onChecked(View v, boolean isChecked, int position, Contacts model);
    }

    private OnItemClickListener mItemClickListener;
    private OnCheckedListener mOnCheckedListener;

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void SetOnCheckedListener(final OnCheckedListener mOnCheckedListener) {
        this.mOnCheckedListener = mOnCheckedListener;
    }


    private Contacts getItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside modelList.
        return modelList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_txt_name)
        TextView itemTxtName;

        @BindView(R.id.item_txt_email)
        TextView itemTxtEmail;

        @BindView(R.id.check_list)
        CheckBox itemCheckList;


        public ViewHolder(View itemView) {

            super(itemView);

            // Must run before the listener below, and before onBindViewHolder uses the three
            // fields.
            ButterKnife.bind(this, itemView);

            // A null mItemClickListener throws here when tapped; a tap during a pending update
            // (position -1) is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

        }
    }

}
