/*
 * Shows the welcome layout and records the screen with Utils.googleAnalytics on creation. A tap on
 * Continue moves on to UserSelectionActivity.
 */
package com.calralix.professional.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.R;
import com.calralix.professional.utils.Constants;
import com.calralix.professional.utils.Utils;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.btnContinue)
    Button btnContinue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        Utils.googleAnalytics(this, Constants.GoogleAnalyticsScreenName.WELCOME_SCREEN);
    }

    @OnClick(R.id.btnContinue)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnContinue:
                navigateActivity(new Intent(this, UserSelectionActivity.class));
                // Finishing here removes the welcome screen from the back stack, so back from user
                // selection does not return to it.
                finish();
                break;
        }
    }
}
