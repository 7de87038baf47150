package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

/**
 * Binding of activity_time_saved: the totals, the reset buttons, the pie chart by category with
 * its legend and the bar chart by day. Views without an id are found by their binding_ tag.
 */
public final class ActivityTimeSavedBinding extends ViewDataBinding {
    public static final IncludedLayouts sIncludes = new IncludedLayouts(16);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setRow(0, new String[]{"toolbar_about"}, new int[]{1}, new int[]{LayoutResources.toolbar_about});
        sViewsWithIds.put(ViewIds4.scrollView, 2);
        sViewsWithIds.put(ViewIds4.info, 3);
        sViewsWithIds.put(ViewIds4.tv_empty, 4);
        sViewsWithIds.put(ViewIds4.tv_since, 5);
        sViewsWithIds.put(ViewIds4.tv_time_saved, 6);
        sViewsWithIds.put(ViewIds4.tv_gesture_count, 7);
        sViewsWithIds.put(ViewIds4.resetButton, 8);
        sViewsWithIds.put(ViewIds4.pie_chart, 10);
        sViewsWithIds.put(ViewIds4.pie_legend, 11);
        sViewsWithIds.put(ViewIds4.tv_pie_detail, 12);
        sViewsWithIds.put(ViewIds4.bar_chart, 13);
        sViewsWithIds.put(ViewIds4.tv_bar_detail, 14);
    }

    public final ToolbarAboutBinding toolbarLayout;
    public final View contentView;
    public final ImageView timeSavedInfo;
    public final TextView emptyState, sinceText, durationText, countText, pieHint, barHint, detailText;
    public final Button primaryButton, secondaryButton;
    public final PieChart pieChart;
    public final BarChart barChart;
    public final LinearLayout legendContainer;

    public ActivityTimeSavedBinding(View root) {
        super(root, 1, null);
        Object[] views = ViewDataBinding.mapBindings(root, 16, sIncludes, sViewsWithIds);
        toolbarLayout = (ToolbarAboutBinding) views[1];
        contentView = (View) views[2];
        timeSavedInfo = (ImageView) views[3];
        emptyState = (TextView) views[4];
        sinceText = (TextView) views[5];
        durationText = (TextView) views[6];
        countText = (TextView) views[7];
        primaryButton = (Button) views[8];
        secondaryButton = (Button) views[9];
        pieChart = (PieChart) views[10];
        legendContainer = (LinearLayout) views[11];
        pieHint = (TextView) views[12];
        barChart = (BarChart) views[13];
        barHint = (TextView) views[14];
        detailText = (TextView) views[15];
        toolbarLayout.containingBinding = this;
        ((ViewGroup) views[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        return toolbarLayout.hasPendingBindings();
    }

    @Override
    public void executeBindings() {
        toolbarLayout.executePendingBindings();
    }
}
