package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;

/**
 * Holder that a screen keeps for the object it was made for (SettingsFragment, JsonFilesDialog).
 */
public final class MenuDismisser {
    public final Object owner;

    public MenuDismisser(Object owner) {
        this.owner = owner;
    }

    /**
     * Offers file to the apps that can receive it (the owner is a fragment), through the app's
     * file provider; callback hears the file once offered, or the error.
     */
    public void shareFile(File file, FileCallback callback) {
        Context context = ((Fragment) owner).requireContext();
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".eu.galsano.ubktouch.fileprovider", file);
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("application/octet-stream")
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            ((Fragment) owner).startActivity(Intent.createChooser(send, file.getName()));
            callback.onFileReady(file);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            callback.onError(new IOException(e));
        }
    }
}
