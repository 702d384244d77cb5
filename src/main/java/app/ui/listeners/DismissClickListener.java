/*
 * Dismisses the dialog given at construction on any click, ignoring which view was clicked;
 * onClick is final, so subclasses keep this.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
