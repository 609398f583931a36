/*
 * Asks the user to pick a role before registering. Only the professional image counts as a valid
 * choice: it enables Next, hides the note and highlights the professional image and label.
 * Choosing customer or seller undoes that state. Next opens RegistrationFormActivity and closes
 * this screen only when a professional has been chosen.
 */
package com.calralix.professional.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calralix.professional.R;
import com.calralix.professional.utils.Utils;

public class UserSelectionActivity extends BaseActivity {

    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.ivProfessional)
    ImageView ivProfessional;
    @BindView(R.id.ivCustomer)
    ImageView ivCustomer;
    @BindView(R.id.ivSeller)
    ImageView ivSeller;
    @BindView(R.id.tvProfessional)
    TextView tvProfessional;
    private Context mContext;
    /**
     * Set only by the professional choice and cleared by the others; Next checks this flag rather
     * than the button's enabled state.
     */
    boolean isUserSelected = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_selection);
        ButterKnife.bind(this);

        initElement();

    }

    private void initElement() {
        mContext = UserSelectionActivity.this;

    }

    @OnClick({R.id.btn_next, R.id.ivProfessional, R.id.ivCustomer, R.id.ivSeller})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Without a choice, Next only shows a prompt.
                if (isUserSelected) {
                    navigateActivity(new Intent(mContext, RegistrationFormActivity.class));
                    finish();
                } else {
                    Utils.displayMessage(mContext, "Please select user");
                }
                break;
            case R.id.ivProfessional:
                // Setting the flag, the enabled button, the hidden note, the selected image and
                // full label opacity together keeps these in step with disableButton, which
                // reverses all five.
                isUserSelected = true;
                btnNext.setEnabled(true);
                tvNote.setVisibility(View.GONE);
                ivProfessional.setImageResource(R.drawable.img_professional_selected);
                tvProfessional.setAlpha(1f);
                break;
            case R.id.ivCustomer:
                disableButton();
                break;
            case R.id.ivSeller:
                disableButton();
                break;
        }
    }

    /**
     * Resets all the selection cues: the flag, a disabled Next button, the visible note, the plain
     * image and a dimmed label at 0.3 opacity.
     */
    private void disableButton() {
        isUserSelected = false;
        btnNext.setEnabled(false);
        tvNote.setVisibility(View.VISIBLE);
        ivProfessional.setImageResource(R.drawable.img_professional);
        tvProfessional.setAlpha(0.3f);
    }
}
