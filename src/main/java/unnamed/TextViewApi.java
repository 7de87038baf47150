/*
 * Static wrappers that forward auto-size and font-variation calls straight to TextView, giving
 * callers one place to reach these API 26 methods. Each method adds no checks and returns or
 * applies exactly what the platform call does.
 */
package unnamed;

import android.widget.TextView;

public abstract class TextViewApi {

  public static void setAutoSizePresetSizes(
      TextView textView, int[] presetSizes, int unit) {
    textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
  }

  public static void setAutoSizeConfiguration(
      TextView textView, int minSize, int maxSize, int stepSize, int unit) {
    textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, stepSize, unit);
  }

  /**
   * Returns TextView's own answer on whether the variation settings string was applied.
   */
  public static boolean setFontVariations(TextView textView, String fontVariation) {
    return textView.setFontVariationSettings(fontVariation);
  }

  public static int getAutoSizeStepGranularity(TextView textView) {
    return textView.getAutoSizeStepGranularity();
  }

}
