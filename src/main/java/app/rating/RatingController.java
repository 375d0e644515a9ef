package app.rating;

import android.app.Activity;

/**
 * Holds the activity the rating dialog's buttons act for.
 */
public final class RatingController {
    public Activity activity;

    public RatingController(int kind) {
    }
}
