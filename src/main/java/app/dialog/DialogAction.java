/*
 * Callback a dialog button runs before the dialog is dismissed.
 */
package app.dialog;

public interface DialogAction {
    void onAction();
}
