/*
 * Hands wrapped content to a view's receive-content handling and reports which MIME types a view
 * accepts.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ContentReceiverUtils {
    public static ContentInfoHolder performReceiveContent(View view, ContentInfoHolder payload){
        ContentInfo i = payload.delegate.getContentInfo();
        Objects.requireNonNull(i);
        ContentInfo r = view.performReceiveContent(i);
        // A null result means the view consumed everything; the same instance returns the original
        // holder, and any other remainder is rewrapped.
        return r == null ? null : (r == i ? payload : new ContentInfoHolder(new MultiTypeDelegate(r)));
    }

    public static String[] getReceiveMimeTypes(final View view) {
        return view.getReceiveContentMimeTypes();
    }
}
