/*
 * Shows a lead's requirements as title and value rows by supplying TitleValueAdapter's row; the
 * nested listener interface only fixes the listener's model type to ViewLead.Requirement.
 */
package com.calralix.professional.adapter;

import android.content.Context;

import com.calralix.professional.model.ViewLead;

import java.util.ArrayList;

/**
 * A lead's requirements, each as its title and value.
 */
public class ViewLeadRequirementAdapter extends TitleValueAdapter<ViewLead.Requirement> {

    public ViewLeadRequirementAdapter(Context context, ArrayList<ViewLead.Requirement> list) {
        super(context, list);
    }

    @Override
    protected String[] row(ViewLead.Requirement m) {
        return new String[]{m.title, m.value};
    }

    public interface OnItemClickListener extends Listener<ViewLead.Requirement> {
    }
}
