package com.calralix.professional;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.calralix.professional.activity.MainActivity;
import com.calralix.professional.fragment.DashboardFragment;
import com.calralix.professional.fragment.HomeFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainScreenJobsTest extends AppTestBase {

    @Test
    public void dashboardShowsCounts() throws Exception {
        signedInWithPlan("dash@example.com", "1");
        MainActivity main = startApp();
        waitFor(() -> dashboard(main) != null && dashboard(main).getView() != null);
        System.out.println("PROJ " + ((TextView) main.findViewById(R.id.textProjectCount)).getText());
        System.out.println("ENQ " + ((TextView) main.findViewById(R.id.textEnquiryCount)).getText());
        System.out.println("PLAN " + ((TextView) main.findViewById(R.id.textCurrentPlan)).getText());
        System.out.println("BACK " + main.getSupportFragmentManager().getBackStackEntryCount());
    }

    private static Fragment dashboard(MainActivity m) {
        Fragment home = m.getSupportFragmentManager().findFragmentById(R.id.container);
        if (!(home instanceof HomeFragment)) return null;
        return home.getChildFragmentManager().findFragmentById(R.id.dashboardContainer);
    }
}
