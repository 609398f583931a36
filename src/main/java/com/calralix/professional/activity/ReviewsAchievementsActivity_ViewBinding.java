/*
 * Connects a ReviewsAchievementsActivity to its layout: each widget is looked up by resource id
 * under a root view, checked against the expected widget class and stored in the matching field of
 * the activity. Twenty-four of those widgets also get a click listener, and every listener
 * forwards the clicked view to the single target.onViewClicked(View), which has to tell them apart
 * by the view it receives. The clickable views are also kept in this object's own fields so that
 * unbind() can detach their listeners later. Construct it once on the UI thread after the layout
 * exists, and call unbind() at most once, because a second call throws.
 */
package com.calralix.professional.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calralix.professional.R;

/**
 * Holds the activity and the clickable views between binding and unbind(); the activity fields it
 * fills must be visible to this package, since they are assigned directly.
 */
public class ReviewsAchievementsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(); while it is null the bindings count as
   * released, and another unbind() call fails.
   */
  private ReviewsAchievementsActivity target;

  /**
   * Each of these View fields keeps one clickable widget as a plain View so unbind() can remove
   * its listener without casting again. There are 24 of them, one for each listener the
   * constructor attaches.
   */
  private View btnSaveView;

  private View btnCancelView;

  private View ivAddAwardView;

  private View ivRemoveAward2View;

  private View ivRemoveAward3View;

  private View ivRemoveAward4View;

  private View ivAddMediaLinkView;

  private View ivRemoveMediaLink2View;

  private View ivRemoveMediaLink3View;

  private View ivRemoveMediaLink4View;

  private View ivAddStudyLinkView;

  private View ivRemoveStudyLink2View;

  private View ivRemoveStudyLink3View;

  private View ivRemoveStudyLink4View;

  /**
   * Only clickable widget here that is stored on the activity as a TextView instead of a Button or
   * ImageView; the View kept here serves only to detach its listener.
   */
  private View tvSeeReviewsView;

  private View ivAddMediaLink2View;

  private View ivAddMediaLink3View;

  private View ivAddMediaLink4View;

  private View ivAddAward2View;

  private View ivAddAward3View;

  private View ivAddAward4View;

  private View ivAddStudyLink2View;

  private View ivAddStudyLink3View;

  private View ivAddStudyLink4View;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view has to be set
   * before this runs, or the first required lookup fails.
   */
  @UiThread
  public ReviewsAchievementsActivity_ViewBinding(ReviewsAchievementsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Resolves and assigns every field in one pass; if any id is missing from source, or its view
   * has the wrong class, construction stops with an exception naming the field, and fields bound
   * earlier stay assigned.
   */
  @UiThread
  public ReviewsAchievementsActivity_ViewBinding(final ReviewsAchievementsActivity target,
      View source) {
    this.target = target;

    // Temporary holder reused for each clickable widget: the untyped View is needed both for the
    // cast into the activity field and for attaching the listener.
    View view;
    // Views that get no listener are fetched and cast in a single call, since no untyped reference
    // has to be kept for them.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.inputAwards = Utils.findRequiredViewAsType(source, R.id.input_awards, "field 'inputAwards'", EditText.class);
    target.inputProfMembership = Utils.findRequiredViewAsType(source, R.id.input_prof_membership, "field 'inputProfMembership'", EditText.class);
    target.inputMediaLink = Utils.findRequiredViewAsType(source, R.id.input_media_link, "field 'inputMediaLink'", EditText.class);
    target.inputCaseStudyLink = Utils.findRequiredViewAsType(source, R.id.input_case_study_link, "field 'inputCaseStudyLink'", EditText.class);
    // The description names both the field and the handler, so a missing btnSave produces an error
    // message that also points at the click binding.
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    // Casting is a separate step from the lookup so the same view object can be stored both typed
    // on the activity and untyped below; a view that is not a Button makes this throw.
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    // Kept here because unbind() clears target.btnSave before it detaches listeners, so the
    // activity field cannot be used for that.
    btnSaveView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the earlier one is
    // finished, so a quick double tap on Save calls onViewClicked once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on unchanged; all 24 listeners call this same method, so it must
        // branch on the view or its id to know whether Save, Cancel or one of the add or remove
        // icons was pressed.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for reading and display only; no listener is attached to it here.
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", RatingBar.class);
    // The add and remove icons for the award, media link and case study rows are wired the same
    // way as the buttons, each with its own listener instance that ends in the same handler.
    view = Utils.findRequiredView(source, R.id.ivAddAward, "field 'ivAddAward' and method 'onViewClicked'");
    target.ivAddAward = Utils.castView(view, R.id.ivAddAward, "field 'ivAddAward'", ImageView.class);
    ivAddAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each numbered row (2 to 4) is bound in the same order: its EditText, its remove icon with a
    // listener, then its enclosing LinearLayout. Changing a row's ids in the layout means changing
    // all three lookups.
    target.inputAwards2 = Utils.findRequiredViewAsType(source, R.id.input_awards_2, "field 'inputAwards2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivRemoveAward2, "field 'ivRemoveAward2' and method 'onViewClicked'");
    target.ivRemoveAward2 = Utils.castView(view, R.id.ivRemoveAward2, "field 'ivRemoveAward2'", ImageView.class);
    ivRemoveAward2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the row container is bound here; whatever shows or hides rows has to go through these
    // LinearLayout fields on the activity.
    target.layoutAward2 = Utils.findRequiredViewAsType(source, R.id.layoutAward2, "field 'layoutAward2'", LinearLayout.class);
    target.inputAwards3 = Utils.findRequiredViewAsType(source, R.id.input_awards_3, "field 'inputAwards3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivRemoveAward3, "field 'ivRemoveAward3' and method 'onViewClicked'");
    target.ivRemoveAward3 = Utils.castView(view, R.id.ivRemoveAward3, "field 'ivRemoveAward3'", ImageView.class);
    ivRemoveAward3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAward3 = Utils.findRequiredViewAsType(source, R.id.layoutAward3, "field 'layoutAward3'", LinearLayout.class);
    target.inputAwards4 = Utils.findRequiredViewAsType(source, R.id.input_awards_4, "field 'inputAwards4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivRemoveAward4, "field 'ivRemoveAward4' and method 'onViewClicked'");
    target.ivRemoveAward4 = Utils.castView(view, R.id.ivRemoveAward4, "field 'ivRemoveAward4'", ImageView.class);
    ivRemoveAward4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAward4 = Utils.findRequiredViewAsType(source, R.id.layoutAward4, "field 'layoutAward4'", LinearLayout.class);
    // Media link rows repeat the award pattern: the first add icon, then inputs, remove icons and
    // containers for rows 2, 3 and 4.
    view = Utils.findRequiredView(source, R.id.ivAddMediaLink, "field 'ivAddMediaLink' and method 'onViewClicked'");
    target.ivAddMediaLink = Utils.castView(view, R.id.ivAddMediaLink, "field 'ivAddMediaLink'", ImageView.class);
    ivAddMediaLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputMediaLink2 = Utils.findRequiredViewAsType(source, R.id.input_media_link2, "field 'inputMediaLink2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivRemoveMediaLink2, "field 'ivRemoveMediaLink2' and method 'onViewClicked'");
    target.ivRemoveMediaLink2 = Utils.castView(view, R.id.ivRemoveMediaLink2, "field 'ivRemoveMediaLink2'", ImageView.class);
    ivRemoveMediaLink2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMediaLink2 = Utils.findRequiredViewAsType(source, R.id.layoutMediaLink2, "field 'layoutMediaLink2'", LinearLayout.class);
    target.inputMediaLink3 = Utils.findRequiredViewAsType(source, R.id.input_media_link3, "field 'inputMediaLink3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivRemoveMediaLink3, "field 'ivRemoveMediaLink3' and method 'onViewClicked'");
    target.ivRemoveMediaLink3 = Utils.castView(view, R.id.ivRemoveMediaLink3, "field 'ivRemoveMediaLink3'", ImageView.class);
    ivRemoveMediaLink3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMediaLink3 = Utils.findRequiredViewAsType(source, R.id.layoutMediaLink3, "field 'layoutMediaLink3'", LinearLayout.class);
    target.inputMediaLink4 = Utils.findRequiredViewAsType(source, R.id.input_media_link4, "field 'inputMediaLink4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivRemoveMediaLink4, "field 'ivRemoveMediaLink4' and method 'onViewClicked'");
    target.ivRemoveMediaLink4 = Utils.castView(view, R.id.ivRemoveMediaLink4, "field 'ivRemoveMediaLink4'", ImageView.class);
    ivRemoveMediaLink4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMediaLink4 = Utils.findRequiredViewAsType(source, R.id.layoutMediaLink4, "field 'layoutMediaLink4'", LinearLayout.class);
    // Case study rows follow the same sequence as the award and media link rows, with ids
    // input_case_study_link2 to 4 and layoutStudyLink2 to 4.
    view = Utils.findRequiredView(source, R.id.ivAddStudyLink, "field 'ivAddStudyLink' and method 'onViewClicked'");
    target.ivAddStudyLink = Utils.castView(view, R.id.ivAddStudyLink, "field 'ivAddStudyLink'", ImageView.class);
    ivAddStudyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputCaseStudyLink2 = Utils.findRequiredViewAsType(source, R.id.input_case_study_link2, "field 'inputCaseStudyLink2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivRemoveStudyLink2, "field 'ivRemoveStudyLink2' and method 'onViewClicked'");
    target.ivRemoveStudyLink2 = Utils.castView(view, R.id.ivRemoveStudyLink2, "field 'ivRemoveStudyLink2'", ImageView.class);
    ivRemoveStudyLink2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStudyLink2 = Utils.findRequiredViewAsType(source, R.id.layoutStudyLink2, "field 'layoutStudyLink2'", LinearLayout.class);
    target.inputCaseStudyLink3 = Utils.findRequiredViewAsType(source, R.id.input_case_study_link3, "field 'inputCaseStudyLink3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivRemoveStudyLink3, "field 'ivRemoveStudyLink3' and method 'onViewClicked'");
    target.ivRemoveStudyLink3 = Utils.castView(view, R.id.ivRemoveStudyLink3, "field 'ivRemoveStudyLink3'", ImageView.class);
    ivRemoveStudyLink3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStudyLink3 = Utils.findRequiredViewAsType(source, R.id.layoutStudyLink3, "field 'layoutStudyLink3'", LinearLayout.class);
    target.inputCaseStudyLink4 = Utils.findRequiredViewAsType(source, R.id.input_case_study_link4, "field 'inputCaseStudyLink4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivRemoveStudyLink4, "field 'ivRemoveStudyLink4' and method 'onViewClicked'");
    target.ivRemoveStudyLink4 = Utils.castView(view, R.id.ivRemoveStudyLink4, "field 'ivRemoveStudyLink4'", ImageView.class);
    ivRemoveStudyLink4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutStudyLink4 = Utils.findRequiredViewAsType(source, R.id.layoutStudyLink4, "field 'layoutStudyLink4'", LinearLayout.class);
    // The reviews text view joins the shared click handler, so onViewClicked also has to recognise
    // this TextView.
    view = Utils.findRequiredView(source, R.id.tvSeeReviews, "field 'tvSeeReviews' and method 'onViewClicked'");
    target.tvSeeReviews = Utils.castView(view, R.id.tvSeeReviews, "field 'tvSeeReviews'", TextView.class);
    tvSeeReviewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Add icons for rows 2 to 4 are bound after all the row containers and also report to
    // onViewClicked. They get no container fields of their own, so they rely on the row layouts
    // bound above.
    view = Utils.findRequiredView(source, R.id.ivAddMediaLink2, "field 'ivAddMediaLink2' and method 'onViewClicked'");
    target.ivAddMediaLink2 = Utils.castView(view, R.id.ivAddMediaLink2, "field 'ivAddMediaLink2'", ImageView.class);
    ivAddMediaLink2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddMediaLink3, "field 'ivAddMediaLink3' and method 'onViewClicked'");
    target.ivAddMediaLink3 = Utils.castView(view, R.id.ivAddMediaLink3, "field 'ivAddMediaLink3'", ImageView.class);
    ivAddMediaLink3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddMediaLink4, "field 'ivAddMediaLink4' and method 'onViewClicked'");
    target.ivAddMediaLink4 = Utils.castView(view, R.id.ivAddMediaLink4, "field 'ivAddMediaLink4'", ImageView.class);
    ivAddMediaLink4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the award rows' extra add icons; each listener is kept so that unbind() can
    // remove it.
    view = Utils.findRequiredView(source, R.id.ivAddAward2, "field 'ivAddAward2' and method 'onViewClicked'");
    target.ivAddAward2 = Utils.castView(view, R.id.ivAddAward2, "field 'ivAddAward2'", ImageView.class);
    ivAddAward2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddAward3, "field 'ivAddAward3' and method 'onViewClicked'");
    target.ivAddAward3 = Utils.castView(view, R.id.ivAddAward3, "field 'ivAddAward3'", ImageView.class);
    ivAddAward3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddAward4, "field 'ivAddAward4' and method 'onViewClicked'");
    target.ivAddAward4 = Utils.castView(view, R.id.ivAddAward4, "field 'ivAddAward4'", ImageView.class);
    ivAddAward4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last group of add icons; after this the activity has all 48 of its view fields assigned.
    view = Utils.findRequiredView(source, R.id.ivAddStudyLink2, "field 'ivAddStudyLink2' and method 'onViewClicked'");
    target.ivAddStudyLink2 = Utils.castView(view, R.id.ivAddStudyLink2, "field 'ivAddStudyLink2'", ImageView.class);
    ivAddStudyLink2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddStudyLink3, "field 'ivAddStudyLink3' and method 'onViewClicked'");
    target.ivAddStudyLink3 = Utils.castView(view, R.id.ivAddStudyLink3, "field 'ivAddStudyLink3'", ImageView.class);
    ivAddStudyLink3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddStudyLink4, "field 'ivAddStudyLink4' and method 'onViewClicked'");
    target.ivAddStudyLink4 = Utils.castView(view, R.id.ivAddStudyLink4, "field 'ivAddStudyLink4'", ImageView.class);
    ivAddStudyLink4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local because the field is cleared before the activity's fields are nulled.
    ReviewsAchievementsActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work, so if a later step throws, the object still counts as
    // unbound.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree, so code in the activity
    // that touches these fields after unbind() will get a NullPointerException.
    target.toolbar = null;
    target.inputAwards = null;
    target.inputProfMembership = null;
    target.inputMediaLink = null;
    target.inputCaseStudyLink = null;
    target.btnSave = null;
    target.btnCancel = null;
    target.rating = null;
    target.ivAddAward = null;
    target.inputAwards2 = null;
    target.ivRemoveAward2 = null;
    target.layoutAward2 = null;
    target.inputAwards3 = null;
    target.ivRemoveAward3 = null;
    target.layoutAward3 = null;
    target.inputAwards4 = null;
    target.ivRemoveAward4 = null;
    target.layoutAward4 = null;
    target.ivAddMediaLink = null;
    target.inputMediaLink2 = null;
    target.ivRemoveMediaLink2 = null;
    target.layoutMediaLink2 = null;
    target.inputMediaLink3 = null;
    target.ivRemoveMediaLink3 = null;
    target.layoutMediaLink3 = null;
    target.inputMediaLink4 = null;
    target.ivRemoveMediaLink4 = null;
    target.layoutMediaLink4 = null;
    target.ivAddStudyLink = null;
    target.inputCaseStudyLink2 = null;
    target.ivRemoveStudyLink2 = null;
    target.layoutStudyLink2 = null;
    target.inputCaseStudyLink3 = null;
    target.ivRemoveStudyLink3 = null;
    target.layoutStudyLink3 = null;
    target.inputCaseStudyLink4 = null;
    target.ivRemoveStudyLink4 = null;
    target.layoutStudyLink4 = null;
    target.tvSeeReviews = null;
    target.ivAddMediaLink2 = null;
    target.ivAddMediaLink3 = null;
    target.ivAddMediaLink4 = null;
    target.ivAddAward2 = null;
    target.ivAddAward3 = null;
    target.ivAddAward4 = null;
    target.ivAddStudyLink2 = null;
    target.ivAddStudyLink3 = null;
    target.ivAddStudyLink4 = null;

    // Listeners are removed through the saved View references, because the matching activity
    // fields were nulled above; each removal also drops the listener's reference to the activity.
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ivAddAwardView.setOnClickListener(null);
    ivAddAwardView = null;
    ivRemoveAward2View.setOnClickListener(null);
    ivRemoveAward2View = null;
    ivRemoveAward3View.setOnClickListener(null);
    ivRemoveAward3View = null;
    ivRemoveAward4View.setOnClickListener(null);
    ivRemoveAward4View = null;
    ivAddMediaLinkView.setOnClickListener(null);
    ivAddMediaLinkView = null;
    ivRemoveMediaLink2View.setOnClickListener(null);
    ivRemoveMediaLink2View = null;
    ivRemoveMediaLink3View.setOnClickListener(null);
    ivRemoveMediaLink3View = null;
    ivRemoveMediaLink4View.setOnClickListener(null);
    ivRemoveMediaLink4View = null;
    ivAddStudyLinkView.setOnClickListener(null);
    ivAddStudyLinkView = null;
    ivRemoveStudyLink2View.setOnClickListener(null);
    ivRemoveStudyLink2View = null;
    ivRemoveStudyLink3View.setOnClickListener(null);
    ivRemoveStudyLink3View = null;
    ivRemoveStudyLink4View.setOnClickListener(null);
    ivRemoveStudyLink4View = null;
    // Same detach-then-forget step for the reviews text view and the remaining add icons; each
    // field is set to null only after its listener is removed.
    tvSeeReviewsView.setOnClickListener(null);
    tvSeeReviewsView = null;
    ivAddMediaLink2View.setOnClickListener(null);
    ivAddMediaLink2View = null;
    ivAddMediaLink3View.setOnClickListener(null);
    ivAddMediaLink3View = null;
    ivAddMediaLink4View.setOnClickListener(null);
    ivAddMediaLink4View = null;
    ivAddAward2View.setOnClickListener(null);
    ivAddAward2View = null;
    ivAddAward3View.setOnClickListener(null);
    ivAddAward3View = null;
    ivAddAward4View.setOnClickListener(null);
    ivAddAward4View = null;
    ivAddStudyLink2View.setOnClickListener(null);
    ivAddStudyLink2View = null;
    ivAddStudyLink3View.setOnClickListener(null);
    ivAddStudyLink3View = null;
    // Last listener is removed; after this the object holds no views and no activity, and it
    // cannot be bound again.
    ivAddStudyLink4View.setOnClickListener(null);
    ivAddStudyLink4View = null;
  }
}
