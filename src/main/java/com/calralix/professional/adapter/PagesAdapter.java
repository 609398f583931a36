/*
 * Fills TextLinesAdapter rows with profile pages, each shown as its icon loaded by Glide and its
 * name; taps are delivered by the base class's listener.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.R;
import com.calralix.professional.model.Pages;

import java.util.ArrayList;

/**
 * The profile's pages, each with its icon and name; a tap opens the page editor.
 */
public class PagesAdapter extends TextLinesAdapter<Pages.Review> {

    public PagesAdapter(Context context, ArrayList<Pages.Review> list) {
        super(context, list);
    }

    @Override
    protected void bind(ViewHolder viewHolder, Pages.Review model) {
        Glide.with(mContext).load(model.page_icon)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(viewHolder.ivImage);
        viewHolder.tvTitle.setText(model.name);
        // Both text lines are hidden, leaving only the icon and the name. The launcher icon set
        // above covers a missing or failed page_icon.
        viewHolder.tvLine1.setVisibility(View.GONE);
        viewHolder.tvLine2.setVisibility(View.GONE);
    }

    public interface OnItemClickListener extends Listener<Pages.Review> {
    }
}
