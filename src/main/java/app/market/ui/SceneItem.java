/*
 * Immutable value holder: the constructor sets all three public final fields once, and nothing can
 * change them afterwards.
 */
package app.market.ui;

import androidx.annotation.DrawableRes;

/**
 * One carousel page: image, title and description.
 */
public class SceneItem {
    /**
     * Lint checks that callers pass a drawable resource id here.
     */
    @DrawableRes
    public final int imageResId;
    public final String title;
    public final String description;

    public SceneItem(@DrawableRes int imageResId, String title, String description) {
        this.imageResId = imageResId;
        this.title = title;
        this.description = description;
    }
}
