package fenvetia.igstalk.mystalker.util;

import android.app.Activity;
import android.view.View;

public class Tools {

    /**
     * Clears the light-status-bar flag, so the status bar icons draw light on a dark background.
     */
    public static void clearSystemBarLight(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
