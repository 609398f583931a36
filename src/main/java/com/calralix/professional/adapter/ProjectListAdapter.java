/*
 * Lists projects in a RecyclerView, one row each, showing the project name, an approved/uploaded
 * photo count with the approved figure styled, a thumbnail, and an approved or disapproved status
 * icon. Holders bind their views with ButterKnife and install a row click handler that looks up
 * the current item at tap time and forwards it to the single listener. updateList swaps the whole
 * list and redraws all rows. The listener must be set before any row is tapped.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.R;
import com.calralix.professional.model.Projects;

import java.util.ArrayList;

public class ProjectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; getItemCount and the click handler both read this same list.
     */
    private ArrayList<Projects> modelList;
    private Context mContext;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvProjectTitle)
        TextView tvProjectTitle;
        @BindView(R.id.tvPhotoApproved)
        TextView tvPhotoApproved;
        @BindView(R.id.tvRating)
        TextView tvRating;
        @BindView(R.id.tvWriteStory)
        TextView tvWriteStory;
        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.ivProjectThumb)
        ImageView ivProjectThumb;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // NO_POSITION means the row is leaving or being relaid out, so the tap is
                    // dropped. getAdapterPosition is read again for the callback and the list
                    // lookup.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });

        }
    }


    // Constructor
    public ProjectListAdapter(Context context, ArrayList<Projects> modelList) {
        this.mContext = context;
        this.modelList = modelList;
    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged, so every visible row is rebound.
     */
    public void updateList(ArrayList<Projects> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_project_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The instanceof check guards the cast, because the adapter is declared over the generic
        // RecyclerView.ViewHolder.
        if (holder instanceof ViewHolder) {

            Projects model = getItem(position);
            ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.tvProjectTitle.setText(model.name);
            // Builds e.g. approved_photo 3 and uploaded_photo 5 into "3/5 " followed by the
            // photo_approved string. The styled range 0 to approved.length() covers just "3"; with
            // 12 approved it covers both digits of "12".
            String approved =  "" + String.valueOf(model.approved_photo);
            String completeString = approved + "/" + model.uploaded_photo + " "+mContext.getString(R.string.photo_approved);
            Spannable sb = new SpannableString(completeString);
            // enlarge and colour the approved count
            sb.setSpan(new RelativeSizeSpan(1.2f), 0, approved.length(), 0);
            // The colour span covers the same range as the size span, so the slash, the upload
            // total and the label keep the view's default style.
            sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.textColorPrimary)),0 ,approved.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.tvPhotoApproved.setText(sb);

            // The launcher icon stands in while the thumbnail loads and when the load fails.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher);

            // The thumbnail URL is taken from the iamge field.
            Glide.with(mContext).load(model.iamge).apply(requestOptions).into(viewHolder.ivProjectThumb);

            int image;
            // The comparison ignores case, so "yes", "Yes" and "YES" all show the approved icon.
            // Any other value shows the disapproved one.
            if (model.is_approved.equalsIgnoreCase("yes")) {
                image = R.drawable.icn_approved;
            } else {
                image = R.drawable.icn_disapproved;
            }
            // The status icon is loaded through Glide from a drawable resource id, replacing
            // whatever icon a recycled holder showed before.
            Glide.with(mContext).load(image).apply(new RequestOptions()).into(viewHolder.ivStatus);

        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    private Projects getItem(int position) {
        return modelList.get(position);
    }

    // Start Click Listener //
    private OnItemClickListener mItemClickListener;

    /**
     * Receives the tapped row view, its adapter position and the matching project.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Projects coupon);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    // End Click Listener //

}
