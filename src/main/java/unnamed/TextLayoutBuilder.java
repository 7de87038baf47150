package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public abstract class TextLayoutBuilder {


    /**
     * Each subclass configures mBuilder from textView.
     */
    public abstract void apply(StaticLayout.Builder mBuilder, TextView textView);

    /**
     * Reads the view's horizontal scrolling flag by reflection.
     *
     * @return the flag, or false if it cannot be read
     */
    public boolean readHorizontallyScrolling(TextView tv) {
        return (Boolean) ReflectionUtils.invokeMethod(
                tv, "getHorizontallyScrolling", Boolean.FALSE);
    }
}
