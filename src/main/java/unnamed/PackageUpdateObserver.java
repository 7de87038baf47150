package unnamed;

import android.os.FileObserver;

import com.topjohnwu.superuser.internal.RootServiceServer;

import java.io.File;

/**
 * Stops the root service when the watched package file is replaced or its folder is deleted.
 */
public final class PackageUpdateObserver extends FileObserver {

    public final String fileName;
    public final RootServiceServer service;

    public PackageUpdateObserver(RootServiceServer service, File source) {
        // Watches the parent folder rather than the file, so a file that is replaced or moved in
        // is still seen.
        super(source.getParent(), CREATE | DELETE | DELETE_SELF | MOVED_FROM | MOVED_TO);
        this.service = service;
        source.getParent();
        fileName = source.getName();
    }

    @Override
    public void onEvent(int event, String path) {
        // DELETE_SELF refers to the watched folder itself; any other event stops the service only
        // when it names the watched file.
        if (event != DELETE_SELF && !fileName.equals(path)) {
            return;
        }
        service.exit("Package updated");
    }

}
