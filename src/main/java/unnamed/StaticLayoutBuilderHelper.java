/*
 * Sets a StaticLayout builder's text direction from the TextView's own heuristic, read by
 * reflection, keeping FIRSTSTRONG_LTR when the lookup or call throws.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

import java.lang.reflect.Method;

public class StaticLayoutBuilderHelper  extends TextLayoutBuilder  {
    @Override
    public void apply(StaticLayout.Builder b, TextView tv) {
        Object textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        try {
            Method m = ReflectionUtils.findMethod("getTextDirectionHeuristic");
            // Any failure, including a missing method, falls through to the default.
            textDir = m.invoke(tv, new Object[0]);
        } catch (Exception ignored) {
        }
        b.setTextDirection((TextDirectionHeuristic) textDir);
    }
}
