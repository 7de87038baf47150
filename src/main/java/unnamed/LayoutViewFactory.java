/*
 * Creates views for layout inflation. The new* methods construct AppCompat or compat widgets
 * directly, passing the matching style attribute where there is one. createView instantiates any
 * View subclass by name through its (Context, AttributeSet) constructor. Constructors found by
 * reflection are kept in a static cache shared by every instance.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import java.lang.reflect.Constructor;

public class LayoutViewFactory {
    public static final Class[] CONSTRUCTOR_SIGNATURE = new Class[]{Context.class, AttributeSet.class};
    public static final int[]   ON_CLICK_ATTRS = new int[]{android.R.attr.onClick};
    public static final int[]   ACCESSIBILITY_HEADING_ATTRS = new int[]{android.R.attr.accessibilityHeading};
    public static final int[]   ACCESSIBILITY_PANE_TITLE_ATTRS = new int[]{android.R.attr.accessibilityPaneTitle};
    public static final int[]   SCREEN_READER_FOCUSABLE_ATTRS = new int[]{android.R.attr.screenReaderFocusable};
    public static final String[] WIDGET_PACKAGES;
    public static final ArrayBackedMap CONSTRUCTOR_CACHE;
    /**
     * Passed unchanged to each reflective constructor call, so its two slots must already hold the
     * Context and AttributeSet for the view being built.
     */
    public final Object[] constructorArgs = new Object[2];

    static {
        String[] android = new String[]{"android.widget.", "android.view.", "android.webkit."};
        WIDGET_PACKAGES = android;
        CONSTRUCTOR_CACHE = new ArrayBackedMap(0);
    }

    public AppCompatTextView newTextView(Context context, AttributeSet attrs) {
        return new AppCompatTextView(context, attrs);
    }

    public final View createView(Context context, String name, String prefix) {
        // The cache key is the bare name, not prefix plus name: after View is resolved with the
        // prefix android.view., a later call for View with another prefix reuses that cached
        // constructor.
        Constructor constructor = (Constructor) CONSTRUCTOR_CACHE.get(name);
        try {
            if (constructor == null) {
                String className = prefix != null ? prefix.concat(name) : name;
                // Loads the class without running static initializers, and asSubclass rejects any
                // class that is not a View.
                Class aClass = Class.forName(className, false, context.getClassLoader());
                constructor = aClass.asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                CONSTRUCTOR_CACHE.put(name, constructor);
            }
            constructor.setAccessible(true);
            return (View) constructor.newInstance(constructorArgs);
        } catch (Exception e) {
            return null;
        }
    }

    public CompatCheckBox newCheckBox(Context context, AttributeSet attrs) {
        return new CompatCheckBox(context, attrs, AttrIds2.checkboxStyle);
    }

    public AppCompatButton newButton(Context context, AttributeSet attrs) {
        return new AppCompatButton(context, attrs);
    }

    public CompatRadioButton newRadioButton(Context context, AttributeSet attrs) {
        return new CompatRadioButton(context, attrs, AttrIds2.radioButtonStyle);
    }

    public CompatAutoCompleteTextView newAutoCompleteTextView(Context context, AttributeSet attrs) {
        return new CompatAutoCompleteTextView(context, attrs, AttrIds2.autoCompleteTextViewStyle);
    }
}
