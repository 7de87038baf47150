/*
 * Holds one integer selector and two untyped objects, and its run method switches on the selector
 * to do one of many small jobs. These jobs launch activities and toast on failure, collect process
 * output, write or remove preferences, relay font and service-connection callbacks, summarize
 * support events, fill the time-saved charts, update a quick-settings tile, or subscribe a
 * subscriber. The caller picks the job by the index and must pass target and payload of exactly
 * the types that case casts to, or run throws ClassCastException. Case 9 computes a tip summary
 * and posts a new instance with case 10 to the main handler, which applies it to the settings
 * screen.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.service.quicksettings.Tile;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat.FontCallback;
import androidx.preference.Preference;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import eu.galsano.ubktouch.IRootServiceCallback;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.MyRootService;
import eu.galsano.ubktouch.service.UbkNavBarTileService;
import eu.galsano.ubktouch.ui.stats.TimeSavedActivity;
import eu.galsano.ubktouch.ui.support.ActivitySupportProgram;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchTask2 implements Runnable {
    /**
     * Cases 0 to 12 have their own branches; every other value, negative ones included, reaches
     * the default branch.
     */
    public final int kind;
    /**
     * Its type depends on kind: a Context for cases 0, 1, 4 and 9, a summary for case 10, an
     * observable for the default, and so on.
     */
    public final Object payload;
    public final Object target;

    /**
     * Takes the context first but stores it as payload, so cases that read a Context from payload
     * are built with this overload.
     */
    public DispatchTask2(Context context, Object ref, int index) {
        this.kind = index;
        this.payload = context;
        this.target = ref;
    }

    /**
     * Argument order is target, kind, payload, unlike the Context overload; case 9 uses this one
     * to post case 10.
     */
    public DispatchTask2(Object ref, int index, Object object) {
        this.kind = index;
        this.target = ref;
        this.payload = object;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ActionSource a = (ActionSource) target;
                Context context = (Context) payload;
                try {
                    // Analytics is logged only when startActivity returns without throwing.
                    context.startActivity(a.intent);
                    Analytics.getDefaultInstance(context).logEvent(LoggedActionType.LAUNCH_APP);
                } catch (SecurityException e) {
                    // A failure is reported only when the message names CALL_PHONE and the
                    // permission is still missing. In that case the accessibility service shows
                    // the permission notification and a toast follows. If the message names
                    // CALL_PHONE but the permission is granted, nothing is shown.
                    if (e.getMessage() != null && e.getMessage().contains("android.permission.CALL_PHONE")) {
                        if (ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                            AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class).setAction("eu.galsano.accessibilityservice.action.SHOW_CALL_PERMISSION_NOTIFICATION"));
                            UbkUtil.showToastResource(context, StringResources.call_permission_not_allowed, Toast.LENGTH_LONG);
                        }
                    } else {
                        UbkUtil.showToastResource(context, StringResources.unknown_error_encountered_, Toast.LENGTH_LONG);
                    }
                } catch (ActivityNotFoundException e) {
                    UbkUtil.showToastResource(context, StringResources.activity_not_found_exception, Toast.LENGTH_LONG);
                } catch (Exception e) {
                    UbkUtil.showToastResource(context, StringResources.unknown_error_encountered_, Toast.LENGTH_LONG);
                }
                return;
            }
            case 1: {
                ShortcutItem t = (ShortcutItem) target;
                Context context = (Context) payload;
                try {
                    // setFlags replaces any flags already on the shortcut's own intent object, so
                    // the launch always starts in a fresh, cleared task, and the change stays on
                    // that intent for later runs.
                    t.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(t.intent);
                    Analytics.getDefaultInstance(context).logEvent(LoggedActionType.LAUNCH_APP);
                } catch (SecurityException e) {
                    if (e.getMessage() != null && e.getMessage().contains("android.permission.CALL_PHONE")) {
                        if (ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                            AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class).setAction("eu.galsano.accessibilityservice.action.SHOW_CALL_PERMISSION_NOTIFICATION"));
                            UbkUtil.showToastResource(context, StringResources.call_permission_not_allowed, Toast.LENGTH_LONG);
                        }
                    } else {
                        UbkUtil.showToastResource(context, StringResources.unknown_error_encountered_, Toast.LENGTH_LONG);
                    }
                } catch (ActivityNotFoundException e) {
                    Logger2.tag("MenuActionShortcut").logException(e);
                    String packageName = null;
                    Intent intent = t.intent;
                    // The package is taken from the explicit component if there is one, and
                    // otherwise from the intent's package field.
                    ComponentName component = intent != null ? intent.getComponent() : null;
                    if (component != null) {
                        packageName = component.getPackageName();
                    } else {
                        Intent packageIntent = t.intent;
                        if (packageIntent != null) {
                            packageName = packageIntent.getPackage();
                        }
                    }
                    // Fall back to opening the target app itself when the shortcut activity is blocked
                    if (packageName != null) {
                        // Returns null when the package has no launcher activity; the code then
                        // falls through to the not-found toast.
                        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
                        if (launchIntentForPackage != null) {
                            try {
                                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(launchIntentForPackage);
                                UbkUtil.showToastResource(context, StringResources.shortcut_blocked_app_opened, Toast.LENGTH_SHORT);
                                // Returning here skips the generic not-found toast below.
                                return;
                            } catch (Exception e2) {
                                Logger2.tag("MenuActionShortcut").logException(e2);
                            }
                        }
                    }
                    // Reached when no package could be found, the package has no launch intent, or
                    // the fallback launch threw.
                    UbkUtil.showToastResource(context, StringResources.activity_not_found_exception, Toast.LENGTH_LONG);
                } catch (Exception e) {
                    UbkUtil.showToastResource(context, StringResources.unknown_error_encountered_, Toast.LENGTH_LONG);
                }
                return;
            }
            case 2:
                MyRootService.collectOutput((Process) target, (ArrayList) payload);
                return;
            case 3:
                PreferencesUtil.writePreference(null, (String) target, (Number) payload, false);
                return;
            case 4: {
                Context context2 = (Context) payload;
                String str = (String) target;
                // apply writes to disk asynchronously; the in-memory Prefs entry is removed right
                // after, so both stores lose the key.
                PreferencesUtil.getEditor(context2).remove(str).apply();
                Prefs.remove(str);
                return;
            }
            case 5:
                ((FontCallback) target).onFontRetrieved((Typeface) payload);
                return;
            case 6:
                RootServiceManager.bind2((AccessibleService) target, (IRootServiceCallback) payload);
                return;
            case 7: {
                ((ServiceConnection) target).onNullBinding(((ComponentPair) payload).first);
                return;
            }
            case 8: {
                Pair2 pair = (Pair2) target;
                ((ServiceConnection) payload).onServiceDisconnected(((ServiceBinding) pair.first).connection.first);
                return;
            }
            case 9: {
                Context context3 = (Context) payload;
                TaskHandler task = (TaskHandler) target;
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences prefs = context3.getApplicationContext().getSharedPreferences("TipPrefs", 0);
                ArrayList<SupportEvent> events = new ArrayList<>();
                String json = prefs.getString("support_events", null);
                if (json != null) {
                    try {
                        // Each element needs a long "t" and a string "p"; "r" is optional and
                        // counts as true only when it equals 1. A malformed element throws, which
                        // ends the loop but keeps the events parsed before it.
                        JSONArray jsonArray = new JSONArray(json);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            events.add(new SupportEvent(jsonObject.getLong("t"), jsonObject.getString("p"), jsonObject.optInt("r", 0) == 1));
                        }
                    } catch (JSONException ignored) {
                    }
                }
                // Score: gold counts 3, silver 2, anything else 1
                int rank = 0;
                for (SupportEvent e : events) {
                    int i2 = 1;
                    // Example: one gold tip, one silver subscription and one unknown product give
                    // 3 + 2 + 1 = 6 points.
                    switch (e.productId) {
                        case "tip_silver_consumable":
                        case "sub_silver_monthly":
                            i2 = 2;
                            break;
                        case "tip_gold_consumable":
                        case "sub_gold_monthly":
                            i2 = 3;
                            break;
                    }
                    rank += i2;
                }
                SupportTier highest = SupportTier.NONE;
                // Keeps the last tier in declaration order whose threshold the points reach; if
                // none qualifies, NONE remains.
                for (SupportTier tier : SupportTier.values()) {
                    if (rank >= tier.minPoints) {
                        highest = tier;
                    }
                }
                String tierLabel = context3.getString(highest.labelRes);
                int color = ActivitySupportProgram.tierColor(highest);
                // The count is the number of parsed events, not the points. Events whose points
                // reach no tier still give a nonzero count while hasTips is false.
                int count = events.size();
                boolean hasTips = highest != SupportTier.NONE;

                TipSummary summary = new TipSummary(tierLabel, color, count, hasTips);
                // The summary is handed over as payload and the same handler as target, so case 10
                // runs on the main thread.
                ThreadPoolManager.mainHandler.post(new DispatchTask2(task, 10, summary));
                return;
            }
            case 10: {
                TaskHandler handler = (TaskHandler) target;
                TipSummary summary = (TipSummary) payload;
                // The handler's owner must be a SettingsFragment and its payload the preference to
                // update.
                SettingsFragment fragment = (SettingsFragment) handler.owner;
                Preference tipsPref = (Preference) handler.payload;
                // The fragment may have been detached while the summary was being computed;
                // getResources on a detached fragment throws IllegalStateException.
                if (fragment.isAdded()) {
                    if (summary.hasTips) {
                        Resources res = fragment.getResources();
                        int pluralId = PluralRes.pref_badge_summary;
                        Object[] args = new Object[2];
                        int i3 = summary.count;
                        args[0] = summary.tierName;
                        args[1] = i3;
                        // The count picks the plural form and also fills the second format
                        // argument. Example: three events at a tier labelled "Gold" pass ("Gold",
                        // 3).
                        tipsPref.setSummary(res.getQuantityString(pluralId, i3, args));
                    } else {
                        tipsPref.setSummary(StringResources.pref_badge_summary_none);
                    }
                    Drawable icon = tipsPref.getIcon();
                    if (icon != null) {
                        // mutate gives the icon its own drawable state, so the tint does not
                        // spread to other users of the same resource drawable.
                        Drawable wrapped = icon.mutate();
                        wrapped.setTint(summary.color);
                        tipsPref.setIcon(wrapped);
                    }
                }
                return;
            }
            case 11: {
                TimeSavedActivity activity = (TimeSavedActivity) target;
                Analytics data = (Analytics) payload;
                // Results can arrive after the activity is closing, and then no view is touched.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // The analytics object carries basic totals in first, per-action counts in
                    // second and bar-chart series in third.
                    BasicStats stats = (BasicStats) data.first;
                    // The reset buttons get their listeners only in the non-empty branch.
                    if (stats.count == 0) {
                        activity.binding.emptyState.setVisibility(View.VISIBLE);
                        activity.binding.sinceText.setVisibility(View.GONE);
                        activity.binding.durationText.setText(activity.formatDuration(0L));
                        activity.binding.countText.setText("0");
                    } else {
                        activity.binding.emptyState.setVisibility(View.GONE);
                        activity.binding.sinceText.setVisibility(View.VISIBLE);
                        // firstTimestamp is read as epoch milliseconds and shown in the locale's
                        // long date style.
                        String formattedDate = DateFormat.getDateInstance(DateFormat.LONG).format(new Date(((BasicStats) data.first).firstTimestamp));
                        activity.binding.sinceText.setText(activity.getString(StringResources.time_saved_since, new Object[]{formattedDate}));
                        activity.binding.durationText.setText(activity.formatDuration(((BasicStats) data.first).timeSaved));
                        activity.binding.countText.setText(NumberFormat.getIntegerInstance().format(((BasicStats) data.first).count));
                        activity.binding.primaryButton.setOnClickListener(new ResetClickListener(activity, 0));
                        activity.binding.secondaryButton.setOnClickListener(new ResetClickListener(activity, 1));
                    }
                    EnumMap<LoggedActionType, Integer> breakdown = (EnumMap) data.second;
                    int eventCount = ((BasicStats) data.first).count;
                    PieChart pieChart = activity.binding.pieChart;
                    // Pie and legend are cleared when there are no events or no per-action
                    // breakdown.
                    if (eventCount == 0 || breakdown.isEmpty()) {
                        // Clear chart data and highlight state
                        pieChart.setData(null);
                        activity.binding.legendContainer.removeAllViews();
                    } else {
                        // Action counts are summed per category. Example: two action types in one
                        // category with 4 and 6 give 10.
                        EnumMap<AppCategory, Integer> categoryCounts = new EnumMap<>(AppCategory.class);
                        for (Map.Entry<LoggedActionType, Integer> entry : breakdown.entrySet()) {
                            AppCategory cat = entry.getKey().category;
                            Integer current = categoryCounts.get(cat);

                            int currentValue = (current == null ? 0 : (int) current);
                            categoryCounts.put(cat, entry.getValue() + currentValue);
                        }
                        ArrayList<Entry> rawValues = new ArrayList<>();
                        ArrayList<Integer> entryColors = new ArrayList<>();
                        // Walking the enum values keeps the slices in declaration order and drops
                        // zero categories. rawValues and entryColors therefore stay index-aligned,
                        // which the legend relies on.
                        for (AppCategory cat : AppCategory.values()) {
                            Integer countValue = categoryCounts.get(cat);
                            if (countValue != null && countValue != 0) {
                                int val = countValue;
                                String label = activity.getString(cat.labelRes);
                                // Every pie entry uses x 0; the category is kept as the entry's
                                // data object.
                                Entry item = new Entry(0.0F, (float) val, cat);
                                item.label = label;
                                rawValues.add(item);
                                entryColors.add(Integer.valueOf(activity.getColor(cat.colorRes)));
                            }
                        }
                        DataSet dataSet = new DataSet(rawValues);
                        dataSet.colors.addAll(entryColors);
                        ViewGroup legendContainer = activity.binding.legendContainer;
                        legendContainer.removeAllViews();
                        int itemCount = rawValues.size();
                        // Indices are sorted rather than entries, so the legend can use its own
                        // order while each row still points at its slice's position in the
                        // dataset.
                        ArrayList<Integer> sortedIndices = new ArrayList<>(itemCount);
                        for (int i = 0; i < rawValues.size(); i++) {
                            sortedIndices.add(i);
                        }
                        Collections.sort(sortedIndices, new EntryComparator(2, rawValues));

                        float density = activity.getResources().getDisplayMetrics().density;
                        // 12 dp converted to pixels; at density 2.75 this is Math.round(33.0) = 33
                        // px.
                        int swatchSize = Math.round(12.0F * density);
                        Iterator<Integer> iter = sortedIndices.iterator();
                        while (iter.hasNext()) {
                            int originalIndex = iter.next();
                            Entry item = rawValues.get(originalIndex);
                            GradientDrawable swatch = new GradientDrawable();
                            swatch.setShape(GradientDrawable.OVAL);
                            swatch.setColor(entryColors.get(originalIndex).intValue());
                            swatch.setSize(swatchSize, swatchSize);
                            // setCompoundDrawablesRelative uses the drawable's current bounds, so
                            // they must be set or the swatch draws with empty bounds.
                            swatch.setBounds(0, 0, swatchSize, swatchSize);
                            TextView legendRow = new TextView(activity);
                            int labelFormat = StringResources.chart_legend_entry;
                            String categoryName = item.label;
                            // The share is measured against the basic event total, not the
                            // category sum. Example: 30 out of 120 gives 0.25, shown as "25%".
                            float fraction = item.y / eventCount;
                            NumberFormat percentFormat = NumberFormat.getPercentInstance();
                            // Show one decimal for shares below 1%
                            int minFraction = fraction < 0.01f ? 1 : 0;
                            // Example: 0.004 allows one digit and shows "0.4%", while 0.25 allows
                            // none and shows "25%".
                            percentFormat.setMaximumFractionDigits(minFraction);
                            String labelText = activity.getString(labelFormat, categoryName, percentFormat.format(fraction));
                            legendRow.setText(labelText);
                            legendRow.setTextColor(activity.chartTextPrimaryColor);
                            // Scaled pixels, so the text follows the user's font size.
                            legendRow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
                            legendRow.setCompoundDrawablesRelative(swatch, null, null, null);
                            legendRow.setCompoundDrawablePadding(Math.round(10.0F * density));
                            legendRow.setGravity(Gravity.CENTER_VERTICAL);
                            int padding = Math.round(density * 4.0F);
                            legendRow.setPadding(0, padding, 0, padding);
                            // The click listener receives the entry's original dataset index, not
                            // its position in the legend.
                            legendRow.setOnClickListener(new TimeSavedClickListener(activity, originalIndex));
                            legendContainer.addView(legendRow);
                        }
                        pieChart.setCenterText(
                                activity.getString(StringResources.chart_pie_center,
                                        NumberFormat.getIntegerInstance().format(eventCount)));
                        // The chart receives its data only after the legend rows are built from
                        // the same entries.
                        pieChart.setData(new ChartData(dataSet));
                        activity.binding.pieHint.setText(StringResources.chart_tap_hint);
                        pieChart.invalidate();
                    }
                    BarStats barStats = (BarStats) data.third;
                    BarChart barChart = activity.binding.barChart;
                    // An empty series clears the bar chart but still sets the hint text.
                    if (barStats.counts.length == 0) {
                        // Clear chart data and highlight state
                        barChart.setData(null);
                        activity.binding.barHint.setText(StringResources.chart_tap_hint);
                    } else {
                        ArrayList<Entry> barEntries = new ArrayList<>(barStats.counts.length);
                        for (int i = 0; i < barStats.counts.length; i++) {
                            // Bars sit at x = 0..n-1 with the count as height and the bucket's
                            // timestamp as data, so the formatter can map positions back to dates.
                            barEntries.add(new Entry(i, (float) barStats.counts[i], Long.valueOf(barStats.timestamps[i])));
                        }
                        XAxis xAxis = barChart.getXAxis();
                        int entryCount = barEntries.size();
                        // The axis always spans at least three slots, with the bars at the right.
                        // Example: one bar gives -2.5 to 0.5; five bars give -0.5 to 4.5.
                        float minValue = (float) entryCount - (float) Math.max(entryCount, 3) - 0.5F;
                        xAxis.customAxisMin = true;
                        xAxis.axisMinimum = minValue;
                        // The range is computed once against the old maximum and again after the
                        // new maximum is set, so the second value is the one kept.
                        xAxis.axisRange = Math.abs(xAxis.axisMaximum - minValue);
                        float maxValue = (float) entryCount - 0.5F;
                        xAxis.customAxisMax = true;
                        xAxis.axisMaximum = maxValue;
                        xAxis.axisRange = Math.abs(maxValue - xAxis.axisMinimum);
                        int targetCount = Math.min(entryCount, 6);
                        if (targetCount > 25) {
                            targetCount = 25;
                        }
                        // Example: one bar gives 2 labels, four give 4, ten give 6.
                        xAxis.labelCount = (targetCount < 2 ? 2 : targetCount);
                        // Asks the platform for the locale's preferred day-and-month pattern, so
                        // the order of day and month follows the locale.
                        String datePattern = android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), "dM");
                        // The formatter receives the bar count and the series so it can turn axis
                        // positions into dates.
                        xAxis.valueFormatter = new DateAxisValueFormatter(
                                entryCount,
                                new SimpleDateFormat(datePattern, Locale.getDefault()),
                                barStats);
                        DataSet barDataSet = new DataSet(barEntries);
                        int singleColor = activity.getColor(ColorResources.chart_series_1);
                        // Every bar uses one series colour.
                        barDataSet.colors.add(Integer.valueOf(singleColor));
                        ChartData barChartData = new ChartData(barDataSet);
                        barChart.setData(barChartData);
                        activity.binding.barHint.setText(StringResources.chart_tap_hint);
                        barChart.invalidate();
                    }
                }
                return;
            }
            case 12: {
                UbkNavBarTileService service = (UbkNavBarTileService) target;
                Tile tile = (Tile) payload;
                if (AppUtil.hasNavigationBar(service)) {
                    // Active state and label follow whatever AppUtil.hasNavigationBar returns for
                    // the service.
                    tile.setState(Tile.STATE_ACTIVE);
                    tile.setLabel("Immersive Mode");
                } else {
                    tile.setState(Tile.STATE_INACTIVE);
                    tile.setLabel("Normal Mode");
                }
                // Changes to the tile are only shown once updateTile pushes them to the system.
                tile.updateTile();
                return;
            }
            default: {
                Subscriber subscriber = (Subscriber) target;
                Observable observable = (Observable) payload;
                // An already subscribed subscriber is left untouched; otherwise the observable is
                // stored on it before subscribe is called, so the subscriber already holds it
                // during the call.
                if (subscriber.subscribed) {
                    return;
                }
                subscriber.observable = observable;
                observable.subscribe(subscriber);
            }
        }
    }
}
