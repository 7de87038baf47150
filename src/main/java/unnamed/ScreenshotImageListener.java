package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;

/**
 * Receives the frame of the screen capture that the reachability window starts (ServiceState,
 * MediaProjection path): the latest image becomes a bitmap of the whole screen, and the capture is
 * ended, since one frame is all the window needs.
 */
public final class ScreenshotImageListener implements ImageReader.OnImageAvailableListener {
    public final ServiceState service;
    public final Context context;
    public final int width;
    public final int height;
    public Bitmap screenshot;

    public ScreenshotImageListener(ServiceState service, Context context, int width, int height) {
        this.service = service;
        this.context = context;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        try {
            Image.Plane plane = image.getPlanes()[0];
            // A row may be wider than the screen (row padding), so the bitmap is cut back to it.
            int rowWidth = plane.getRowStride() / plane.getPixelStride();
            Bitmap frame = Bitmap.createBitmap(rowWidth, height, Bitmap.Config.ARGB_8888);
            frame.copyPixelsFromBuffer(plane.getBuffer());
            screenshot = Bitmap.createBitmap(frame, 0, 0, width, height);
        } finally {
            image.close();
        }
        if (service.virtualDisplay != null) {
            service.virtualDisplay.release();
            service.virtualDisplay = null;
        }
        if (service.mediaProjection != null) {
            service.mediaProjection.stop();
            service.mediaProjection = null;
        }
        reader.setOnImageAvailableListener(null, null);
    }
}
