package unnamed;

import eu.galsano.ubktouch.R;

/** Styles and style attributes of the app and of the Material and AppCompat libraries that the code reads. */
public abstract class StyleIds {
    public static final int AppTheme = R.style.AppTheme;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = androidx.appcompat.R.style.Base_Widget_AppCompat_DrawerArrowToggle;
    public static final int MaterialAlertDialog_MaterialComponents = com.google.android.material.R.style.MaterialAlertDialog_MaterialComponents;
    public static final int Theme_Design_Light_BottomSheetDialog = com.google.android.material.R.style.Theme_Design_Light_BottomSheetDialog;
    public static final int[] MaterialCalendar = com.google.android.material.R.styleable.MaterialCalendar;
    public static final int MaterialCalendar_dayInvalidStyle = com.google.android.material.R.styleable.MaterialCalendar_dayInvalidStyle;
    public static final int MaterialCalendar_daySelectedStyle = com.google.android.material.R.styleable.MaterialCalendar_daySelectedStyle;
    public static final int MaterialCalendar_dayStyle = com.google.android.material.R.styleable.MaterialCalendar_dayStyle;
    public static final int MaterialCalendar_dayTodayStyle = com.google.android.material.R.styleable.MaterialCalendar_dayTodayStyle;
    public static final int MaterialCalendar_rangeFillColor = com.google.android.material.R.styleable.MaterialCalendar_rangeFillColor;
    public static final int MaterialCalendar_yearSelectedStyle = com.google.android.material.R.styleable.MaterialCalendar_yearSelectedStyle;
    public static final int MaterialCalendar_yearStyle = com.google.android.material.R.styleable.MaterialCalendar_yearStyle;
    public static final int MaterialCalendar_yearTodayStyle = com.google.android.material.R.styleable.MaterialCalendar_yearTodayStyle;
}
