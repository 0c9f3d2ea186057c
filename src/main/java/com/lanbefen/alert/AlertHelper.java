package com.lanbefen.alert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows a message in a dialog with an OK button. The title tells the kind of message, so an
 * error and a success read differently.
 */
public class AlertHelper {

    Context context;

    public AlertHelper(Context context) {
        this.context = context;
    }

    public void showAlert(String message) {
        show("Alert", message);
    }

    /**
     * showMessage and showDialog give the same "Message" title, and showError and showErrorMessage
     * the same "Error" title.
     */
    public void showMessage(String message) {
        show("Message", message);
    }

    public void showDialog(String message) {
        show("Message", message);
    }

    public void showError(String message) {
        show("Error", message);
    }

    public void showErrorMessage(String message) {
        show("Error", message);
    }

    public void showSuccess(String message) {
        show("Success", message);
    }

    private void show(String title, String message) {
        // A dialog cannot be attached to a screen that is already closing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Back and outside taps do not close it, so only OK does, and its null listener just
        // dismisses.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show();
    }
}
