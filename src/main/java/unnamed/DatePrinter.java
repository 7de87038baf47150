/*
 * Contract for writing a Calendar into an Appendable and reporting a maximum length.
 */
package unnamed;

import java.util.Calendar;

public interface DatePrinter {
    public void format(Calendar calendar, Appendable buffer);

    public int getMaxLength();
}
