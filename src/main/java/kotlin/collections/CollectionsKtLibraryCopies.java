package kotlin.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import unnamed.ActionRunnable;
import unnamed.ArrayUtils;
import unnamed.MutableCollectionFunction;

/**
 * The app's shrunk copy of the Kotlin library's collections facade, under its short method
 * names. Under its own name it hid the library's CollectionsKt from every caller of the real
 * functions, so it was moved here unchanged; this file stays out of the build.
 */
public final class CollectionsKtLibraryCopies extends CollectionsKt___CollectionsKt {
    private CollectionsKtLibraryCopies() {
    }

    public static void b(MutableCollectionFunction iterable, ActionRunnable function1) {
        CollectionsKt__MutableCollectionsKt.retainAll(iterable, function1);
    }

    public static void nvkl(java.util.AbstractCollection collection, List list) {
        CollectionsKt__MutableCollectionsKt.addAll(collection, list);
    }

    public static void a(ArrayList arrayList) {
        // Throws NoSuchElementException on an empty list.
        CollectionsKt__MutableCollectionsKt.removeLast(arrayList);
    }

    public static List bgdu(List list) {
        // Drops the first element; an empty list gives an empty list.
        return CollectionsKt___CollectionsKt.drop(list, 1);
    }

    public static List c(ArrayList arrayList, ArrayUtils comparator) {
        // Returns a new sorted list; the input keeps its order.
        return CollectionsKt___CollectionsKt.sortedWith(arrayList, comparator);
    }

    public static Collection d(ArrayList arrayList, ArrayList destination) {
        return CollectionsKt___CollectionsKt.toCollection(arrayList, destination);
    }

    public static Set e(ArrayList arrayList) {
        // Drops duplicates and keeps first-seen order.
        return CollectionsKt___CollectionsKt.toSet(arrayList);
    }

    public static List f(List list, ArrayList other) {
        // The result is as long as the shorter list.
        return CollectionsKt___CollectionsKt.zip(list, other);
    }

    public static List mpow(Collection collection, List list) {
        return CollectionsKt___CollectionsKt.plus(collection, list);
    }

    public static List cjea(List list, Object obj) {
        // Removes only the first element equal to obj.
        return CollectionsKt___CollectionsKt.minus(list, obj);
    }

    public static int tfhs(Iterable iterable) {
        // Gives the size for a Collection, otherwise 10 as a capacity guess.
        return CollectionsKt__IterablesKt.collectionSizeOrDefault(iterable, 10);
    }
}
