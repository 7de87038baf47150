/*
 * Static helpers, mostly short string concatenations that build preference keys and messages, plus
 * small map, iterator and list shortcuts. The key helpers append a setting's key and an index,
 * then write or remove that preference through PreferencesUtil and hand back a fresh StringBuilder
 * so the caller can build the next key. closeResource releases a resource according to its runtime
 * type, and shuts down executors other than the common pool while keeping the thread's interrupt
 * status.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.text.Html;
import android.widget.TextView;

import com.esotericsoftware.kryo.KryoException;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.preferences.AllPref;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class MiscUtils {
    public static String concatIntPrefix(int i, String prefix) {
        return new StringBuilder(prefix).append(i).toString();
    }

    public static String concatMixed(String s, int i, String s1, int i1) {
        return new StringBuilder(s).append(i).append(s1).append(i1).toString();
    }

    public static String concatThree(String s1, String s2, String s3) {
        return new StringBuilder(s1).append(s2).append(s3).toString();
    }

    /**
     * put replaces any list already stored under key; the new empty list is returned so the caller
     * can fill it in place.
     */
    public static ArrayList putNewList(Map map, Object key) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }

    public static ArrayList putNewListLinked(LinkedHashMap map, Object key) {
        ArrayList list = new ArrayList();
        map.put(key, list);
        return list;
    }

    public static StringBuilder concatStringsBuilder(String s, String s2, String s3) {
        return new StringBuilder(s).append(s2).append(s3);
    }

    public static String concatIntAndString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    /**
     * With a key "slot" and i = 3, removes the preference "slot3"; sb keeps its contents, so
     * callers carry on with the new empty builder that is returned.
     */
    public static StringBuilder commitKeyAndReset(AppSettings setting, StringBuilder sb, int i, SharedPreferences.Editor editor) {
        sb.append(setting.getKey());
        sb.append(i);
        PreferencesUtil.removePref(editor, sb.toString());
        return new StringBuilder();
    }

    /**
     * getClass only forces a NullPointerException for a null element (or IndexOutOfBoundsException
     * for a bad index); the exception is returned, not thrown, so the caller throws it.
     */
    public static ClassCastException failCastAt(ArrayList list, int i) {
        list.get(i).getClass();
        return new ClassCastException();
    }

    /**
     * Both getClass calls act as null checks and throw NullPointerException before the iterator is
     * made.
     */
    public static Iterator requireIterator(Iterable iterable, UnaryFunction generatorArray) {
        iterable.getClass();
        generatorArray.getClass();
        return iterable.iterator();
    }

    public static void closeResource(AutoCloseable second) throws Exception {
        // The parameter is typed AutoCloseable, so any non-null argument is closed here; a null
        // matches no branch and ends in IllegalArgumentException.
        if (second instanceof AutoCloseable) {
            second.close();
            return;
        }
        if (second instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) second;
            // The shared common pool is never shut down.
            if (executorService == ForkJoinPool.commonPool()) {
                return;
            }
            boolean isTerminated = executorService.isTerminated();
            if (isTerminated) {
                return;
            }
            executorService.shutdown();

            int i = 0;
            // Waits in one-day slices until the executor reports termination. The first interrupt
            // calls shutdownNow and is noted in i; later interrupts just lead to another wait.
            while (!isTerminated) {
                try {
                    isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException unused) {

                    if (i == 0){
                        executorService.shutdownNow();
                        i = 1;
                    }
                }
            }
            // Restores the interrupt that was swallowed while waiting, so the caller can still see
            // it.
            if (i != 0) {
                Thread.currentThread().interrupt();
                return;
            }
            return;
        }
        if (second instanceof TypedArray) {
            ((TypedArray) second).recycle();
        } else if (second instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) second).release();
        } else {
            if (!(second instanceof MediaDrm)) {
                throw new IllegalArgumentException();
            }
            ((MediaDrm) second).release();
        }
    }

    /**
     * Trace text is the class name followed by str2, e.g. a class a.B and ": x" give "a.B: x".
     */
    public static void addTraceName(Class clazz, StringBuilder sb, String str2, KryoException kryoex) {
        sb.append(clazz.getName());
        sb.append(str2);
        kryoex.addTrace(sb.toString());
    }

    public static void setHtmlText(String format,Object[] msg, int flags, TextView tv) {
        // The format is filled in first, so any HTML in msg is parsed as markup along with the
        // format itself.
        tv.setText(Html.fromHtml(String.format(format, msg), flags));
    }

    public static boolean isUnlocked(AllPref allPref) {
        return allPref.getMainPref().unlocked();
    }

    public static ClassCastException failCastNext(Iterator it) {
        it.next().getClass();
        return new ClassCastException();
    }

    /**
     * Joins elements with single spaces and no trailing space: ["a", "b"] gives "a b", an empty
     * list gives "". Each element must be a CharSequence or the cast throws.
     */
    public static String joinWithSpaces(List excludes) {
        StringBuilder sb = new StringBuilder();

        Iterator it = excludes.iterator();
        if (it.hasNext()) {
            while (true) {
                sb.append((CharSequence) it.next());
                if (!it.hasNext()) {
                    break;
                }
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * Writes the value under str through PreferencesUtil, then returns an empty builder for the
     * next key.
     */
    public static StringBuilder putPrefAndNewBuilder(int mainAutoHide, SharedPreferences.Editor editor, String str, boolean z) {
        PreferencesUtil.writePreference(editor, str, mainAutoHide, z);
        return new StringBuilder();
    }

    public static String appendTwoStrings(StringBuilder builder, String fieldName, String alternate) {
        builder.append(fieldName);
        builder.append(alternate);
        return builder.toString();
    }

    public static String appendSettingsKey(AppSettings ref, StringBuilder builder, int index) {
        builder.append(ref.getKey());
        builder.append(index);
        return builder.toString();
    }

    public static StringBuilder concatStringsBuilderInt(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    public static String concatIntToString(int i, String str, String str2) {
        return new StringBuilder(str).append(i).append(str2).toString();
    }

    /**
     * StringBuilder appends a null view as the text "null".
     */
    public static String concatObject(Object view, String s) {
        return new StringBuilder(s).append(view).toString();
    }

    /**
     * Counts from the end: index 1 gives the last element and index size gives the first; index 0
     * or a value above size throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList arrayList, int index) {
        return arrayList.get(arrayList.size() - index);
    }
}
