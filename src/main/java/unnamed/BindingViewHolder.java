/*
 * Abstract view holder that passes its view, count and component to BindingBase; DEFAULT_TYPE is
 * 0.
 */
package unnamed;

import android.view.View;

public abstract class BindingViewHolder
extends BindingBase {
    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
    }

    public BindingViewHolder(View view, int count, Object component) {
        super(view, count, component);
    }
}
