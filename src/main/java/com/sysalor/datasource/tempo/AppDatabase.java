/*
 * Abstract Room database type for the material, history, collect and work tables.
 */
package com.sysalor.datasource.tempo;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
}
