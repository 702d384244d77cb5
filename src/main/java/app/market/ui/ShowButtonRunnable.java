/*
 * Makes the given image button visible when run, for example when posted with a delay; the
 * activity argument is not kept.
 */
package app.market.ui;

import android.view.View;
import android.widget.ImageButton;

import fenvetia.igstalk.mystalker.market.MarketActivity;

public class ShowButtonRunnable implements Runnable {

    public final ImageButton button;

    public ShowButtonRunnable(MarketActivity activity, ImageButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        button.setVisibility(View.VISIBLE);
    }
}
