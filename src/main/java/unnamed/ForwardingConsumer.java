package unnamed;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

import org.apache.commons.collections4.properties.OrderedProperties;

/**
 * A Consumer whose action is chosen by the kind given at construction: kind 0 forwards to
 * the OrderedProperties helper with the given BiConsumer, any other kind links the accepted
 * item to the target and stores the target in the payload array.
 */
public final class ForwardingConsumer implements Consumer {
    public final int kind;
    public final Object target, payload;

    public ForwardingConsumer(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object t) {
        // Kind 0 needs target to be an OrderedProperties and payload a BiConsumer; other types
        // fail the cast.
        switch (kind) {
            case 0:
                OrderedProperties.xwzp((OrderedProperties) target, (BiConsumer) payload, t);
                break;
            // Sets the accepted item as the target's sub-item, then stores target in slot 0 of the
            // payload array.
            default:
                ((MenuItem2) target).subItem = (MenuItem2) t;
                (((MenuItem2[]) payload)[0]) = (MenuItem2) target;
                break;
        }
    }
}
