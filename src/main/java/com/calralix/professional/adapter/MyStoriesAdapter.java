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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.R;
import com.calralix.professional.model.Stories;

import java.util.ArrayList;

/*
 * this class is responsible for
 * adapting recycler view
 */
public class MyStoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // variables
    private Context mContext;
    /**
     * The list is held by reference, not copied, so changes the caller makes to it show up here
     * only after a notify call.
     */
    private ArrayList<Stories.Blog> modelList;

    /*
     * this parameterized constructor sets
     * the variables
     */
    public MyStoriesAdapter(Context context, ArrayList<Stories.Blog> modelList) {
        mContext = context;
        this.modelList = modelList;
    }

    /*
     * this method updates the list
     * of recycler view adapter
     *
     */
    public void updateList(ArrayList<Stories.Blog> list) {
        // The old list is dropped, not merged; a null list here would make getItemCount throw on
        // the next layout pass.
        modelList = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Passing false keeps the inflater from attaching the row itself, since RecyclerView adds
        // it to the parent later.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_my_stories, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is typed on the base holder class, so this check guards the cast below.
        if (holder instanceof ViewHolder) {
            Stories.Blog model = getItem(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvStoryTitle.setText(model.title);
            viewHolder.tvStoryDate.setText(model.blog_date);
            // The launcher icon stands in both while the image loads and when loading fails, so a
            // row never keeps a recycled thumbnail.
            Glide.with(mContext).load(model.src).apply(new RequestOptions().placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)).into(viewHolder.imgStoryThumb);
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    private Stories.Blog getItem(int position)
    {
        return modelList.get(position);
    }

    // Item Click Listener
    public interface OnItemClickListener {
        void onItemClick(View view, int position , Stories.Blog model);
    }

    // mItemClickListener
    private OnItemClickListener mItemClickListener;

    // SetOnItemClickListener
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /*
     * this class is responsible for
     * This class binds the views
     * of recycler view adapter
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgStoryThumb)
        ImageView imgStoryThumb;
        @BindView(R.id.tvStoryTitle)
        TextView tvStoryTitle;
        @BindView(R.id.tvStoryDate)
        TextView tvStoryDate;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No null check is made, so a click before SetOnItemClickListener is called
                    // throws; getAdapterPosition can also be NO_POSITION (-1) during a pending
                    // update, and such taps are ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(),
                            modelList.get(getAdapterPosition()));
                }
            });
        }
    }

}
