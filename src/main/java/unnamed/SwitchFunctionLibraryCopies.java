package unnamed;

import org.apache.commons.collections4.properties.OrderedProperties;
import org.apache.commons.collections4.properties.SortedProperties;

/**
 * A collections library's property-map functions merged into SwitchFunction (kind 1 and the
 * default kind); nothing in the app creates these kinds. Moved unchanged out of SwitchFunction;
 * this file stays out of the build.
 */
public abstract class SwitchFunctionLibraryCopies {
    public final Object apply(Object input) {
        Object t = this.target;
        switch(this.kind) {
            case 1: {
                return OrderedProperties.rqym((OrderedProperties) t, input);
            }
            // Every kind other than 0, 1 and 2 lands here, so input must be a String.
            default: {
                return SortedProperties.xwzp((SortedProperties) t, (String) input);
            }
        }
    }
}
