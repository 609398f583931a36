/*
 * Shows a list of image URLs as swipeable full pages in a dialog, opening on a chosen index, with
 * previous, next and close controls. onCreateView reads the arguments, attaches MyViewPagerAdapter
 * and wires the buttons. The adapter inflates one page per image and loads it with Glide. onResume
 * sizes the dialog window relative to the screen width and clears its background.
 */
package com.calralix.professional.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.R;

import java.util.ArrayList;

/**
 * Dialog that pages through a lead's project images, the twin of IdeabookSlideshowDialogFragment.
 * LeadDetailsActivity sets the arguments "images" (Serializable ArrayList of image URL Strings)
 * and "position" (int, the image to open on).
 */
public class ViewLeadImageSlideshowDialogFragment extends DialogFragment {

    /**
     * Set from the arguments in onCreateView; the adapter reads it, so it must be filled before
     * the adapter is attached.
     */
    private ArrayList<String> images;
    private ViewPager viewPager;

    /**
     * Creates the dialog without arguments; the caller must set them before showing it, since
     * onCreateView reads them unchecked.
     */
    public static ViewLeadImageSlideshowDialogFragment newInstance() {
        return new ViewLeadImageSlideshowDialogFragment();
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_slider, container, false);
        viewPager = v.findViewById(R.id.viewpager);
        ImageView ivCloseImage = v.findViewById(R.id.ivCloseImage);
        ImageView ivNextImage = v.findViewById(R.id.ivNextImage);
        ImageView ivPreviousImage = v.findViewById(R.id.ivPreviousImage);

        // A missing "position" reads as 0, the Bundle.getInt default; a missing bundle or "images"
        // list is not handled.
        images = (ArrayList<String>) getArguments().getSerializable("images");
        int selectedPosition = getArguments().getInt("position");

        // The adapter is attached before setCurrentItem so that the pager has pages to move to.
        viewPager.setAdapter(new MyViewPagerAdapter());
        // Arrows are hidden only for exactly one image; with several they stay visible on the
        // first and last page too.
        if (images.size() == 1) {
            ivPreviousImage.setVisibility(View.GONE);
            ivNextImage.setVisibility(View.GONE);
        }
        // false jumps straight to the chosen page instead of scrolling through the earlier ones.
        viewPager.setCurrentItem(selectedPosition, false);

        ivCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialog().dismiss();
            }
        });
        ivNextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPager clamps the index to its page range, so Next on the last page and
                // Previous on the first simply stay put.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
        });
        ivPreviousImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            }
        });
        return v;
    }

    @Override
    public void onResume() {
        // Same size as the ideabook slideshow: screen width minus 50 px by width minus 100 px.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // For a 1080 px wide screen this gives a 1030 by 980 px window.
        layoutParams.width = getActivity().getResources().getDisplayMetrics().widthPixels - 50;
        layoutParams.height = getActivity().getResources().getDisplayMetrics().widthPixels - 100;
        getDialog().getWindow().setAttributes(layoutParams);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The window changes are applied before the super call.
        super.onResume();
    }

    /**
     * An inner class, so it reads the fragment's images list and getActivity() directly.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching, then added at the container below; the returned view is
            // the page key that isViewFromObject compares.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.image_fullscreen_preview, container, false);
            ImageView imageViewPreview = view.findViewById(R.id.image_preview);
            // The launcher icon shows while the image loads and stays if loading fails.
            Glide.with(getActivity()).load(images.get(position))
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(imageViewPreview);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view when the pager drops a page outside its kept range.
            container.removeView((View) object);
        }
    }
}
