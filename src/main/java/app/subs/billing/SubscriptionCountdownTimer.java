/*
 * Counts down for the abonetry screen. On each tick it stores the remaining milliseconds on the
 * screen and shows them as minutes and seconds; when time runs out it finishes the screen.
 */
package app.subs.billing;

import android.os.CountDownTimer;

import java.util.Locale;

import fenvetia.igstalk.mystalker.subs.abonetry;

public class SubscriptionCountdownTimer extends CountDownTimer {
    public final abonetry screen;

    public SubscriptionCountdownTimer(abonetry screen, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.screen = screen;
    }

    @Override
    public void onFinish() {
       // When time runs out the screen closes.
       screen.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        screen.trialDurationMillis = millisUntilFinished;
        // Integer division drops partial seconds: 125,999 ms becomes 125 s, which shows as 02:05.
        int seconds = (int) (millisUntilFinished / 1000);
        int minutes = seconds / 60;
        seconds = seconds % 60;
        screen.timerText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
    }
}
