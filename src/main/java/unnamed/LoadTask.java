/*
 * Runs one FontLoader.load call as a Callable, and kind picks how the input is passed and how
 * failure is handled. Kind 0 treats the input as a single SourceItem and wraps it in a one-element
 * unmodifiable list. Any other kind casts the input to an ArrayList and turns any Throwable from
 * the load into FontSpec(-3).
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class LoadTask implements Callable {
    public final int kind;
    public final String key;
    public final Context context;
    public final Object input;
    public final int index;

    public LoadTask(String str, Context context, Object obj, int i, int i2) {
        this.kind = i2;
        this.key = str;
        this.context = context;
        this.input = obj;
        this.index = i;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        int i2 = this.index;
        Object obj = this.input;
        Context context = this.context;
        String str = this.key;
        switch (i) {
            case 0:
                SourceItem[] sourceItemArr = {(SourceItem) obj};
                ArrayList arrayList = new ArrayList(1);
                Object obj2 = sourceItemArr[0];
                // A null item throws NullPointerException here; kind 0 has no catch, so the
                // exception leaves call.
                Objects.requireNonNull(obj2);
                arrayList.add(obj2);
                return FontLoader.load(str, context, Collections.unmodifiableList(arrayList), i2);
            default:
                FontSpec fontSpec;
                try {
                    fontSpec = FontLoader.load(str, context, (ArrayList) obj, i2);
                } catch (Throwable unused) {
                    fontSpec = new FontSpec(-3);
                }
                return fontSpec;
        }
    }
}
