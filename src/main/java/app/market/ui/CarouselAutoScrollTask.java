/*
 * Advances the activity's carousel by one page each time a Timer fires it, wrapping from the last
 * page back to the first; the page change itself is posted to the UI thread.
 */
package app.market.ui;

import java.util.TimerTask;

import fenvetia.igstalk.mystalker.market.MarketActivity;

public class CarouselAutoScrollTask extends TimerTask {
    public final MarketActivity activity;

    public CarouselAutoScrollTask(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The Timer thread must not touch the pager: the page change runs on the UI thread.
        activity.runOnUiThread(this::advance);
    }

    private void advance() {
        // A tick is skipped while either the adapter or the pager is still null.
        if (activity.adapter != null && activity.viewPager != null) {
            int itemCount = activity.adapter.getItemCount();
            int currentItem = activity.viewPager.getCurrentItem();
            // For example, with 3 items the pages go 0→1, 1→2, and 2 wraps to 0.
            if (currentItem < itemCount - 1) {
                activity.viewPager.setCurrentItem(currentItem + 1);
            } else {
                activity.viewPager.setCurrentItem(0);
            }
        }
    }
}
