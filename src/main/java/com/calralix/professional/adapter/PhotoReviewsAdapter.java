/*
 * Feeds ReviewsAdapter with photo reviews by mapping each review to the seven row texts. Layout,
 * expansion and reply handling come from the base class.
 */
package com.calralix.professional.adapter;

import android.content.Context;

import com.calralix.professional.model.PhotoReviews;

import java.util.ArrayList;

/**
 * Reviews of the professional's photos: reviewer, photo name, rating, date and text.
 */
public class PhotoReviewsAdapter extends ReviewsAdapter<PhotoReviews.ReviewData> {

    public PhotoReviewsAdapter(Context context, ArrayList<PhotoReviews.ReviewData> list) {
        super(context, list);
    }

    @Override
    protected String[] row(PhotoReviews.ReviewData m) {
        // The photo's name fills the sub-title slot, so it shows under the reviewer's name.
        return new String[]{m.iamge, m.user_name, m.name, m.rating, m.review_date, m.review_text, m.reply};
    }

    public interface OnItemClickListener extends Listener<PhotoReviews.ReviewData> {
    }
}
