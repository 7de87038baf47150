/*
 * Builds a DrawSettings whose canvas is the shared scratchCanvas, so every holder draws through
 * one shared canvas object.
 */
package unnamed;

public final class SettingsHolder2 {
   public final DrawSettings settings;

   public SettingsHolder2() {
      DrawSettings drawSettings = new DrawSettings();
      drawSettings.canvas = CanvasHolder.scratchCanvas;
      this.settings = drawSettings;
   }
}
