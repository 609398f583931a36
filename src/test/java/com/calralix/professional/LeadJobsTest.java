package com.calralix.professional;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.activity.ViewLeadsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Section C of JOBS.md: leads (jobs 13-18) and the lead preview before a plan (job 44). */
public class LeadJobsTest extends AppTestBase {

    /** Signs a user with a Bronze plan in, starts the app and opens "View leads" from the drawer. */
    private static ViewLeadsActivity openLeads(String email) throws Exception {
        signedInWithPlan(email, "1");
        MainActivity main = startApp();
        RecyclerView drawer = main.findViewById(R.id.list);
        waitFor(() -> drawer.findViewHolderForAdapterPosition(3) != null);
        click(drawer.findViewHolderForAdapterPosition(3).itemView);
        return launch(nextStarted());
    }

    private static RecyclerView list(Activity a, int page) {
        return (RecyclerView) ((android.view.ViewGroup) a.findViewById(R.id.viewpager)).getChildAt(page).findViewById(R.id.recycle_view);
    }

    @Test
    public void viewLeads() throws Exception {
        ViewLeadsActivity a = openLeads("view@example.com");
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 12);
    }
}
