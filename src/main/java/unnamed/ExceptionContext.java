/*
 * Contract for attaching labelled values to an exception and formatting them into its message; add
 * and set return the context for chaining.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public interface ExceptionContext {
    ExceptionContext addContextValue(String label, Object value);

    List getContextEntries();

    Set getContextLabels();

    List getContextValues(String label);

    Object getFirstContextValue(String label);

    String getFormattedExceptionMessage(String baseMessage);

    ExceptionContext setContextValue(String label, Object value);
}
