/*
 * Shows a list of idea book images in a dialog as a swipeable ViewPager, starting at a given
 * index, with close, next and previous controls. onCreateView reads the "images" list and the
 * "position" index from the arguments, so both must be set before the dialog is shown. The pager
 * adapter inflates one preview page per image and loads its url with Glide. onResume sizes the
 * dialog window from the screen width, and the next and previous buttons move the pager by one
 * page.
 */
package com.calralix.professional.fragment;

import android.app.Service;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.R;
import com.calralix.professional.model.IdeabookById;

import java.util.ArrayList;

public class IdeabookSlideshowDialogFragment extends DialogFragment {

    private String TAG = IdeabookSlideshowDialogFragment.class.getSimpleName();

    private ArrayList<IdeabookById.Image> images;
    private MyViewPagerAdapter myViewPagerAdapter;


    @BindView(R.id.ivCloseImage)
    ImageView ivCloseImage;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.ivNextImage)
    ImageView ivNextImage;
    @BindView(R.id.ivPreviousImage)
    ImageView ivPreviousImage;

    /**
     * Returns a bare instance. The caller still has to attach the arguments bundle holding
     * "images" and "position".
     */
    public static IdeabookSlideshowDialogFragment newInstance() {
        return new IdeabookSlideshowDialogFragment();
    }


    private int selectedPosition = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_image_slider, container, false);
        ButterKnife.bind(this, v);

        // The argument must be a Serializable list of Image. A missing arguments bundle or a list
        // of another type fails here, when the view is created.
        images = (ArrayList<IdeabookById.Image>) getArguments().getSerializable("images");
        selectedPosition = getArguments().getInt("position");

        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        // With a single image both arrows are hidden, because there is no other page in either
        // direction.
        if (images.size() == 1) {
            ivPreviousImage.setVisibility(View.GONE);
            ivNextImage.setVisibility(View.GONE);
        }
        setCurrentItem(selectedPosition);

        return v;
    }

    private void setCurrentItem(int position) {
        // Passing false jumps straight to the page with no scroll animation.
        viewPager.setCurrentItem(position, false);
        displayMetaInfo(selectedPosition);
    }


    //	page change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            displayMetaInfo(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

    };

    private void displayMetaInfo(int position) {

        IdeabookById.Image image = images.get(position);

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Both dimensions come from the screen width. For example, a 1080-pixel-wide screen gives
        // a window 1030 pixels wide and 980 pixels high.
        layoutParams.width = getActivity().getResources().getDisplayMetrics().widthPixels - 50;
        layoutParams.height = getActivity().getResources().getDisplayMetrics().widthPixels - 100;
        getDialog().getWindow().setAttributes(layoutParams);
        // A transparent window background leaves only the slider layout visible around the images.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        super.onResume();
    }


    public class MyViewPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The inflater is fetched from the activity for each page as it is created.
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.image_fullscreen_preview, container, false);

            ImageView imageViewPreview = view.findViewById(R.id.image_preview);

            IdeabookById.Image image = images.get(position);

            // The launcher icon is shown while the image loads and when loading fails.
            Glide.with(getActivity()).load(image.url)
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_launcher).error(R.mipmap.ic_launcher)).into(imageViewPreview);

            // The page is added to the container and also returned as its key, which is why
            // isViewFromObject compares the view with the object directly.
            container.addView(view);

            return view;
        }


        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == ((View) obj);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned for this position.
            container.removeView((View) object);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ivCloseImage, R.id.ivNextImage, R.id.ivPreviousImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCloseImage:
                getDialog().dismiss();
                break;
            case R.id.ivNextImage:
                moveNext();
                break;
            case R.id.ivPreviousImage:
                movePrevious();
                break;
        }
    }

    public void moveNext() {
        // The ViewPager clamps the index to its page range, so Next on the last image leaves the
        // pager where it is.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    public void movePrevious() {
        // Likewise, Previous on the first image stays on index 0.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }
}
