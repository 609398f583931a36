/*
 * Shows project videos as thumbnail rows in a RecyclerView and passes taps on a row, or on its
 * delete icon, to one listener that the caller supplies. Each holder binds its views with
 * ButterKnife when created and installs both click handlers once. At tap time the handlers read
 * the holder's current adapter position and look up the item in the list the adapter displays.
 * updateList swaps the whole list and redraws every row. Register the listener before rows can be
 * tapped, because the handlers call it without a check.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.R;
import com.calralix.professional.model.ProjectDetails;

import java.util.ArrayList;

public class ProjectDetailsVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is held by reference. Edits the caller makes to it show on screen only
     * after the adapter is notified.
     */
    private ArrayList<ProjectDetails.Video> modelList;
    private Context mContext;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.ivDeleteImage)
        ImageView ivDeleteImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is read when the tap happens, not when the holder was built, so a
                    // recycled holder reports the item it currently shows. NO_POSITION means the
                    // row is being removed or relaid out, and the tap is dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, position, modelList.get(position));
                }
            });

            ivDeleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete icon has its own handler. A tap on it reaches onDelete rather
                    // than onItemClick.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onDelete(itemView, position, modelList.get(position));
                }
            });

        }
    }


    // Constructor
    public ProjectDetailsVideoAdapter(Context context, ArrayList<ProjectDetails.Video> modelList) {
        this.mContext = context;
        this.modelList = modelList;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, which rebinds every visible row
     * because no finer change range is given.
     */
    public void updateList(ArrayList<ProjectDetails.Video> modelList) {
        this.modelList = modelList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_project_video, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The declared holder type is the generic RecyclerView.ViewHolder, so the instanceof check
        // guards the cast. Only the thumbnail is set here; the delete icon keeps its layout state.
        if (holder instanceof ViewHolder) {
            ProjectDetails.Video model = getItem(position);
            ViewHolder viewHolder = (ViewHolder) holder;


            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher);

            // Glide loads video_thumb asynchronously. The launcher icon shows while loading and
            // stays if the load fails.
            Glide.with(mContext).load(model.video_thumb).apply(requestOptions).into(viewHolder.image);

        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports its own view type, so RecyclerView reuses a holder only for a row
        // at the same position.
        return position;
    }

    private ProjectDetails.Video getItem(int position) {
        return modelList.get(position);
    }

    // Start Click Listener //
    private OnItemClickListener mItemClickListener;

    /**
     * Both callbacks receive the tapped row view, its adapter position and the matching video.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ProjectDetails.Video coupon);

        void onDelete(View view, int position, ProjectDetails.Video coupon);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    // End Click Listener //

}
