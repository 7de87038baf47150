/*
 * Imports saved settings in the background from a stream, reading either a zip archive or a binary
 * preference file, while a progress dialog is shown. On success it shows a toast, sends the
 * restart action to AccessibleService and posts a DispatchRunnable one second later; on failure it
 * shows an error toast. The fragment is held weakly so a pending task does not keep it alive, and
 * results are reported only while the fragment is still added.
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

import np.NPFog;

public final class ArchiveImportTask extends AsyncTask<InputStream, Void, Boolean> {

    public final WeakReference<BasePreferenceFragment> fragmentRef;
    public final ProgressDialog progressDialog;
    /**
     * True selects the zip import; false selects the binary preference import.
     */
    public final boolean unzip;

    public ArchiveImportTask(BasePreferenceFragment f, boolean unzip) {

        this.fragmentRef = new WeakReference<>(f);

        // The dialog is built from the fragment's activity at construction time, shown in
        // onPreExecute and dismissed in onPostExecute.
        progressDialog = new ProgressDialog(f.getActivity());

        this.unzip = unzip;
    }

    /**
     * Shows the progress dialog with a loading message
     */
    @Override
    public final void onPreExecute() {

        progressDialog.setMessage(fragmentRef.get().getString(NPFog.d(2131187670)));
        progressDialog.show();
    }

    @Override
    public final Boolean doInBackground(InputStream... args) {
        boolean success = false;
        InputStream inputStream = null;

        // short delay before the import starts
        try {
            // An interrupt during this wait makes the import report failure.
            Thread.sleep(1000);
            // Only the first stream passed to execute is read.
            inputStream = args[0];
            if (unzip) {
                Context context = fragmentRef.get().context;
                try {
                    BitmapWriter.deleteFiles(BitmapWriter.getDirectory(context, "zip"), null);
                    success = PreferencesUtil.importFromZip(context, inputStream);
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                success = PreferencesUtil.importPreferencesFromBin(fragmentRef.get().context, inputStream);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            success = false;
        } finally {
            // The stream is closed here on every path, including an interrupted wait.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return success;
    }

    /**
     * After completing background task report the result and dismiss the progress dialog
     */
    @Override
    public final void onPostExecute(Boolean success) {
        // The weak reference may have been cleared, or the fragment detached, by now; in either
        // case no toast is shown and the dialog is not touched.
        if (fragmentRef.get() != null && fragmentRef.get().isAdded()) {

            if (success) {
                UbkUtil.showToastResource(fragmentRef.get().requireActivity(),
                        2131952103, Toast.LENGTH_LONG);
                Context context = fragmentRef.get().context;
                Intent intent = new Intent(context, AccessibleService.class)
                        .setAction("eu.galsano.accessibilityservice.action.RESTART");
                AppUtil.startServiceWrapper(context, intent);
                // The restart intent goes out first, and DispatchRunnable with code 18 runs one
                // second later on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(18, this), 1000);
            } else {
                UbkUtil.showToastResource(fragmentRef.get().requireActivity(),
                        2131953240, Toast.LENGTH_LONG);
            }

            // dismiss the progress dialog
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }
}
