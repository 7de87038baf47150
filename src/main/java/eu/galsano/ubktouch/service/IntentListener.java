/*
 * Intent service that relays each incoming intent to AccessibleService on its worker thread. It
 * copies the action and the numbered-action extra, and marks the forwarded intent as coming from a
 * shortcut.
 */
package eu.galsano.ubktouch.service;

import android.app.IntentService;
import android.content.Intent;

import unnamed.AppUtil;

public class IntentListener extends IntentService {

    public IntentListener() {
        super("HelloIntentService");
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        if (intent != null) {
            // A missing number extra defaults to 0, and the forwarded intent then carries that 0
            // explicitly.
            int numAction = intent.getIntExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", 0);
            switch (intent.getAction()) {
                case "eu.galsano.accessibilityservice.action.CUSTOM":
                case "eu.galsano.accessibilityservice.action.RECORD":

                    AppUtil.startServiceWrapper(this, new Intent(this, AccessibleService.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", numAction).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_FROM_SHORCUT", true).setAction(intent.getAction()));
                    break;
                // Every other action is forwarded the same way as CUSTOM and RECORD.
                default:

                    AppUtil.startServiceWrapper(this, new Intent(this, AccessibleService.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", numAction).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_FROM_SHORCUT", true).setAction(intent.getAction()));

            }
        }
    }
}
