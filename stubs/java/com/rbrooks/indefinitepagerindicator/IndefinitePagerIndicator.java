// Stand-in for IndefinitePagerIndicator (com.rbrooks.indefinitepagerindicator), not the real
// library: a row of dots, one per page, the selected one dark. It follows a RecyclerView (first
// visible item of a LinearLayoutManager) or a ViewPager. No custom XML attributes.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a fixed-size dot for every page, dark gray for the selected one and light gray for the
 * rest, following a RecyclerView's first visible item or a ViewPager's current page. The stub
 * never limits how many dots it shows and reads no XML attributes. The library differs: it shows
 * only a short run of dots that shrink toward the edges, and it takes colors and sizes from XML
 * attributes.
 */
public class IndefinitePagerIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot = 6 * getResources().getDisplayMetrics().density;
    private int count, selected;

    public IndefinitePagerIndicator(Context context) {
        this(context, null);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCount() {
        return count;
    }

    public int getSelected() {
        return selected;
    }

    private void update(int newCount, int newSelected) {
        count = newCount;
        selected = Math.max(0, Math.min(newSelected, newCount - 1));
        invalidate();
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        final Runnable refresh = new Runnable() {
            @Override
            public void run() {
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                int first = lm instanceof LinearLayoutManager ? ((LinearLayoutManager) lm).findFirstVisibleItemPosition() : 0;
                update(adapter == null ? 0 : adapter.getItemCount(), first);
            }
        };
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                refresh.run();
            }
        });
        if (adapter != null) adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refresh.run();
            }
        });
        refresh.run();
    }

    public void attachToViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update(viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount(), position);
            }
        });
        if (viewPager.getAdapter() != null) viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                update(viewPager.getAdapter().getCount(), viewPager.getCurrentItem());
            }
        });
        update(viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount(), viewPager.getCurrentItem());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (count * dot * 2 + getPaddingLeft() + getPaddingRight()), widthMeasureSpec),
                resolveSize((int) (dot * 2 + getPaddingTop() + getPaddingBottom()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float start = (getWidth() - count * dot * 2) / 2f + dot;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(start + i * dot * 2, getHeight() / 2f, dot / 2, paint);
        }
    }
}
