package app.calls;

import android.service.notification.StatusBarNotification;

import com.zentenix.notification.app2023.iphone14.services.NotificationService;

public final class NotificationTask implements Runnable {
    public final int kind;
    public final NotificationService service;
    public final StatusBarNotification notification;

    public NotificationTask(NotificationService service, StatusBarNotification notification, int i) {
        this.kind = i;
        this.service = service;
        this.notification = notification;
    }

    @Override
    public final void run() {
        // Kind 0 sends the broadcast with false. Kind 1 and any other value send it with true, so
        // the default branch behaves exactly like kind 1.
        switch (kind) {
            case 1:
                NotificationService notificationService = service;
                StatusBarNotification notification = this.notification;
                notificationService.sendNotificationBroadcast(notification, true);
                break;
            case 0:
                NotificationService notificationService2 = service;
                StatusBarNotification notification2 = this.notification;
                notificationService2.sendNotificationBroadcast(notification2, false);
                break;
            default:
                NotificationService notificationService3 = service;
                StatusBarNotification notification3 = this.notification;
                notificationService3.sendNotificationBroadcast(notification3, true);
        }
    }

}
