/*
 * Pages through recent-activity images in a ViewPager. Each page inflates a layout, loads its
 * image URL with Glide and, when tapped, opens AlakartPurchaseActivity. The page count follows the
 * size of the list passed to the constructor. The inflater is fetched once and reused for every
 * page, and the pager adds and removes page views through instantiateItem and destroyItem.
 */
package com.calralix.professional.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calralix.professional.R;
import com.calralix.professional.activity.AlakartPurchaseActivity;
import com.calralix.professional.model.Dashboard;

import java.util.ArrayList;

public class RecentActivityAdapter extends PagerAdapter {

    private Context context;
    /**
     * Held by reference, so getCount reflects the caller's list as it stands when the pager asks.
     */
    private ArrayList<Dashboard.RecentActivity> recentActivities;
    LayoutInflater layoutInflater;

    @Override
    public int getCount() {
        return recentActivities.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == (ImageView) o;
    }

    public RecentActivityAdapter(Context context, ArrayList<Dashboard.RecentActivity> recentActivities) {
        this.context = context;
        this.recentActivities = recentActivities;
        // The inflater is obtained once from the context's system service, so instantiateItem need
        // not fetch it per page.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false so that the explicit addView below adds the page to the
        // container exactly once.
        View itemView = layoutInflater.inflate(R.layout.item_recent_activities, container, false);
        ImageView imageView = itemView.findViewById(R.id.image);

        Glide.with(context).load(recentActivities.get(position).image_url).apply(new RequestOptions()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every page opens the same activity whatever its position, started from the
                // adapter's context.
                context.startActivity(new Intent(context, AlakartPurchaseActivity.class));
            }
        });

        container.addView(itemView);
        // The returned view is the key object the pager later hands back to isViewFromObject and
        // destroyItem.
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }
}
