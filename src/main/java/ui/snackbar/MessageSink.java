/*
 * Single-method callback that receives a message text to display.
 */
package ui.snackbar;

public interface MessageSink {
    void show(CharSequence message);
}
