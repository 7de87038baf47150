package unnamed;

import java.util.List;
import java.util.Set;

/**
 * Holds labelled values for an exception; one label may hold several values.
 */
public interface ExceptionContext {
    ExceptionContext addContextValue(String str, Object obj);

    List getContextEntries();

    Set getContextLabels();

    List getContextValues(String str);

    Object getFirstContextValue(String str);

    String getFormattedExceptionMessage(String str);

    ExceptionContext setContextValue(String str, Object obj);
}
