/*
 * Tracks pooling listeners per view in a ListenerHolder stored under a view tag, and disposes them
 * in bulk. getListenerHolder creates and attaches a holder on first access, so disposeAll leaves
 * every view it visits with a holder even if it had none before.
 */
package unnamed;

import androidx.customview.poolingcontainer.R;

import android.view.View;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class PoolingContainerHelper {
    public static final int listenerHolderTagKey = R.id.pooling_container_listener_holder_tag;
    public static final int isPoolingContainerTagKey = R.id.is_pooling_container_tag;

    public static final ListenerHolder getListenerHolder(View view) {
        ListenerHolder listenerHolder = (ListenerHolder) view.getTag(listenerHolderTagKey);
        if (listenerHolder == null) {
            listenerHolder = new ListenerHolder();
            view.setTag(listenerHolderTagKey, listenerHolder);
        }
        return listenerHolder;
    }

    public static final void disposeAll(final View view) {
        // Walks every view produced by the sequence built from view, reading each one's listener
        // list through getListenerHolder.
        SequenceIterator it = BitmapWriter.iterate(new ViewSequenceBuilder(view, null));
        while (it.hasNext()) {
            // The list keeps its entries after their handles are disposed; only dispose is called
            // on them.
            ArrayList arrayList = getListenerHolder((View) it.next()).listeners;
            // listeners are released in reverse order of registration
            for (int lastIndex = CollectionsKt.getLastIndex(arrayList); -1 < lastIndex; lastIndex--) {
                ((PoolingListener) arrayList.get(lastIndex)).handle.dispose();
            }
        }
    }
}
