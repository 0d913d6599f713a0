package listener;

/**
 * InputNameDialog's OK with a non-empty name.
 */
public interface NameListener {
    void onNameConfirmed(String name);
}
