/*
 * Shows a list of addresses in a RecyclerView, one row each with a type title, a one-line address
 * and an icon chosen from the type. The adapter holds the caller's list by reference, and
 * updateList swaps in a new list and redraws every row. Each row's ViewHolder forwards taps on the
 * row, its edit label and its delete label to one OnItemClickListener, passing the row's current
 * position and the matching item from modelList. SetOnItemClickListener must be called before rows
 * can be tapped, because the handlers call the listener directly.
 */
package com.calralix.professional.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calralix.professional.R;
import com.calralix.professional.model.Address;

import java.util.ArrayList;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied: changes the caller makes to this list appear only after a
     * notify call such as the one in updateList.
     */
    private ArrayList<Address.AddressData> modelList;
    private AddressAdapter.OnItemClickListener mItemClickListener;

    public AddressAdapter(Context mContext, ArrayList<Address.AddressData> modelList) {
        this.mContext = mContext;
        this.modelList = modelList;
    }

    public void updateList(ArrayList<Address.AddressData> modelList) {
        this.modelList = modelList;
        // Rebinds all visible rows, since no finer change information is passed in.
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_address_list, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            Address.AddressData model = getItem(position);
            ViewHolder viewHolder = (ViewHolder) holder;

            // The type is inserted through the address_type_value format string, so the wording
            // around it lives in resources.
            viewHolder.itemTxtTitle.setText(String.format(mContext.getResources().getString(R.string.address_type_value), model.user_address_type));
            // Joins the parts as address, city, state and pincode; for example, parts A, B, C and
            // D give "A, B, C D".
            viewHolder.itemTxtMessage.setText(model.address + ", " + model.city_name + ", " + model.state_name + " " + model.pincode);

            // The type match ignores case, so "OFFICE" and "office" both get the office icon; a
            // null, empty or any other value falls back to the generic icon.
            if (model.user_address_type != null && !model.user_address_type.isEmpty()) {
                if (model.user_address_type.equalsIgnoreCase("Office")) {
                    viewHolder.imgAddress.setImageResource(R.drawable.icn_office);
                } else if (model.user_address_type.equalsIgnoreCase("Residential")) {
                    viewHolder.imgAddress.setImageResource(R.drawable.icn_residential);
                } else {
                    viewHolder.imgAddress.setImageResource(R.drawable.icn_other_address);
                }
            } else {
                viewHolder.imgAddress.setImageResource(R.drawable.icn_other_address);
            }
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public void SetOnItemClickListener(final AddressAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView itemTxtTitle, itemTxtMessage, txtEdit, txtDelete;
        private ImageView imgAddress;

        public ViewHolder(final View itemView) {
            super(itemView);
            imgAddress = itemView.findViewById(R.id.img_address);
            itemTxtTitle = itemView.findViewById(R.id.item_txt_title);
            itemTxtMessage = itemView.findViewById(R.id.item_txt_address);
            txtEdit = itemView.findViewById(R.id.txtEdit);
            txtDelete = itemView.findViewById(R.id.txtDelete);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so the reported position and item
                    // reflect any moves since the row was bound.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, position, modelList.get(position));
                }
            });

            txtEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onEditClick(itemView, position, modelList.get(position));
                }
            });

            txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onDeleteClick(itemView, position, modelList.get(position));
                }
            });
        }
    }

    /**
     * One callback for each tappable area of a row; each receives the whole row view, not the
     * tapped label.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Address.AddressData model);

        void onEditClick(View v, int position, Address.AddressData model);

        void onDeleteClick(View v, int position, Address.AddressData model);
    }

    private Address.AddressData getItem(int position) {
        return modelList.get(position);
    }
}
