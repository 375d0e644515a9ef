/*
 * Content observer that reacts to changes of the service's settings URI. When CallLogger reports
 * the feature disabled for the service, it stops the service's pending handler work and
 * unregisters the static settings observer.
 */
package app.calls;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.zentenix.notification.app2023.iphone14.services.MAccessibilityService;

import app.logging.CallLogger;

public final class SettingsObserver extends ContentObserver {
    public SettingsObserver(MAccessibilityService service, Handler handler) {
        super(handler);
        this.service = service;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        if (MAccessibilityService.settingsUri.equals(uri)) {
            if (!CallLogger.isEnabled(service)) {
                // Passing null drops every queued callback and message on that handler, not only
                // ones this class posted.
                service.handler.removeCallbacksAndMessages(null);

                try {
                    service.getContentResolver().unregisterContentObserver(MAccessibilityService.settingsObserver);
                    return;
                } catch (Throwable throwable) {
                    return;
                }
            }
        }

    }

    public final MAccessibilityService service;
}
