package unnamed;

import android.graphics.Region;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import eu.galsano.ubktouch.ui.stats.TimeSavedActivity;

import java.io.ObjectInputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Wraps one untyped target. Each method casts it to the type it needs, so calling a method that
 * does not match the object given at construction throws ClassCastException.
 */
public final class TargetHolder implements HighlightProvider, FlingTarget, MessageWriter, OnChartValueSelectedListener, MenuItemCallback, DragListener, InsetsListener, ViewClickListener {
    public Object target;

    @Override
    public void onInstallResult(int i, Object obj) {
        // For codes 6 to 8, obj must be a Throwable or the cast throws. The result code is set for
        // every code.
        if (i == 6 || i == 7 || i == 8) {
            Throwable throwable = (Throwable) obj;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override
    public void stopScroll() {
        ((NestedScrollView) this.target).mpow.abortAnimation();
    }

    @Override
    public float getScrollFactor() {
        return -((NestedScrollView) this.target).getVerticalScrollFactorCompat();
    }

    @Override
    public boolean onMenuItemSelected(x51 menu, MenuItem menuItem) {
        // Returns false when no listener is set, so the item counts as unhandled.
        MenuItemClickHandler handler = (MenuItemClickHandler) ((MultiHolder) this.target).listener;
        if (handler == null) {
            return false;
        }
        handler.onMenuItemClick(menuItem);
        return true;
    }

    @Override
    public void onMenuChanged(x51 menu) {
    }

    public synchronized EdgeTriggerManager getSession() {
        return (EdgeTriggerManager) this.target;
    }

    @Override
    public tq2 applyInsets(View view, tq2 insets) {
        tq2 applied;
        SubtitleCollapsingToolbarLayout subtitleCollapsingToolbarLayout = (SubtitleCollapsingToolbarLayout) this.target;
        WeakHashMap weakHashMap = ViewCompat2.viewMap;
        // Insets are kept only when the layout fits system windows, otherwise null. Layout is
        // requested only when the kept value changes.
        if (subtitleCollapsingToolbarLayout.getFitsSystemWindows()) {
            applied = insets;
        } else {
            applied = null;
        }
        if (!Objects.equals(subtitleCollapsingToolbarLayout.u, applied)) {
            subtitleCollapsingToolbarLayout.u = applied;
            subtitleCollapsingToolbarLayout.requestLayout();
        }
        return insets.xwzp.nvkl();
    }

    public synchronized AbstractCollection getItems() {
        return (UsageStack) this.target;
    }



    public TargetHolder(Object obj) {
        this.target = obj;
    }

    @Override
    public boolean scrollBy(float f) {
        // A zero delta returns false and leaves any running fling alone.
        if (f == 0.0f) {
            return false;
        }
        stopScroll();
        ((NestedScrollView) this.target).c((int) f);
        return true;
    }

    public TargetHolder(Spring spring) {
        this.target = spring;
        new ArrayDeque();
    }

    public TargetHolder() {
    }


    @Override
    public SheetMarker getHighlight(float f, float f2) {
        PieChart pieChart = (PieChart) this.target;
        // Touches outside the radius select nothing.
        if (pieChart.b(f, f2) > pieChart.getRadius()) {
            return null;
        }
        float c = pieChart.c(f, f2);
        pieChart.getAnimator().getClass();
        float angle = c / 1.0f - pieChart.getRotationAngle();
        DisplayMetrics displayMetrics = ChartUtils.displayMetrics;
        // Bring the angle into the range [0, 360)
        while (angle < 0.0f) {
            angle += 360.0f;
        }
        float normalized = angle % 360.0f;
        int index = 0;
        // index becomes the first entry of G that is greater than the angle, or -1 if none is.
        while (true) {
            float[] angles = pieChart.G;
            if (index >= angles.length) {
                index = -1;
                break;
            }
            if (angles[index] > normalized) {
                break;
            }
            index++;
        }
        if (index < 0) {
            return null;
        }
        ArrayList dataSets = pieChart.getData().dataSets;
        DataSetSource largest;
        if (dataSets != null && !dataSets.isEmpty()) {
            largest = (DataSetSource) dataSets.get(0);
            for (Object obj : dataSets) {
                DataSetSource candidate = (DataSetSource) obj;
                if (((EntrySet) candidate).entries.size() > ((EntrySet) largest).entries.size()) {
                    largest = candidate;
                }
            }
        } else {
            largest = null;
        }
        // An index past the entry count of the largest data set selects nothing.
        if (index >= ((EntrySet) largest).entries.size()) {
            return null;
        }
        ChartSelection selection = ((ph1) pieChart.getData()).a().entryAt(index);
        return new SheetMarker(index, selection.getValue(), f, f2, 0, 1);
    }

    @Override
    public void onValueSelected(Entry chartSelection) {
        Object[] args = new Object[2];
        TimeSavedActivity timeSavedActivity = (TimeSavedActivity) this.target;
        // data must be a Long of epoch milliseconds; style 0 is DateFormat.FULL.
        args[0] = DateFormat.getDateInstance(0).format(new Date(((Long) chartSelection.data).longValue()));
        // The value is truncated to an int before formatting.
        args[1] = NumberFormat.getIntegerInstance().format((int) chartSelection.y);
        timeSavedActivity.binding.detailText.setText(timeSavedActivity.getString(StringResources.chart_bar_detail, args));
    }

    @Override
    public Object newInstance() {
        try {
            // Read failures are reported and turned into null, so callers must handle null.
            return ((ObjectInputStream) this.target).readObject();
        } catch (ClassNotFoundException e) {
            ServiceCall.reportError(e.getMessage(), "ClassNotFoundException: ");
            return null;
        } catch (Exception e) {
            Logger4.handle(e);
            return null;
        }
    }



    @Override
    public void onNothingSelected() {
        ((TimeSavedActivity) this.target).binding.detailText.setText(StringResources.chart_tap_hint);
    }

    @Override
    public boolean slideOut(View view) {
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        // If the behavior's check rejects the view, it is not moved.
        if (!swipeDismissBehavior.p(view)) {
            return false;
        }
        boolean z = view.getLayoutDirection() == 1;
        int direction = swipeDismissBehavior.a;
        // When a is 0 in right-to-left layout, or 1 in left-to-right layout, the view moves left
        // by its width; otherwise it moves right.
        int width = (direction == 0 && z) || (direction == 1 && !z) ? -view.getWidth() : view.getWidth();
        WeakHashMap weakHashMap = ViewCompat2.viewMap;
        view.offsetLeftAndRight(width);
        // The view is moved off and made transparent before the listener is told.
        view.setAlpha(0.0f);
        InsetsListener2 insetsListener2 = swipeDismissBehavior.bgdu;
        if (insetsListener2 != null) {
            insetsListener2.hideView(view);
        }
        return true;
    }
}
