package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.util.function.Supplier;

/** Loads the custom icon stored under a hash name (AppUtil.loadItemIconAsync); null when there is none. */
public final class HashIconSupplier implements Supplier<Drawable> {
    public final Context context;
    public final String hash;

    public HashIconSupplier(Context context, String hash) {
        this.context = context;
        this.hash = hash;
    }

    @Override
    public Drawable get() {
        File iconFile = AppUtil.getHashIconFile(context, hash);
        return iconFile.exists() ? AppInfoLoader.decodeBitmapDrawable(context, iconFile.getPath(), AppUtil.iconSizePx, AppUtil.iconSizePx) : null;
    }
}
