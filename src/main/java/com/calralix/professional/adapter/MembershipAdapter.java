/*
 * Lists membership features in a RecyclerView, one row per feature, all using one layout. A row
 * shows its title and icon only when the title is non-empty, and its text only when the text is
 * non-null and non-empty. A feature can therefore appear as a title alone, text alone, or both.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calralix.professional.R;
import com.calralix.professional.model.EliteMemberBase;
import com.calralix.professional.model.Enquiries;

import java.util.ArrayList;
import java.util.List;

public class MembershipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference; updateList swaps in a new list and rebinds every row.
     */
    private List<EliteMemberBase.Data.Feature> modelList;
    private OnItemClickListener mItemClickListener;
    private int expandPosition = -1;

    public MembershipAdapter(Context context, List<EliteMemberBase.Data.Feature> modelList) {
        this.mContext = context;
        this.modelList = modelList;
    }

    /**
     * Accepts only an ArrayList even though the field and constructor take any List.
     */
    public void updateList(ArrayList<EliteMemberBase.Data.Feature> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }
    public void expand(int position) {
        expandPosition = position;
        notifyDataSetChanged();
    }
    public void hideExpand() {
        expandPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses item_recycler_elite; attachToRoot is false as
        // the RecyclerView adds the row itself.
        return new
                ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_elite, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            EliteMemberBase.Data.Feature mData = getItem(position);

            // getTitle must not be null here, since equalsIgnoreCase is called on it; an empty
            // title hides both the title and the icon.
            if (!mData.getTitle().equalsIgnoreCase("")) {
                ((ViewHolder) holder).tvtitle.setText(mData.getTitle());
                ((ViewHolder) holder).tvtitle.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).iv_UserImage.setVisibility(View.VISIBLE);

            } else {
                ((ViewHolder) holder). tvtitle.setVisibility(View.GONE);
                ((ViewHolder) holder).iv_UserImage.setVisibility(View.GONE);
            }
            // Null is checked before the empty test, so a feature without text just hides tvtext.
            // Both branches set visibility, so a recycled holder never keeps the old state.
            if (mData.getText() == null || mData.getText().equalsIgnoreCase("")) {
                ((ViewHolder) holder).tvtext.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).tvtext.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).tvtext.setText(mData.getText());
            }
        }
    }

    @Override
    public int getItemCount() {
        // modelList must be non-null, as its size is read directly.
        return modelList.size();
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Enquiries.EnquiryData rowData);
        void onExpand(View view, int position, Enquiries.EnquiryData rowData);
        void onHideExpand(View view, int position, Enquiries.EnquiryData rowData);
        void onReply(View view, int position, Enquiries.EnquiryData rowData);
        void onShortList(View view, int position, Enquiries.EnquiryData rowData);
    }

    private EliteMemberBase.Data.Feature getItem(int position) {
        return modelList.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvtitle;
        @BindView(R.id.ivUserImage)
        ImageView iv_UserImage;
        @BindView(R.id.tv_text)
        TextView tvtext;

        public ViewHolder(View view) {
            // No click listeners are attached, so rows here never report taps.
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
