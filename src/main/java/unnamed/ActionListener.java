package unnamed;

/**
 * An interface for processing simple commands.
 *
 */
public interface ActionListener {

    /**
     * Processes a command.
     */
    void onAction();
}
