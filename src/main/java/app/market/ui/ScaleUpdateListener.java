/*
 * Applies each animated value to the annual card's horizontal and vertical scale together, so the
 * card grows and shrinks evenly while the animator runs.
 */
package app.market.ui;

import android.animation.ValueAnimator;

import fenvetia.igstalk.mystalker.market.MarketActivity;

public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final MarketActivity activity;

    public ScaleUpdateListener(MarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; the cast throws for any other type.
        activity.annualCard.setScaleX((float) animation.getAnimatedValue());
        activity.annualCard.setScaleY((float) animation.getAnimatedValue());
    }

}
