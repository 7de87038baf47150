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

/**
 * ViewDelegate's billing-connection role for TipProgramActivity: onEvent, on a finished setup,
 * queries the subscriptions through the billing client's own internals, and onComplete answers a
 * lost connection. Only TipProgramActivity builds this role, and nothing starts that older screen
 * (the hub starts ActivitySupportProgram, its live version); the billing internals exist nowhere
 * in the project. Moved unchanged out of ViewDelegate; this file stays out of the build.
 */
public abstract class ViewDelegateOrphanBranches {
	@Override
	public void onEvent(qk result) {
		// Any response code other than 0 is ignored and nothing is queried.
		if (result.responseCode == 0) {
			var activity = (TipProgramActivity)target;
			BillingConnection client = activity.billingClient;
			PurchasesListener listener = new SubscriptionsListener(activity);
			// Query subscriptions with a 30 s timeout; report a timeout result if nothing was scheduled
			if (BillingConnection.runAsync(
				new PurchasesQueryTask(client, listener, "subs"),
				30000L,
				new BillingTask(client, listener, 16),
				client.callbackHandler(),
				client.executorService()) == null) {
				// When nothing was scheduled, the listener is still called once with the timeout
				// result, so the caller is not left waiting.
				qk timeoutResult = client.timeoutResult();
				client.logFailure(zzjs.MISSING_RESULT_FROM_EXECUTE_ASYNC, 9, timeoutResult);
				listener.onPurchasesResult(timeoutResult, zzca.zzk());
			}
		}
	}

	@Override
	public void onComplete() {
		
	}
}
