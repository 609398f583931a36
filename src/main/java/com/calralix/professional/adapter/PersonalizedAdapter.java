/*
 * Shows a list of folder names, one TextView per row. The row whose name matches the stored name
 * fname, ignoring case, is coloured with the primary colour and all others grey. A tap on a name
 * stores that name in fname and then reports the row, its item and its TextView to the listener
 * set through SetOnItemClickListener, which must be set before any tap. The tap does not redraw
 * rows itself, so the new highlight appears only when rows are next bound, for example after
 * updateList.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calralix.professional.R;
import com.calralix.professional.model.TagfolderlistBase;

import java.util.List;

public class PersonalizedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private List<TagfolderlistBase.Data.ListdATA> modelList;

    private int expandPosition = -1;
    private OnItemClickListener mItemClickListener;
    String fname="";

    /**
     * Leaves fname empty, so no row is highlighted unless a name is itself empty or a tap sets
     * fname.
     */
    public PersonalizedAdapter(Context context, List<TagfolderlistBase.Data.ListdATA> modelList) {
        this.mContext = context;
        this.modelList = modelList;


    }

    /**
     * s is the name to highlight at first and must not be null, since onBindViewHolder calls
     * equalsIgnoreCase on fname.
     */
    public PersonalizedAdapter(Context context,List<TagfolderlistBase.Data.ListdATA> modelList,String s) {
        this.mContext = context;
        this.modelList = modelList;
        fname=s;
    }

    /**
     * Keeps the given list itself and redraws every row; fname is kept, so the highlight carries
     * over by name.
     */
    public void updateList(List<TagfolderlistBase.Data.ListdATA> modelList) {
        this.modelList = modelList;
        this.notifyDataSetChanged();
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folderlist, parent, false);
        return new ViewHolder(v);
    }


    public interface OnItemClickListener {
        void onClick(View view, int position, TagfolderlistBase.Data.ListdATA lead, TextView textView);

    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    // Replace the contents of a view ( invoked by the layout manager )
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ViewHolder) {
            final TagfolderlistBase.Data.ListdATA model = getItem(position);
            ViewHolder myHolder = (ViewHolder) holder;

            myHolder.txtName.setText(model.getName());
            if (fname.equalsIgnoreCase("") && fname.equalsIgnoreCase("null")) {
                myHolder.txtName.setTextColor(mContext.getResources().getColor(R.color.grey));
            } else if (fname.equalsIgnoreCase(model.getName())) {
                myHolder.txtName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                myHolder.txtName.setTextColor(mContext.getResources().getColor(R.color.grey));
            }
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    private TagfolderlistBase.Data.ListdATA getItem(int position) {
        return modelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not follow an item when rows move.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;



        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            txtName = itemView.findViewById(R.id.tv_foldername);


            txtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is NO_POSITION while the row is being removed or before a
                    // pending layout, and the tap is then dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // fname is set before the listener runs, so the listener may call updateList
                    // to redraw with the new highlight.
                    fname=modelList.get(getAdapterPosition()).getName();
                    mItemClickListener.onClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()), txtName);
                }
            });

        }


    }
}
