/*
 * Restores app preferences in the background from one input stream, read either as a zip archive
 * or as a binary preferences file, while a progress dialog is shown. The fragment is held through
 * a WeakReference, and the background and post-execute steps check that it is still there before
 * using it. On success the task shows a toast, sends the restart action to AccessibleService and
 * posts a delayed DispatchTask; on failure it shows an error toast.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import eu.galsano.ubktouch.service.AccessibleService;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

public final class ImportPreferencesTask extends AsyncTask<InputStream, Void, Boolean> {
    public final WeakReference<TipsFragment> activityRef;
    public final ProgressDialog progressDialog;
    public final boolean importZip;

    public ImportPreferencesTask(TipsFragment activity, boolean zip) {
        this.activityRef = new WeakReference<>(activity);
        this.progressDialog = new ProgressDialog(activity.getActivity());
        this.importZip = zip;
    }

    @Override
    public final void onPreExecute() {
        // Runs on the main thread before doInBackground and expects the fragment to still be
        // reachable.
        String message = this.activityRef.get().getString(StringResources.import_preferences_please_wait);
        this.progressDialog.setMessage(message);
        this.progressDialog.show();
    }

    @Override
    public final Boolean doInBackground(InputStream... streams) {
        InputStream stream = null;
        try {
            // Waits one second before importing; an interrupt during the wait makes the task
            // report failure.
            Thread.sleep(1000L);
            boolean imported = false;
            stream = streams[0];
            Boolean output;
            TipsFragment fragment = this.activityRef.get();
            // When the fragment has already been collected, the task reports failure without
            // importing, and the finally block still closes the stream.
            if (fragment == null) {
                return false;
            }
            if (this.importZip) {
                Context context = fragment.context;

                try {
                    // Clear the zip working directory before restoring
                    BitmapWriter.deleteFiles(BitmapWriter.getDirectory(context, "zip"), null);
                    imported = PreferencesUtil.importFromZip(context, stream);
                    stream.close();
                } catch (IOException e) {
                    // An IOException while clearing or importing is only logged and leaves
                    // imported false, so the task reports failure.
                    e.printStackTrace();
                }

                output = imported;
            } else {
                output = PreferencesUtil.importPreferencesFromBin(fragment.context, stream);
            }

            return output;
        } catch (InterruptedException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closes the stream on every exit path, including the early return and the zip branch,
            // which has already closed it.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onPostExecute(Boolean status) {
        // UI work happens only while the fragment is still reachable and attached.
        if (this.activityRef.get() != null && this.activityRef.get().isAdded()) {
            if (status) {
                UbkUtil.showToastResource(this.activityRef.get().requireActivity(), StringResources.file_has_been_successfully_imported, Toast.LENGTH_LONG);
                Context context = this.activityRef.get().context;
                Intent intent = (new Intent(context, AccessibleService.class)).setAction("eu.galsano.accessibilityservice.action.RESTART");
                AppUtil.startServiceWrapper(context, intent);
                (new Handler(Looper.getMainLooper())).postDelayed(new DispatchTask(18, this), 1000L);
            } else {
                UbkUtil.showToastResource(this.activityRef.get().requireActivity(), StringResources.unable_to_import_the_file, Toast.LENGTH_LONG);
            }

            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }

        }
    }
}
