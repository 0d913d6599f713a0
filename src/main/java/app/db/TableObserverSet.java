/*
 * Constructing it creates an identity-comparing set backed by an IdentityHashMap; the class
 * declares no fields or other members.
 */
package app.db;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.IdentityHashMap;

public class TableObserverSet {
    public TableObserverSet(RoomDatabase database) {
        Collections.newSetFromMap(new IdentityHashMap());
    }
}
