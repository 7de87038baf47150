package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzfv;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.behavior.SwipeDismissBehavior;
import eu.galsano.ubktouch.ui.settings.TipProgramActivity;
import eu.galsano.ubktouch.util.SettingsWriter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

/*
 * Library internals copied into ViewDelegate (the compat insets-controller wrapper, a protobuf
 * message writer, a collapsing-toolbar insets listener and the swipe-dismiss behaviour's drag
 * callback): nothing in the app starts these roles, and they name library internals that are not
 * in the tree. Moved unchanged out of ViewDelegate; this file stays out of the build.
 */
final class ViewDelegateLibraryCopies {
	/**
	 * On API 30 and above the view goes into a KeyboardController. Below that it is wrapped in a
	 * ViewDelegate whose target is the view itself.
	 */
	public ViewDelegate(View view) {
		if (Build.VERSION.SDK_INT >= 30) {
			KeyboardController controller = new KeyboardController(view);
			controller.view = view;
			target = controller;
		}
		else target = new ViewDelegate((Object) view);
	}

	/**
	 * The field number and 2 are written first, then the serialized size, then the message body
	 * through the schema. The size must be written before the body.
	 */
	public void writeMessage
	(int fieldNumber, Object value, a92 schema)
	throws zzfv
	{
		var output = ((g82)target);
		var message = ((SerializedSizer)value);
		output.b(fieldNumber, 2);
		output.d(message.getSerializedSize(schema));
		schema.bgdu(message, this);
	}

	@Override
	public w22 onApplyWindowInsets
	(View v, w22 insets) {
		var layout = ((SubtitleCollapsingToolbarLayout)target);
		var oldInsets = layout.getFitsSystemWindows()
			? insets : null;
		if (!Objects.equals(layout.u, oldInsets)) {
			layout.u = oldInsets;
			layout.requestLayout();
		}
		return insets.xwzp.nvkl();
	}

	@Override
	public boolean accept(View child) {
		var behavior = ((SwipeDismissBehavior)target);
		if (!behavior.p(child)) return false;
		boolean isRtl =
			child.getLayoutDirection()
			== View.LAYOUT_DIRECTION_RTL;
		int direction = behavior.a;
		int endAlphaSwipeDistance;
		// Direction 0 in RTL or 1 in LTR shifts left by the width; every other case shifts right.
		// For example, a width of 300 gives -300 or +300.
		if ((direction == 0 && isRtl)
		|| (direction == 1 && !isRtl)) {
			endAlphaSwipeDistance = -child.getWidth();
		} else {
			endAlphaSwipeDistance = child.getWidth();
		}
		child.offsetLeftAndRight(endAlphaSwipeDistance);
		child.setAlpha(0f);
		if (behavior.bgdu != null)
			behavior.bgdu.dismissView(child);
		return true;
	}
}
