/*
 * Screen that sets up a themed toolbar, a pie chart and a bar chart, and reformats millisecond
 * durations into localized day, hour, minute and second text. Chart colors are read once in
 * onCreate and shared by both chart setups. Each onResume submits a StatsLoadTask to a
 * single-thread executor, and a main-looper handler is kept alongside it. onDestroy stops the
 * executor and clears that handler, so queued or posted work does not outlive the screen.
 */
package eu.galsano.ubktouch.ui.stats;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActivityTimeSavedBinding;
import unnamed.Analytics;
import com.github.mikephil.charting.components.YAxis;
import unnamed.BackPressHandler;
import unnamed.BindingConfig;
import unnamed.ColorResources;
import unnamed.LayoutResources;
import unnamed.OverlayClickListener;
import unnamed.TargetHolder;
import unnamed.MultiHolder2;
import unnamed.StatsLoadTask;
import unnamed.StringResources;
import unnamed.ThemeIds;
import com.github.mikephil.charting.components.XAxis;
import unnamed.AppUtil;
import androidx.appcompat.app.AppCompatActivity;

public class TimeSavedActivity extends AppCompatActivity {
    public static final int defaultZero = 0;
    public Analytics dataLoader;
    public ActivityTimeSavedBinding binding;
    /**
     * A single worker thread runs submitted tasks one at a time, in the order they were submitted.
     */
    public final ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public int chartTextPrimaryColor;
    public int chartTextSecondaryColor;
    public int chartGridColor;

    public BackPressHandler backCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and before inflation so the inflated views pick
        // it up.
        setTheme(ThemeIds.AppTheme);
        super.onCreate(savedInstanceState);

        // The binding must exist before any of the view lookups below.
        binding = (ActivityTimeSavedBinding) BindingConfig.setContentView(this, LayoutResources.activity_time_saved);

        Toolbar toolbar = binding.toolbarLayout.toolbar;
        getIntent();
        toolbar.setTitle(getString(StringResources.stats));
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }

        AppUtil.alignToolbarButtons(toolbar);
        AppUtil.applyInsetsTop(binding.toolbarLayout.appBarLayout);
        AppUtil.applyInsetsSide(binding.contentView);

        binding.timeSavedInfo.setContentDescription(getString(StringResources.time_saved_explanation) + ". " + getString(StringResources.time_saved_info_cd));
        binding.timeSavedInfo.setOnClickListener(new OverlayClickListener(11, this));

        dataLoader = Analytics.getDefaultInstance(this);

        backCallback = new BackPressHandler(this, 7);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, backCallback);

        // Get chart colors from resources
        chartTextPrimaryColor = getColor(ColorResources.chart_text_primary);
        // These colors must be read before the chart setup below, which applies them.
        chartTextSecondaryColor = getColor(ColorResources.chart_text_secondary);
        chartGridColor = getColor(ColorResources.chart_grid);

        // Setup Pie Chart
        PieChart pieChart = binding.pieChart;
        pieChart.getDescription().enabled = false;
        pieChart.setDrawEntryLabels(false);
        pieChart.setRotationEnabled(false);
        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setHoleColor(android.graphics.Color.TRANSPARENT);
        pieChart.setCenterTextColor(chartTextPrimaryColor);
        pieChart.setCenterTextSize(16f);
        pieChart.setNoDataText(getString(StringResources.chart_no_data));
        pieChart.setNoDataTextColor(chartTextSecondaryColor);
        pieChart.getLegend().enabled = false;
        pieChart.setOnChartValueSelectedListener(new MultiHolder2(this, 28, pieChart));

        // Setup Bar Chart
        BarChart barChart = binding.barChart;
        barChart.getDescription().enabled = false;
        barChart.getLegend().enabled = false;
        barChart.setScaleEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setNoDataText(getString(StringResources.chart_no_data));
        barChart.setNoDataTextColor(chartTextSecondaryColor);

        XAxis xAxis = barChart.getXAxis();
        xAxis.position = 2;
        xAxis.drawGridLines = false;
        xAxis.drawAxisLine = true; // Show axis line
        xAxis.axisLineColor = chartGridColor;
        xAxis.granularity = 1f;
        xAxis.granularityEnabled = true;
        xAxis.labelCount = 6; // 6 labels on X-axis
        xAxis.textColor = chartTextSecondaryColor;

        YAxis axisLeft = barChart.getAxisLeft();
        // Start the left axis at zero
        axisLeft.customAxisMin = true;
        axisLeft.axisMinimum = 0f;
        // Fields are assigned directly rather than through setters, so the range is recomputed
        // here from the current maximum to match the new zero minimum.
        axisLeft.axisRange = Math.abs(axisLeft.axisMaximum - 0f);
        axisLeft.granularity = 1f; // Granularity for integer values
        axisLeft.granularityEnabled = true; // Granularity is enabled
        axisLeft.drawAxisLine = false;
        axisLeft.gridColor = chartGridColor;
        axisLeft.textColor = chartTextSecondaryColor;

        barChart.getAxisRight().enabled = false;

        // Selection listeners are attached last, after both charts are fully configured.
        barChart.setOnChartValueSelectedListener(new TargetHolder(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a running task and discards queued ones, and removing all handler
        // messages with a null token drops every pending post.
        executor.shutdownNow();
        mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Routes the toolbar up arrow through the dispatcher so the registered back callback
        // handles it the same way as a system back press; returning true marks the event as
        // consumed.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new task is submitted on every resume, so returning to the screen runs it again; the
        // single-thread executor keeps repeated runs from overlapping.
        StatsLoadTask task = new StatsLoadTask(this, 0);
        executor.execute(task);
    }

    public final String formatDuration(long milliseconds) {
        // Splits into whole units by truncating division: 90061000 ms gives 90061 s, then 1 day, 1
        // hour, 1 minute, 1 second.
        long totalSeconds = milliseconds / 1000;
        long days = totalSeconds / (24 * 3600);
        totalSeconds %= (24 * 3600);
        long hours = totalSeconds / 3600;
        totalSeconds %= 3600;
        long minutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;

        ArrayList<String> parts = new ArrayList<>(3); // Pre-allocate capacity
        if (days > defaultZero) parts.add(getString(StringResources.duration_days, days));
        if (hours > defaultZero) parts.add(getString(StringResources.duration_hours, hours));
        // Precision drops as the value grows: minutes are omitted once days are present, so
        // 90061000 ms yields only the day and hour parts.
        if (minutes > defaultZero && days == defaultZero) parts.add(getString(StringResources.duration_minutes, minutes));
        // Seconds appear only when there are no days or hours: 3725000 ms gives hour and minute
        // parts only, while 45000 ms gives seconds alone.
        if (seconds > defaultZero && days == defaultZero && hours == defaultZero) parts.add(getString(StringResources.duration_seconds, seconds));

        // Inputs under one second, and negative inputs whose parts are all zero or below, fall
        // through to a zero-seconds string instead of an empty one.
        if (parts.isEmpty()) return getString(StringResources.duration_seconds, 0);
        return TextUtils.join(" ", parts);
    }
}
