/*
 * Shows a blocking screen with a Try Again button. A tap closes the screen only when
 * Utils.isInternetAvailable reports a connection, and the back key is ignored.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.R;
import com.calralix.professional.utils.Utils;

public class NoInternetActivity extends BaseActivity {

    @BindView(R.id.btnTryAgain)
    Button btnTryAgain;
    /**
     * Set in initElements during onCreate, so it is non-null by the time any click can arrive.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        // Must run after setContentView, because the binding looks up btnTryAgain in the window's
        // view tree.
        ButterKnife.bind(this);
        initElements();
    }


    @OnClick({R.id.btnTryAgain})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnTryAgain){
            // While still offline the tap does nothing and the screen stays open.
            if (!Utils.isInternetAvailable(mContext)){
                return;
            }else{
                finish();
            }
        }
    }

    private void initElements() {
        mContext = this;
    }


    @Override
    public void onBackPressed() {
        // Back navigation is disabled; the screen closes only once a connection is available.
    }
}
