/*
 * Broadcast receiver that, on the missing-permissions action, stores the current wall-clock time
 * in the shared PermissionState instance and ignores every other action.
 */
package eu.galsano.ubktouch.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.PermissionState;

public class PermissionUpdateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if ( "eu.galsano.ubktouch.setting.ACTION_MISSING_PERMISSIONS".equals(intent.getAction())) {
            PermissionState.INSTANCE.recordTime(System.currentTimeMillis());
        }
    }

}
