/*
 * Watches the parent directory of a file for moves, creation and deletion. It calls server.exit
 * when the watched directory itself is deleted or when an event names the file.
 */
package unnamed;

import android.os.FileObserver;

import com.topjohnwu.superuser.internal.RootServiceServer;

import java.io.File;

public final class PackageFileObserver extends FileObserver {
  public final RootServiceServer server;
  public final String fileName;

  public PackageFileObserver(final RootServiceServer server, final File file) {
    super(file.getParent(), MOVED_FROM | MOVED_TO | CREATE | DELETE | DELETE_SELF);
    this.server = server;
    file.getParent();
    this.fileName = file.getName();
  }

  @Override
  public final void onEvent(final int event, final String path) {
    // 1024 is DELETE_SELF. The path is relative to the watched directory, so it is compared with
    // the bare file name.
    if (event == 1024 || fileName.equals(path)) {
      server.exit("Package updated");
    }
  }
}
