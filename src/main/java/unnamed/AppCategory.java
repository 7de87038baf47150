package unnamed;

/**
 * Groups of actions in the time-saved pie chart, each with its label and slice colour.
 */
public enum AppCategory {
    NAVIGATION(StringResources.action_category_navigation, ColorResources.chart_series_1),
    APPS(StringResources.action_category_apps, ColorResources.chart_series_2),
    CURSOR(StringResources.action_category_cursor, ColorResources.chart_series_3),
    CUSTOM(StringResources.action_category_custom, ColorResources.chart_series_4),
    CONTROLS(StringResources.action_category_controls, ColorResources.chart_series_5),
    SYSTEM(StringResources.action_category_system, ColorResources.chart_series_6),
    TEXT(StringResources.action_category_text, ColorResources.chart_series_7);

    public final int labelRes;
    public final int colorRes;

    AppCategory(int labelRes, int colorRes) {
        this.labelRes = labelRes;
        this.colorRes = colorRes;
    }
}
