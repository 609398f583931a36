package com.calralix.professional.adapter;

import android.content.Context;

import com.calralix.professional.model.LeadsBrief;

import java.util.ArrayList;

/**
 * The lead brief dialog's rows: each matrix entry as its title and value.
 */
public class LeadBriefAdapter extends TitleValueAdapter<LeadsBrief.Matrix> {

    public LeadBriefAdapter(Context context, ArrayList<LeadsBrief.Matrix> list) {
        super(context, list);
    }

    @Override
    protected String[] row(LeadsBrief.Matrix m) {
        return new String[]{m.title, m.value};
    }

    public interface OnItemClickListener extends Listener<LeadsBrief.Matrix> {
    }
}
