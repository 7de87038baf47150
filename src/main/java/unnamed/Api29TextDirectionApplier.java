/*
 * Sets text direction for StaticLayout builds on API 29 and later, delegating both the
 * horizontal-scrolling read and the builder's text direction to SdkHelper for the given TextView.
 */
package unnamed;

import android.text.StaticLayout;
import android.widget.TextView;

public final class Api29TextDirectionApplier extends TextDirectionApplier {

    @Override
    public boolean readHorizontallyScrolling(TextView textView) {
        return SdkHelper.isHorizontallyScrollable(textView);
    }

    @Override
    public void apply(StaticLayout.Builder staticLayoutBuilder, TextView textView) {
        staticLayoutBuilder.setTextDirection(SdkHelper.getTextDirection(textView));
    }
}
