package listener;

/**
 * The two buttons of OperationTipsDialog.
 */
public interface OperationListener {
    void confirm();

    void cancel();
}
