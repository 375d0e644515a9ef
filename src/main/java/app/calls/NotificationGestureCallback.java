/*
 * Links a dispatched accessibility gesture to a follow-up action: once the gesture completes, the
 * receiver of the stored DelayedActionTask, as an MAccessibilityService, opens the task's argument
 * as a Notification.
 */
package app.calls;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;

import common.DelayedActionTask;
import com.zentenix.notification.app2023.iphone14.entity.Notification;
import com.zentenix.notification.app2023.iphone14.services.MAccessibilityService;

public final class NotificationGestureCallback extends AccessibilityService.GestureResultCallback {
    
    public final DelayedActionTask task;

    public NotificationGestureCallback(DelayedActionTask task) {
        this.task = task;
    }

    @Override
    public final void onCompleted(GestureDescription gestureDescription) {
        super.onCompleted(gestureDescription);
        // Both casts assume the task was built with that receiver and argument type, otherwise
        // they throw ClassCastException.
        MAccessibilityService service = (MAccessibilityService) this.task.receiver;
        service.openNotification((Notification) this.task.argument);
    }
}
