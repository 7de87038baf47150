/*
 * Loader state with two separate setups. The asset constructor stores an executor, a consumer, an
 * asset name and file, and picks a byte table by API level. The Context constructor stores the
 * application context in the executor field and starts a WorkerThread. normalizeName is a
 * standalone static helper.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.text.Normalizer;
import java.util.Locale;
import java.util.concurrent.Executor;

public final class ResourceLoader {
    /**
     * Holds an Executor after the asset constructor, but the application Context after the Context
     * constructor.
     */
    public final Object executor;
    public Serializable assetName;
    public Serializable assetFile;
    public Cloneable fontTable;
    public Object listener;
    public Object pendingValue;
    public Object loaderState;
    public boolean initialized;
    public static ResourceLoader INSTANCE;

    public ResourceLoader(AssetManager assetManager, Executor executor, IndexedValueConsumer indexedValueConsumer, String str, File file) {
        this.initialized = false;
        this.executor = executor;
        this.listener = indexedValueConsumer;
        this.assetName = str;
        this.assetFile = file;
        int i = Build.VERSION.SDK_INT;
        byte[] version;
        // API 31 and up share one table, levels 24 to 30 map onto four other tables by range, and
        // below 24 the table is null.
        if (i >= 31) {
            version = ByteArrays.forApi31;
        } else {
            switch (i) {
                case 24:
                case 25:
                    version = ByteArrays.forApi24;
                    break;
                case 26:
                    version = ByteArrays.forApi26;
                    break;
                case 27:
                    version = ByteArrays.forApi27;
                    break;
                case 28:
                case 29:
                case 30:
                    version = ByteArrays.forApi28;
                    break;
                default:
                    version = null;
                    break;
            }
        }
        this.fontTable = version;
    }

    public ResourceLoader(Context context) {
        this.executor = context.getApplicationContext();
        this.initialized = false;
        ReviewCallback handler = new ReviewCallback(10);
        IconLoadTask reader = new IconLoadTask(this, 0);
        MultiTypeListener callback = new MultiTypeListener(17, this);
        Thread thread = new WorkerThread(handler, reader, callback);
        handler.thread = thread;
        thread.start();
        this.loaderState = new ReviewCallback(10);
    }

    /**
     * Runs an ExecutorTask carrying the event type and data on the executor; this needs the asset
     * constructor, because the field is cast to Executor.
     */
    public void dispatchEvent(int eventType, Serializable data) {
        ((Executor) executor).execute(new ExecutorTask(eventType, 1, this, data));
    }

    public FileInputStream openAssetStream(AssetManager assets, String path) throws IOException {
        try {
            // Opens the asset through its file descriptor; a FileNotFoundException ends in a null
            // result instead of being thrown, so callers must check for null.
            return assets.openFd(path).createInputStream();
        } catch (FileNotFoundException e) {
            String message = e.getMessage();
            if (message == null || !message.contains("compressed")) return null;
            return null;
        }
    }

    public static String normalizeName(String name) {
        // Lowercases with the root locale so the result does not depend on device language, trims,
        // then NFKD-decomposes so an accented letter becomes its base letter plus a mark; the loop
        // keeps only a-z and 0-9. For example, " Café-2 " becomes "cafe2".
        String normalized = Normalizer.normalize(name.toLowerCase(Locale.ROOT).trim(), Normalizer.Form.NFKD);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < normalized.length(); i++) {
            char ch = normalized.charAt(i);
            if ((ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9')) {
                sb.append(ch);
            }
        }
        return sb.toString();
    }
}
