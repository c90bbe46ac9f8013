package views;

/**
 * Hears the app detail view: its close button and its other events ("click", "background", ...).
 */
public interface DetailActionListener {
    void onClose();

    void onEvent(String event);
}
