package app.ui.home.welcome.dialog;

import android.app.Dialog;
import android.view.View;

public final class OkButtonClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public OkButtonClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
