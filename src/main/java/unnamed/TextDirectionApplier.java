/*
 * Sets a StaticLayout builder's text direction to the TextView's own heuristic, read by reflection
 * from getTextDirectionHeuristic, with FIRSTSTRONG_LTR passed as the default.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionApplier extends TextLayoutBuilder {
    @Override // unnamed.TextLayoutBuilder
    public void apply(StaticLayout.Builder builder, TextView textView) {
        builder.setTextDirection((TextDirectionHeuristic) ReflectionUtils.invokeMethod(textView, "getTextDirectionHeuristic", TextDirectionHeuristics.FIRSTSTRONG_LTR));
    }
}
