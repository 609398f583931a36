package com.calralix.professional.adapter;

import android.content.Context;

import com.calralix.professional.model.ProjectDetails;

import java.util.ArrayList;

/**
 * Tiles of a project's photos. Position 0 is the empty Image the screen inserts; every other
 * position shows image_src.
 */
public class ProjectDetailsImageAdapter extends ImageTilesAdapter<ProjectDetails.Image> {

    public ProjectDetailsImageAdapter(Context context, ArrayList<ProjectDetails.Image> list) {
        super(context, list);
    }

    @Override
    protected String image(ProjectDetails.Image m) {
        return m.image_src;
    }

    public interface OnItemClickListener extends Listener<ProjectDetails.Image> {
    }
}
