package app.db;

import androidx.room.k_2;

import java.util.Collections;
import java.util.IdentityHashMap;

public class TableObserverSet {
    /**
     * Uses an identity-based set, so elements compare by reference rather than equals.
     */
    public TableObserverSet(k_2 database) {
        Collections.newSetFromMap(new IdentityHashMap());
    }
}
