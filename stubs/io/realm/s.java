// Stand-in for the Realm query results (io.realm.RealmResults): a fixed list of the objects that
// matched a query in the in-memory store of io.realm.i.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class s<E extends q> {
    private final List<E> items;

    s(List<E> items) {
        this.items = new ArrayList<>(items);
    }

    /**
     * The first match, or null when nothing matched.
     */
    public E first() {
        // Realm's first() throws when empty instead.
        return items.isEmpty() ? null : items.get(0);
    }
}
