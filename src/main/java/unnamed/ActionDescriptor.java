/*
 * Builds an immutable action description with the default mode and an empty extras map; only id
 * stays writable after construction.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ActionDescriptor {
    public final String name;
    public final String label;
    public final DescriptorOptions mode;
    public final Map extras;
    public final Set tags;
    public Integer id;
    public final Set frozenTags;

    public ActionDescriptor(String name, String label, Set tags) {
        // A null tag set becomes the empty set; otherwise tags is a read-only view that still
        // shows later changes to the caller's set.
        this.tags = (tags == null) ? Collections.EMPTY_SET : Collections.unmodifiableSet(tags);
        this.extras = Collections.emptyMap();
        this.name = name;
        this.label = label;
        mode = DescriptorOptions.DEFAULT;
        Set<String> s = new HashSet<>(this.tags);
        // extras is always empty here, so nothing is merged in
        Iterator iterator = extras.values().iterator();
        if (iterator.hasNext()) {
            throw CommonUtils.unexpectedElement(iterator);
        }
        // Unlike tags, this copy does not follow the caller's set.
        frozenTags = Collections.unmodifiableSet(s);
    }
}
