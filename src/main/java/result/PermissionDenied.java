package result;

/**
 * Runs when a permission is denied, with a launcher that opens the app's settings page so the user
 * can grant it there.
 */
public interface PermissionDenied<L> {
    void handle(L launcher);
}
