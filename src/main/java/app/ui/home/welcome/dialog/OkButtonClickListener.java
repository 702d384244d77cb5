package app.ui.home.welcome.dialog;

import android.app.Dialog;

import app.ui.listeners.DismissClickListener;

/**
 * The welcome dialog's OK: closes the dialog.
 */
public final class OkButtonClickListener extends DismissClickListener {

    public OkButtonClickListener(Dialog dialog) {
        super(dialog);
    }
}
