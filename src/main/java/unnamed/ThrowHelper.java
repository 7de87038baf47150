package unnamed;

import com.google.android.gms.internal.play_billing.zzhb;

import eu.galsano.ubktouch.ui.settings.TipProgramActivity;

import java.io.FileNotFoundException;
import java.io.InvalidObjectException;
import java.lang.reflect.Type;
import java.util.concurrent.TimeoutException;

/**
 * Static throw helpers plus a tag-selected formatter. The shared instances use tags 8–12, so
 * accept takes its default branch for them.
 */
public final class ThrowHelper implements Formattable, ResultCallback, PairConsumer {
    public static final ThrowHelper STRING_FORMATTER = new ThrowHelper(8);
    public static final ThrowHelper TYPE_FORMATTER = new ThrowHelper(9);
    public static final ThrowHelper VALUE_FORMATTER = new ThrowHelper(10);
    public static final ThrowHelper TYPE_PRINTER = new ThrowHelper(11);
    public static final ThrowHelper TRACE_PRINTER = new ThrowHelper(12);
    public final int tag;

    public ThrowHelper(int i) {
        this.tag = i;
    }

    /**
     * Each helper always throws. Callers follow the call with an unreachable return.
     */
    public static void throwError(Object message, String msg) {
        throw new Error(new StringBuilder(msg).append(message).toString());
    }

    public static void throwFileNotFound(Object file, String msg) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(msg).append(file).toString());
    }

    public static void throwIllegalArgument(String msg) {
        throw new IllegalArgumentException(msg);
    }

    /**
     * The message is desc + i + "."; for example, "bad count " with 3 gives "bad count 3.".
     */
    public static void throwInvalidObject(int i, String desc) throws InvalidObjectException {
        throw new InvalidObjectException(new StringBuilder(desc).append(i).append('.').toString());
    }

    public static void throwSerializedError(String msg) throws zzhb {
        throw new zzhb(msg);
    }

    public static void throwStringIndex(String msg) {
        throw new StringIndexOutOfBoundsException(msg);
    }

    /**
     * The message reads "<what> for <owner>".
     */
    public static void throwTimeout(Object what, Object owner) throws TimeoutException {
        throw new TimeoutException(what + " for " + owner);
    }

    public static void throwUnchecked(Throwable e) {
        throw new RuntimeException(e);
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
    public final void onResult(CallbackResult result) {
        // Only reads a static field of TipProgramActivity
        int i = TipProgramActivity.DEFAULT_COUNT;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
