/*
 * Pairs an owning activity with a growable list of entries and iterates directly over that list,
 * so iteration sees later additions and is subject to ArrayList's concurrent-modification checks.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class EntryList implements Iterable {
    public final ArrayList entries = new ArrayList();
    public final AppCompatActivity owner;

    public EntryList(AppCompatActivity owner) {
        this.owner = owner;
    }

    @Override
    public Iterator iterator() {
        return this.entries.iterator();
    }

}
