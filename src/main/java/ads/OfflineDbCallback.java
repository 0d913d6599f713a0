/*
 * Callback for obtaining the offline signal database. On success it runs the stored task against
 * the SQLiteDatabase; on failure, or when the task throws, it logs the message and continues.
 */
package ads;

import android.database.sqlite.SQLiteDatabase;

public final class OfflineDbCallback implements ResultCallback {

  public final DatabaseTask task;

  public OfflineDbCallback(OfflineSignalStore store, DatabaseTask task) {
    this.task = task;
  }

  @Override
  public final void onFailure(Throwable th) {
    // String.valueOf turns a null message into "null", so only an empty message takes the
    // prefix-only branch.
    String valueOf = String.valueOf(th.getMessage());
    AdLog.error(valueOf.length() != 0 ? "Failed to get offline signal database: ".concat(valueOf)
        : new String("Failed to get offline signal database: "));
  }

  @Override
  public final void onSuccess(Object obj) {
    SQLiteDatabase database = (SQLiteDatabase) obj;
    try {
      this.task.run(database);
    } catch (Exception e) {
      String valueOf = String.valueOf(e.getMessage());
      AdLog.error(valueOf.length() != 0 ? "Error executing function on offline signal database: ".concat(valueOf)
          : new String("Error executing function on offline signal database: "));
    }
  }
}
