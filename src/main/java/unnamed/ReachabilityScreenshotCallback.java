/*
 * Handles the result of an accessibility screenshot request for the reachability overlay. A failed
 * capture clears the capture flag and logs the error code. A successful capture stores the
 * hardware buffer and its size on the shared OverlayState, then builds a backdrop view holding a
 * half-size copy of the screenshot and adds it as a window through the state's window manager.
 */
package unnamed;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityService.TakeScreenshotCallback;
import android.graphics.Bitmap;
import android.hardware.HardwareBuffer;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import eu.galsano.ubktouch.service.AccessibleService;

import java.util.Map;

public final class ReachabilityScreenshotCallback implements TakeScreenshotCallback {


    public final DeferredRunnable overlay;

    public ReachabilityScreenshotCallback(DeferredRunnable deferredRunnable) {
        this.overlay = deferredRunnable;
    }

    /**
     * Both outcomes clear takingScreenshot first, so the flag is reset whichever way the capture
     * ends.
     */
    public final void onFailure(int errorCode) {
        ((OverlayState) overlay.target).takingScreenshot = false;
        Logger2.tag("ReachabilityOverlay").e("takeScreenshot failed: %d", errorCode);
    }

    public final void onSuccess(AccessibilityService.ScreenshotResult screenshotResult) {
        OverlayState overlayState = (OverlayState) overlay.target;
        overlayState.takingScreenshot = false;
        HardwareBuffer hardwareBuffer = screenshotResult.getHardwareBuffer();
        Bitmap bitmapWrapHardwareBuffer = Bitmap.wrapHardwareBuffer(hardwareBuffer, screenshotResult.getColorSpace());
        // Wrapping can return null; the buffer is then closed here because nothing else has taken
        // it, and no overlay is built.
        if (bitmapWrapHardwareBuffer == null) {
            hardwareBuffer.close();
            return;
        }
        // From here the state holds the buffer that backs the bitmap, and the size fields below
        // are read back when sizing the thumbnail.
        overlayState.hardwareBuffer = hardwareBuffer;
        ((OverlayState) overlay.target).screenshotWidth = bitmapWrapHardwareBuffer.getWidth();
        ((OverlayState) overlay.target).screenshotHeight = bitmapWrapHardwareBuffer.getHeight();
        final OverlayState state = (OverlayState) overlay.target;
        AccessibleService service = state.service;
        // The thumbnail is half the screenshot in each dimension, rounded: a 1080x2400 capture
        // gives a 540x1200 image view.
        int iRound = Math.round(state.screenshotWidth * 0.5f);
        int iRound2 = Math.round((state.screenshotHeight * 0.5f));

        state.overlayView = new FrameLayout(service);
        state.overlayView.setBackgroundColor(-1728053248);
        // Clicks on the backdrop and touches on the thumbnail go to separate listeners that share
        // the same state.
        state.overlayView.setOnClickListener(new OverlayClickListener(10, state));


        ImageView imageView = new ImageView(service);
        imageView.setImageBitmap(bitmapWrapHardwareBuffer);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setElevation(16.0f);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(iRound, iRound2, 8388691);
        state.overlayView.addView(imageView, layoutParams);
        imageView.setOnTouchListener(new SwitchTouchListener(1, state));
        // The gravity is saved on the state before it is copied into the window parameters below.
        state.gravity = 17;

        Map views = WindowHelper.views;
        // Wrap-content width and height let the window take its size from the overlay view.
        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams(-2, -2, 2032, 262920, -3);
        AppUtil.enableInDMMode(layoutParams2);
        layoutParams2.gravity = state.gravity;
        WindowHelper.addViewSafely(state.windowManager, state.overlayView, layoutParams2);
    }
}
