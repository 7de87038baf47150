// Stand-in for recyclerview-expandable (com.hendraanggrian, not served): a row whose first child is
// its header and whose second child is its content, shown only while the row is open. Its fields
// carry the names its callers use.
package com.hendraanggrian.recyclerview.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.ExpandAnimation;
import unnamed.ExpandableCollapseTask;

public class ExpandableItem extends LinearLayout {
    /** The content layout. */
    public ViewGroup tfhs;
    public ViewGroup headerLayout;
    /** Open. */
    public boolean b;
    /** Animating. */
    public boolean a;
    /** Closed by a touch. */
    public boolean mpow;
    /** Animation length in milliseconds. */
    public int cjea = 200;

    public ExpandableItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setTag(ExpandableItem.class.getName());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerLayout = (ViewGroup) getChildAt(0);
        tfhs = (ViewGroup) getChildAt(1);
        tfhs.setVisibility(View.GONE);
    }

    public ViewGroup getHeaderLayout() {
        return headerLayout;
    }

    public ViewGroup getContentLayout() {
        return tfhs;
    }

    /** Closes the content. */
    public void xwzp() {
        if (!b || a) return;
        a = true;
        ExpandAnimation animation = new ExpandAnimation(this, tfhs, tfhs.getMeasuredHeight());
        animation.setDuration(cjea);
        tfhs.startAnimation(animation);
        new Handler(Looper.getMainLooper()).postDelayed(new ExpandableCollapseTask(this, 0), cjea);
    }
}
