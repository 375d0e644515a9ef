/*
 * Runnable that hands one status-bar notification to the service's sendNotificationBroadcast, with
 * kind choosing the boolean argument.
 */
package app.calls;

import android.service.notification.StatusBarNotification;

import com.zentenix.notification.app2023.iphone14.services.NotificationService;

public final class NotificationTask implements Runnable {
    public final int kind;
    public final NotificationService service;
    public final StatusBarNotification notification;

    public NotificationTask(NotificationService service, StatusBarNotification notification, int kind) {
        this.kind = kind;
        this.service = service;
        this.notification = notification;
    }

    @Override
    public final void run() {
        // Only kind 0 passes false; kind 1 and every other value pass true, so kind 2 behaves like
        // kind 1.
        switch (kind) {
            case 1:
                service.sendNotificationBroadcast(notification, true);
                break;
            case 0:
                service.sendNotificationBroadcast(notification, false);
                break;
            default:
                service.sendNotificationBroadcast(notification, true);
        }
    }

}
