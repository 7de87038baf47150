package unnamed;

/**
 * A branch of TaskDispatcher that nothing reaches and that cannot compile here: the default of onActivityResult, a file export by activity result whose result class and holder members exist nowhere in the project. No TaskDispatcher is registered for it. Moved unchanged out of TaskDispatcher; this file stays out of the build.
 */
public abstract class TaskDispatcherOrphanBranches {
    public int kind;
    public Object target;

    public void onActivityResult(final Object o) {
        switch (kind) {
            default: {
                final ValueHolder holder = (ValueHolder) target;
                final ActivityResultData result = (ActivityResultData) o;
                // -1 is Activity.RESULT_OK. Any other result skips the copy but still clears the
                // pending file below.
                if (result.resultCode == -1) {
                    final Intent data = result.data;
                    if (data != null) {
                        final Uri data2 = data.getData();
                        if (data2 != null) {
                            final File file = (File) holder.attachment;
                            if (file != null) {
                                final FileCallback callback = (FileCallback) holder.quaternary;
                                final Fragment fragment = (Fragment) holder.primary;
                                // Both streams are closed even when the output stream could not be opened
                                try (OutputStream outputStream = fragment.requireContext()
                                        .getContentResolver()
                                        .openOutputStream(data2);
                                     InputStream inputStream = new FileInputStream(file)) {

                                    // openOutputStream can return null. Throwing here sends that
                                    // case through callback.onError like any other IO failure.
                                    if (outputStream == null) {
                                        throw new IOException("openOutputStream a retourné null");
                                    }

                                    // Copies in 8192-byte (8 KiB) chunks until read returns -1.
                                    byte[] buffer = new byte[8192];
                                    int bytesRead;

                                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                                        outputStream.write(buffer, 0, bytesRead);
                                    }

                                    // This runs inside the try, before the streams are closed.
                                    if (callback != null) {
                                        callback.onFileReady(file);
                                    }

                                } catch (IOException e) {

                                    if (callback != null) {
                                        callback.onError(e);
                                    }
                                }
                            }
                        }
                    }
                }

                // Cleared on every path, so a later result never reuses a stale file or callback.
                holder.attachment = null;
                holder.quaternary = null;
                break;
            }
        }
    }
}
