package adcallback;

/**
 * Told when the user quits from the exit ad dialog.
 */
public interface ExitListener {

    void onExit();
}
