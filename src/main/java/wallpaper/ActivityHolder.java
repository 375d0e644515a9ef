/*
 * Immutable holder that carries one FullScreenViewActivity reference as an object.
 */
package wallpaper;

import com.zentenix.notification.app2023.iphone14.background.FullScreenViewActivity;

public final class ActivityHolder {
    public final FullScreenViewActivity activity;

    public ActivityHolder(FullScreenViewActivity activity) {
        this.activity = activity;
    }
}
