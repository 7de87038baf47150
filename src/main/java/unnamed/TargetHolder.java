/*
 * Holds one untyped target object that callers read back through synchronized getters, each of
 * which casts to a fixed class. A wrong target class therefore fails only when a getter is called,
 * not when the target is stored. The same holder serves as a chart selection listener whose target
 * must be a TimeSavedActivity. A selected entry's data is shown as a full date next to its y value
 * truncated to an int, and clearing the selection restores the tap hint.
 */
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
import eu.galsano.ubktouch.util.ConcurrentLinkedDequeueC;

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

public final class TargetHolder implements OnChartValueSelectedListener {
    public Object target;

    public synchronized EdgeTriggerManager getSession() {
        return (EdgeTriggerManager) this.target;
    }

    public synchronized AbstractCollection getItems() {
        return (ConcurrentLinkedDequeueC) this.target;
    }



    public TargetHolder(Object target) {
        this.target = target;
    }

    public TargetHolder(Spring spring) {
        this.target = spring;
        new ArrayDeque();
    }

    /**
     * Leaves target null; the getters then return null rather than throwing, because casting null
     * always succeeds.
     */
    public TargetHolder() {
    }


    @Override
    public void onValueSelected(Entry chartSelection) {
        Object[] args = new Object[2];
        TimeSavedActivity timeSavedActivity = (TimeSavedActivity) this.target;
        // The entry's data must be a Long holding milliseconds since the epoch, as Date expects;
        // any other type throws ClassCastException.
        args[0] = DateFormat.getDateInstance(DateFormat.FULL).format(new Date(((Long) chartSelection.data).longValue()));
        args[1] = NumberFormat.getIntegerInstance().format((int) chartSelection.y);
        timeSavedActivity.binding.detailText.setText(timeSavedActivity.getString(StringResources.chart_bar_detail, args));
    }



    @Override
    public void onNothingSelected() {
        ((TimeSavedActivity) this.target).binding.detailText.setText(StringResources.chart_tap_hint);
    }

}
