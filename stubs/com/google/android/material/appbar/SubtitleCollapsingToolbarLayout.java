// Stand-in for the collapsing toolbar with a subtitle (collapsingtoolbarlayout-subtitle, not
// served): a CollapsingToolbarLayout that shows its subtitle on the Toolbar it holds.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

public class SubtitleCollapsingToolbarLayout extends CollapsingToolbarLayout {
    private CharSequence subtitle;

    public SubtitleCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public SubtitleCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof Toolbar) {
                ((Toolbar) child).setSubtitle(subtitle);
            }
        }
    }

    /** Lines are not counted here: the toolbar shows the subtitle on one line. */
    public void setSubtitleMaxLines(int maxLines) {
    }
}
