/*
 * Feeds ReviewsAdapter with profile reviews; layout, expansion and reply handling come from the
 * base class.
 */
package com.calralix.professional.adapter;

import android.content.Context;

import com.calralix.professional.model.ProfileReviews;

import java.util.ArrayList;

/**
 * Reviews of the professional's profile: reviewer, rating, date and text.
 */
public class ProfileReviewsAdapter extends ReviewsAdapter<ProfileReviews.ReviewData> {

    public ProfileReviewsAdapter(Context context, ArrayList<ProfileReviews.ReviewData> list) {
        super(context, list);
    }

    @Override
    protected String[] row(ProfileReviews.ReviewData m) {
        // The sub-title is null, so the base class hides that line for these rows; name fills the
        // reviewer slot.
        return new String[]{m.iamge, m.name, null, m.rating, m.review_date, m.review_text, m.reply};
    }

    public interface OnItemClickListener extends Listener<ProfileReviews.ReviewData> {
    }
}
