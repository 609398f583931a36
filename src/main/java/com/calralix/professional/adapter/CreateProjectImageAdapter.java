package com.calralix.professional.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Tiles of the photos picked for a new project. Position 0 holds the "" placeholder; every other
 * position is a local image path.
 */
public class CreateProjectImageAdapter extends ImageTilesAdapter<String> {

    public CreateProjectImageAdapter(Context context, ArrayList<String> list) {
        super(context, list);
    }

    @Override
    protected String image(String m) {
        return m;
    }

    public interface OnItemClickListener extends Listener<String> {
    }
}
