/*
 * Fills TextLinesAdapter rows with ideabooks, using the first image as the cover, the title and
 * the photo count; taps reach the listener set on the base class.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.R;
import com.calralix.professional.model.Ideabook;

import java.util.ArrayList;

/**
 * The professional's ideabooks: first image, title and photo count; a tap opens the ideabook.
 */
public class IdeabookAdapter extends TextLinesAdapter<Ideabook.Data> {

    public IdeabookAdapter(Context context, ArrayList<Ideabook.Data> list) {
        super(context, list);
    }

    @Override
    protected void bind(ViewHolder viewHolder, Ideabook.Data model) {
        // A null or empty image list leaves cover null, so Glide gets no image and the launcher
        // icon, set as both placeholder and error, stands in.
        String cover = model.imageList != null && model.imageList.size() > 0 ? model.imageList.get(0) : null;
        Glide.with(mContext).load(cover)
                .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher))
                .into(viewHolder.ivImage);
        viewHolder.tvTitle.setText(model.title);
        // ImageCount is shown as given; for example, 7 gives "7 photos".
        viewHolder.tvLine1.setText(model.ImageCount + " photos");
        viewHolder.tvLine2.setVisibility(View.GONE);
    }

    public interface OnItemClickListener extends Listener<Ideabook.Data> {
    }
}
