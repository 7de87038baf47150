/*
 * Turns an axis value into a date label by treating it as an index into the data set's timestamps.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateAxisValueFormatter extends FloatFormatter {
   public final int size;
   public final SimpleDateFormat dateFormat;
   public final BarStats dataSet;

   public DateAxisValueFormatter(int size, SimpleDateFormat dateFormat, BarStats dataSet) {
      this.size = size;
      this.dateFormat = dateFormat;
      this.dataSet = dataSet;
   }

   @Override
   public final String format(float value) {
      // Rounds to the nearest index, so 2.6 gives 3 and -0.4 gives 0. An index outside 0..size-1
      // gives an empty label, and the bound comes from size rather than from the array length.
      int index = Math.round(value);
      if (index >= 0 && index < this.size) {
         Date date = new Date(this.dataSet.timestamps[index]);
         return this.dateFormat.format(date);
      } else {
         return "";
      }
   }
}
