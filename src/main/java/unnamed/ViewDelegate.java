/*
 * Delegate holding an untyped target that each method casts to the type it needs. onMenuItemClick
 * requires a SearchPreferenceFragment, setVolume a VolumeSlider, and the keyboard methods a View,
 * so only the methods matching the actual target may be called. setVolume drives either screen
 * brightness or an audio stream, depending on the slider's streamType.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;

import eu.galsano.ubktouch.util.SettingsWriter;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

public class ViewDelegate
implements OnMenuItemClickListener,
StateListener
{
	public Object target;
	
	public ViewDelegate() {
		
	}

	public ViewDelegate(Object target) {
		this.target = target;
	}

	public ViewDelegate(SpringAnimator springAnimator) {
		target = springAnimator;
		new ArrayDeque();
	}

	@Override
	public void onMenuItemClick(MenuItem item) {
		// Clears the query field and history, persists the empty history, then searches with an
		// empty query so the results match.
		if (item.getItemId() == ViewIds.clear_history) {
			var fragment = (SearchPreferenceFragment) target;
			((EditText) fragment.views.third).setText("");
			fragment.history.clear();
			fragment.saveHistory();
			fragment.search("");
		}
	}
	
	/**
	 * The first call only sets sliderDragging and applies nothing. Later calls cancel the pending
	 * runnable and reset the last coordinates.
	 */
	public void setVolume(int volume) {
		var view = (VolumeSlider)target;
		boolean ignore = view.sliderDragging;
		var context = view.context;
		if (!ignore) {
			view.sliderDragging = true;
			return;
		}
		// Cancels the pending hide so the slider stays visible while values keep arriving.
		view.hideHandler.removeCallbacks(view.hideTask);
		view.lastX = -1;
		view.lastY = -1;

		// 999 selects the screen brightness instead of an audio stream
		if (view.streamType == 999) {
			double requested = volume;
			// With no context, the brightness write is skipped, but the value is still logged
			// below.
			if (context != null) {
				float targetLevel;
				// The calibration curve is only inverted when it is monotone; otherwise the
				// requested level is written unchanged.
				if (view.brightnessCurve.isMonotone()) {
					// Piecewise-linear mapping from the observed level back to the target level
					float level = (float) requested;
					var points = (ArrayList<CurvePoint>) view.brightnessCurve.points;
					int index = 0;
					// Walks consecutive point pairs and stops at the first whose observed range
					// contains level. With points (target 0, observed 0) and (target 100, observed
					// 50), level 25 gives fraction 0.5 and target 50. A zero-width range yields
					// fraction 0, avoiding division by zero.
					while (true) {
						// No pair matched, so the level is clamped: at or below the first observed
						// value it takes the first target, otherwise the target from
						// MiscUtils.getFromEnd(points, 1). An empty list makes points.get(0)
						// throw.
						if (index >= points.size() - 1) {
							if (level <= points.get(0).observed) {
								targetLevel = points.get(0).target;
								break;
							}
							targetLevel = ((CurvePoint) MiscUtils.getFromEnd(points, 1)).target;
							break;
						}
						CurvePoint from = points.get(index);
						index++;
						CurvePoint to = points.get(index);
						float fromObserved = from.observed;
						if (level >= fromObserved) {
							float toObserved = to.observed;
							if (level <= toObserved) {
								float range = toObserved - fromObserved;
								float fraction = range != 0.0F ? (level - fromObserved) / range : 0.0F;
								float fromTarget = from.target;
								targetLevel = (to.target - fromTarget) * fraction + fromTarget;
								break;
							}
						}
					}
				} else {
					targetLevel = (float) requested;
				}
				AppLog.tag("UBK_Volume")
				.debug("setBrightness %s %s", requested, targetLevel);
				AppLog.tag("UBK_Volume")
				.debug("Calibration %s",
					((ArrayList<CurvePoint>)view.brightnessCurve.points)
					.stream()
					.map(it -> String.format(
						"cible %.1f%%  ->  observé %.1f%%\n", 
						it.target,
						it.observed))
					.collect(java.util.stream.Collectors.joining())
				);
				AppLog.tag("UBK_Volume")
				.debug("Calibration monotone = %s", view.brightnessCurve.isMonotone());
				
				// Rounded to an int before being written to the system screen_brightness setting.
				int brightness = GraphicUtil.roundToInt(targetLevel);
                SettingsWriter.putSystemInt(BrightnessManager.getAccess(view.brightnessHelper), context, "screen_brightness", brightness);
			}

			AppLog.tag("UBK_Volume").debug("brightness %s", volume);
			return;
		}

		AppLog.tag("UBK_Volume").debug("volume %s", volume);
		
		// The AudioManager is fetched lazily and cached on the slider for later calls.
		if (view.audioManager == null) {
			view.audioManager = (AudioManager) 
				context.getSystemService(Context.AUDIO_SERVICE);
		}
		if (view.audioManager != null) {
			final int maximum = view.audioManager
				.getStreamMaxVolume(view.streamType);
			final int preferredMinimum = 
				(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? 
				view.audioManager.getStreamMinVolume(view.streamType) : 0;
			// Clamps the request into the stream's range: volume 20 with maximum 15 and minimum 1
			// gives 15, and volume 0 gives 1. effectiveMinimum is the final clamped value.
			int effectiveMaximum = 
				Math.min(volume, maximum);
			int effectiveMinimum = 
				Math.max(preferredMinimum, effectiveMaximum);
			int currentVolume = 
				view.audioManager.getStreamVolume(view.streamType);
			// Skips setStreamVolume when the stream is already at that level, avoiding a redundant
			// change and vibration.
			if (currentVolume != effectiveMinimum) {
				view.audioManager.setStreamVolume(view.streamType, effectiveMinimum, AudioManager.FLAG_VIBRATE);
			}
		}
	}

	public void focusAndShowKeyboard() {
		final View view = (View)target;
		if (view == null) return;

		View viewToFocus = view;
		// A text editor, or a view in edit mode, takes focus itself. Otherwise the view already
		// focused in the window is used, with the content root as a last fallback.
		if (view.isInEditMode()
			|| view.onCheckIsTextEditor())
			viewToFocus.requestFocus();
		else
			viewToFocus =
				view.getRootView().findFocus();
		if (viewToFocus == null) {
			viewToFocus =
				view.getRootView()
				.findViewById(android.R.id.content);
		}

		if (viewToFocus != null) {
			// The keyboard request is posted only when the window has focus; otherwise nothing is
			// shown.
			if (viewToFocus.hasWindowFocus()) {
				viewToFocus.post(new ShowKeyboardRunnable(viewToFocus, 0));
			}
		}
	}

	public void hideKeyboard() {
		var view = (View)target;
		if (view == null) return;
		var imm =
			(InputMethodManager)
			view.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard using the target's window token.
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
}
