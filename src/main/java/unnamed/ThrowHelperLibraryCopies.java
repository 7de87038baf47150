package unnamed;

import com.google.android.gms.internal.play_billing.zzhb;

import eu.galsano.ubktouch.ui.settings.TipProgramActivity;

import java.lang.reflect.Type;

/**
 * Library internals merged into ThrowHelper: a tag-selected formatter (shared instances with tags
 * 8 to 12, so accept takes its default branch for them), a billing result callback and a billing
 * library's serialization error. Nothing in the app uses them and their types are missing. Moved
 * unchanged out of ThrowHelper; this file stays out of the build.
 */
public abstract class ThrowHelperLibraryCopies implements Formattable, ResultCallback, PairConsumer {
    public static final ThrowHelper STRING_FORMATTER = new ThrowHelper(8);
    public static final ThrowHelper TYPE_FORMATTER = new ThrowHelper(9);
    public static final ThrowHelper VALUE_FORMATTER = new ThrowHelper(10);
    public static final ThrowHelper TYPE_PRINTER = new ThrowHelper(11);
    public static final ThrowHelper TRACE_PRINTER = new ThrowHelper(12);
    public final int tag;

    public ThrowHelper(int i) {
        this.tag = i;
    }

    public static void throwSerializedError(String msg) throws zzhb {
        throw new zzhb(msg);
    }

    @Override // unnamed.PairConsumer
    public final void accept(Object obj, Object obj2) {
        try {
            switch (this.tag) {
                case 14:
                    ((Appendable) obj).append(TypeNames.format((Type) obj2));
                    return;
                default:
                    if (obj2 instanceof Type) {
                        ((Appendable) obj).append(TypeNames.format((Type) obj2));
                        return;
                    } else {
                        ((Appendable) obj).append(obj2.toString());
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Appendable.append may throw IOException. It is rethrown as is rather than wrapped,
            // so callers see the original exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.ResultCallback
    public final void onResult(DebugResponse result) {
        // Only reads a static field of TipProgramActivity
        int i = TipProgramActivity.DEFAULT_COUNT;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
