/*
 * Rebuilds every child from the adapter on each measure pass, asking it for a fresh view per
 * position and never passing back an old one. setAdapter registers an observer, so any change or
 * invalidation refreshes the cached item count and requests a new layout. onMeasure then removes
 * all children and, for each index, adds, measures and places a new view using the specs saved
 * from that pass.
 */
package com.welvodor.myanmarlaws;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/**
 * A {@link LinearLayout} that builds its children from a {@link BaseAdapter}
 * without recycling them.
 */

public class AdaptableLinearLayout extends LinearLayout{

    private BaseAdapter mAdapter;
    /**
     * Saved by onMeasure so that setUpChild can derive each child's spec from the parent's current
     * spec.
     */
    private int mWidthMeasureSpec;
    private int mHeightMeasureSpec;
    /**
     * Read from the adapter only in updateLayout. It stays 0 until setAdapter is called, so
     * onMeasure adds nothing and never touches a null adapter.
     */
    private int mItemCount = 0;
    private boolean mDisableChildrenWhenDisabled = false;

    public AdaptableLinearLayout(Context context, AttributeSet attributes) {
        super(context,attributes);
    }

    public BaseAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * The adapter must be non-null, since an observer is registered on it at once. Each call
     * registers one more observer.
     */
    public void setAdapter(BaseAdapter adapter) {
        mAdapter = adapter;
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                updateLayout();
                super.onChanged();
            }

            @Override
            public void onInvalidated() {
                updateLayout();
                super.onInvalidated();
            }
        });
        updateLayout();
    }

    /**
     * Only the count is cached here. requestLayout leads to onMeasure, which rebuilds every child
     * from the adapter.
     */
    private void updateLayout() {
        mItemCount = mAdapter.getCount();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so getMeasuredHeight in setUpChild reflects this pass's spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;

        // Removing views "in layout" does not request another layout, so rebuilding the children
        // inside onMeasure does not start a new pass.
        removeAllViewsInLayout();

        for (int index = 0; index < mItemCount; index++) {
            makeAndAddView(index);
        }
        // Measured again so the layout's own size fits the new children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private View makeAndAddView(int index) {
        // Passing null as convertView makes the adapter build a new view for every position on
        // every pass.
        final View child = mAdapter.getView(index, null, this);
        setUpChild(child, index);
        return child;
    }

    private void setUpChild(View child, int index) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = generateDefaultLayoutParams();
        }

        addViewInLayout(child, index, lp);

        // Padding is subtracted from the parent spec. For example, an EXACTLY 500 height with 10 +
        // 10 padding and a WRAP_CONTENT child gives AT_MOST 480.
        int childHeightSpec = ViewGroup.getChildMeasureSpec(mHeightMeasureSpec,
                getPaddingTop() + getPaddingBottom(),
                lp.height);
        int childWidthSpec = ViewGroup.getChildMeasureSpec(mWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight(),
                lp.width);

        child.measure(childWidthSpec, childHeightSpec);

        int h = child.getMeasuredHeight();
        int availableH = getMeasuredHeight() - getPaddingBottom() - getPaddingTop();

        // Centres the child vertically. With padding top 10, availableH 200 and h 80, y = 10 +
        // (200 - 80) / 2 = 70.
        int y = getPaddingTop() + (availableH - h) / 2;

        // Every child is placed at x = 0, whatever its index.
        final int childLeft = 0;
        final int childRight = childLeft + child.getMeasuredWidth();
        final int childTop = y;
        final int childBottom = childTop + child.getMeasuredHeight();
        child.layout(childLeft, childTop, childRight, childBottom);

        if (mDisableChildrenWhenDisabled) {
            child.setEnabled(isEnabled());
        }
    }
}
