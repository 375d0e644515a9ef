/*
 * Broadcast receiver that keeps the service's island list, service.notifications, in step with
 * system events and with relayed notification intents. Kind 0 handles battery, ringer-mode,
 * Bluetooth ACL and screen or unlock broadcasts, adding or removing status entries typed
 * CAT_CHARGING, CAT_SILENT and TYPE_AIRBUDS and showing or hiding the island. Any other kind
 * accepts only the action "from_notification_service" plus the package name. It rebuilds a
 * Notification from the intent extras, then either merges it into a matching group entry, appends
 * it, or removes entries by key. It then decides whether to show the island, expand it or open the
 * call view, and refreshes both adapters.
 */
package app.calls;

import common.DelayedActionTask;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.zentenix.notification.app2023.iphone14.entity.AppDetail;
import com.zentenix.notification.app2023.iphone14.entity.Notification;
import com.zentenix.notification.app2023.iphone14.services.ActionParsable;
import com.zentenix.notification.app2023.iphone14.services.MAccessibilityService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class SystemEventReceiver extends BroadcastReceiver {
    /**
     * Kind 0 selects the system-event branch; every other value selects the relayed-notification
     * branch.
     */
    public final int kind;
    public final MAccessibilityService service;

    public SystemEventReceiver(MAccessibilityService service, int i) {
        this.kind = i;
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        MAccessibilityService service;
        // Raw list shared with the service and shown by its adapters; the casts below assume every
        // element is a Notification.
        ArrayList notifications;
        String notiKey;
        switch (kind) {
            case 0:
                service = this.service;
                notifications = service.notifications;
                // The action tests below are separate ifs, not an else chain, so each block runs
                // only for its own action. The Bluetooth block can return early; otherwise control
                // reaches the screen-state check at the end.
                if (intent.getAction().matches("android.intent.action.BATTERY_CHANGED")) {
                    // Despite its name, chargePlug holds the battery status. Values 2 and 5 are
                    // BATTERY_STATUS_CHARGING and BATTERY_STATUS_FULL. The -1 default for a
                    // missing extra, and every other status, go to the removal branch.
                    int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                    if (chargePlug == 2 || chargePlug == 5) {
                        boolean found = false;
                        int i = 0;
                        Notification charging = null;
                        // Only one CAT_CHARGING entry is kept, so reuse it if present. When none
                        // is found, i ends as the index the new entry is appended at, and the
                        // scroll below goes to it.
                        while (true) {
                            if (i >= notifications.size()) {
                                i = notifications.size();
                                break;
                            }
                            if (((Notification) notifications.get(i)).type.equals("CAT_CHARGING")) {
                                found = true;
                                charging = (Notification) notifications.get(i);
                                break;
                            }
                            i++;
                        }
                        if (!found) {
                            charging = new Notification("CAT_CHARGING", 0, 0);
                            notifications.add(charging);
                        }
                        // Property 4 is BATTERY_PROPERTY_CAPACITY, so a reading of 57 gives the
                        // text "57%". The BatteryManager is fetched through systemHelper.service,
                        // not through the receiver's context.
                        charging.tv_text = ((BatteryManager) ((MAccessibilityService) service.systemHelper.service).getSystemService("batterymanager")).getIntProperty(4) + "%";
                        charging.color = service.context.getColor(2131099836);
                        // Capacity is read a second time here. Below 100 picks the first title and
                        // 100 picks the second, so a full status with a reading of 99 still gets
                        // the first title.
                        if (((BatteryManager) ((MAccessibilityService) service.systemHelper.service).getSystemService("batterymanager")).getIntProperty(4) < 100) {
                            charging.tv_title = service.context.getString(2131951709);
                        } else {
                            charging.tv_title = service.context.getString(2131951784);
                        }
                        service.islandAdapter.notifyDataSetChanged();
                        if (!service.isIslandVisible()) {
                            service.showIsland();
                        }
                        // The scroll is skipped when the adapter is empty. Otherwise i is the
                        // reused entry's index or the index the new entry was appended at.
                        if (service.islandAdapter.getItemCount() > 0) {
                            service.islandRecyclerView.scrollToPosition(i);
                        }
                    } else {
                        // Not charging removes only the first CAT_CHARGING entry. If none exists
                        // the list is unchanged, but refreshIsland still runs.
                        int i = 0;
                        while (true) {
                            if (i >= notifications.size()) {
                                break;
                            }
                            Notification notix = (Notification) notifications.get(i);
                            if (notix.type.equals("CAT_CHARGING")) {
                                notifications.remove(notix);
                                break;
                            }
                            i++;
                        }
                        service.refreshIsland();
                    }
                }
                if (intent.getAction().matches("android.media.RINGER_MODE_CHANGED")) {
                    AudioManager audio = (AudioManager) ((MAccessibilityService) service.systemHelper.service).getSystemService("audio");
                    // A missing AudioManager gives 0, which equals RINGER_MODE_SILENT, so that
                    // case is treated as silent.
                    int n = audio != null ? audio.getRingerMode() : 0;
                    if (n == AudioManager.RINGER_MODE_SILENT || n == AudioManager.RINGER_MODE_VIBRATE) {
                        // The loop breaks right after remove(), so the iterator is never advanced
                        // over a modified list and no ConcurrentModificationException is raised.
                        Iterator it = notifications.iterator();
                        while (it.hasNext()) {
                            Notification notix = (Notification) it.next();
                            if (notix.type.equals("CAT_SILENT")) {
                                notifications.remove(notix);
                                break;
                            }
                        }
                        // Silent and vibrate entries share the type CAT_SILENT and differ only in
                        // icon, title and color resources. The removal above therefore swaps one
                        // for the other when the mode changes instead of stacking them.
                        if (n == AudioManager.RINGER_MODE_SILENT) {
                            Notification silent = new Notification("CAT_SILENT", 2131231296, 0);
                            silent.tv_title = service.context.getString(2131952025);
                            silent.color = service.context.getColor(2131100697);
                            notifications.add(silent);
                        }
                        if (n == AudioManager.RINGER_MODE_VIBRATE) {
                            Notification vibrate = new Notification("CAT_SILENT", 2131231331, 0);
                            vibrate.tv_title = service.context.getString(2131952149);
                            vibrate.color = service.context.getColor(2131100696);
                            notifications.add(vibrate);
                        }
                    } else {
                        // RINGER_MODE_NORMAL, or any other mode, only drops the first CAT_SILENT
                        // entry.
                        for (int i2 = 0; i2 < notifications.size(); i2++) {
                            if (((Notification) notifications.get(i2)).type.equals("CAT_SILENT")) {
                                notifications.remove(notifications.get(i2));
                                break;
                            }
                        }
                    }
                    service.refreshIsland();
                }
                if (intent.getAction() != null && ("android.bluetooth.device.action.ACL_CONNECTED".equals(intent.getAction()) || "android.bluetooth.device.action.ACL_DISCONNECTED".equals(intent.getAction()))) {
                    BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // An ACL broadcast without EXTRA_DEVICE returns at once, leaving the list and
                    // the island untouched.
                    if (bluetoothDevice == null) {
                        return;
                    }
                    // From API 31, BluetoothDevice.getType needs BLUETOOTH_CONNECT. When
                    // checkSelfPermission is not PERMISSION_GRANTED (0), a short toast is shown
                    // and the event is dropped.
                    if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(service.context, "android.permission.BLUETOOTH_CONNECT") != 0) {
                        Toast.makeText(service.context, 2131951685, 0).show();
                        return;
                    }
                    if ("android.bluetooth.device.action.ACL_CONNECTED".equals(intent.getAction())) {
                        // Type 1 is DEVICE_TYPE_CLASSIC. LE, dual-mode and unknown devices add no
                        // entry, but the island is still refreshed.
                        if (bluetoothDevice.getType() == 1) {
                            for (int i2 = 0; i2 < notifications.size(); i2++) {
                                if (((Notification) notifications.get(i2)).type.equals("TYPE_AIRBUDS")) {
                                    notifications.remove(notifications.get(i2));
                                    break;
                                }
                            }
                            // Any earlier TYPE_AIRBUDS entry is removed first, so reconnecting
                            // replaces it and the new entry goes to the end of the list.
                            Notification buds = new Notification("TYPE_AIRBUDS", 0, 0);
                            buds.color = service.context.getColor(2131099836);
                            notifications.add(buds);
                        }
                        service.refreshIsland();
                    }
                    if ("android.bluetooth.device.action.ACL_DISCONNECTED".equals(intent.getAction())) {
                        if (bluetoothDevice.getType() == 1) {
                            Iterator it = notifications.iterator();
                            while (it.hasNext()) {
                                Notification notix = (Notification) it.next();
                                if (notix.type.equals("TYPE_AIRBUDS")) {
                                    notifications.remove(notix);
                                    break;
                                }
                            }
                        }
                        service.refreshIsland();
                    }
                }
                KeyguardManager keyguardManager = (KeyguardManager) service.context.getSystemService("keyguard");
                // All three actions lead to the same test. The current keyguard state decides the
                // outcome, not which action arrived, so SCREEN_ON with the keyguard still up
                // counts as locked.
                if (intent.getAction().equals("android.intent.action.USER_PRESENT") || intent.getAction().equals("android.intent.action.SCREEN_OFF") || intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    // While the keyguard is up, the service is marked locked. The island is hidden
                    // unless SHOW_IN_LOCK is set, which defaults to true; once unlocked it shows again.
                    if (keyguardManager.inKeyguardRestrictedInputMode()) {
                        service.isLocked = true;
                        if (!PreferenceManager.getDefaultSharedPreferences(service.context).getBoolean("SHOW_IN_LOCK", true)) {
                            service.hideIsland();
                            service.updateExpandedState();
                        }
                    } else {
                        service.isLocked = false;
                        // Unlocked always calls showIsland, whatever SHOW_IN_LOCK holds.
                        service.showIsland();
                    }
                }
                // Ends kind 0 so it never runs the relayed-notification code below.
                return;
            default:
                // matches() treats the text as a regular expression, and equals() then requires
                // the exact string. Only an action equal to "from_notification_service" plus this
                // app's package name gets through. A null intent returns at once.
                if (intent == null || !intent.getAction().matches("from_notification_service"+context.getPackageName())) {
                    return;
                }
                if (!intent.getAction().equals("from_notification_service"+context.getPackageName())) {
                    return;
                }
                service = this.service;
                notifications = service.notifications;
                Notification saveNotification = null;
                Bitmap iconBitmap = null;
                Bitmap largeIconBitmap = null;
                Bitmap pictureBitmap = null;
                ArrayList<ActionParsable> actionList = null;
                // Supplies the current time in milliseconds as the postTime fallback.
                Calendar calendar = Calendar.getInstance();
                String pkg = intent.getStringExtra("package");
                CharSequence subStrName = intent.getCharSequenceExtra("substName");
                CharSequence subText = intent.getCharSequenceExtra("subText");
                CharSequence titleBig = intent.getCharSequenceExtra("titleBig");
                CharSequence summaryText = intent.getCharSequenceExtra("summaryText");
                CharSequence infoText = intent.getCharSequenceExtra("info_text");
                int progressMax = intent.getIntExtra("progressMax", 0);
                int progress = intent.getIntExtra("progress", 0);
                boolean progressIndeterminate = intent.getBooleanExtra("progressIndeterminate", false);
                boolean showChronometer = intent.getBooleanExtra("showChronometer", false);
                boolean isGroupConversation = intent.getBooleanExtra("isGroupConversation", false);
                boolean isAppGroup = intent.getBooleanExtra("isAppGroup", false);
                boolean isGroup = intent.getBooleanExtra("isGroup", false);
                boolean isOngoing = intent.getBooleanExtra("isOngoing", false);
                String tag = intent.getStringExtra("tag");
                // Null tag, template, title, text and bigText are replaced with empty values
                // before they are passed to the Notification constructor.
                if (tag == null) {
                    tag = "";
                }
                String tag2 = tag;
                int uId = intent.getIntExtra("uId", 0);
                String template = intent.getStringExtra("template");
                if (template == null) {
                    template = "";
                }
                String template2 = template;
                String id = intent.getStringExtra("id");
                String groupKey = intent.getStringExtra("group_key");
                String key;
                // key groups entries: the group_key extra when present, else id. Example:
                // group_key "g1" with id "5" gives key "g1"; with no group_key, key is "5".
                if (groupKey == null) {
                    key = id;
                } else {
                    key = groupKey;
                }
                // notiKey names this single notification: the "key" extra when present, else id.
                String notiKey2 = intent.getStringExtra("key");
                if (notiKey2 == null) {
                    notiKey = id;
                } else {
                    notiKey = notiKey2;
                }
                String category = intent.getStringExtra("category");
                String appName = intent.getStringExtra("appName");
                CharSequence title = intent.getCharSequenceExtra("title");
                if (title == null) {
                    title = "";
                }
                CharSequence titleStr = title;
                CharSequence text = intent.getCharSequenceExtra("text");
                if (text == null) {
                    text = "";
                }
                CharSequence text2 = text;
                CharSequence bigText = intent.getCharSequenceExtra("bigText");
                if (bigText == null) {
                    bigText = "";
                }
                CharSequence bigText2 = bigText;
                // The default -1 is opaque white. A color whose relative luminance is below 0.15
                // becomes rgb(240, 240, 240); for example, opaque black has luminance 0 and is
                // replaced, while white is kept.
                int color = intent.getIntExtra("color", -1);
                if (ColorUtils.calculateLuminance(color) < 0.15d) {
                    color = Color.rgb(240, 240, 240);
                }
                boolean isClearable = intent.getBooleanExtra("isClearable", true);
                boolean isAdded = intent.getBooleanExtra("isAdded", true);
                long postTime = intent.getLongExtra("postTime", calendar.getTime().getTime());
                // Each image extra is decoded from bytes. decodeByteArray returns null for data it
                // cannot decode, so that bitmap stays null.
                byte[] iconBytes = intent.getByteArrayExtra("icon");
                if (iconBytes != null) {
                    iconBitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
                }
                byte[] largeIconBytes = intent.getByteArrayExtra("largeIcon");
                if (largeIconBytes != null) {
                    largeIconBitmap = BitmapFactory.decodeByteArray(largeIconBytes, 0, largeIconBytes.length);
                }
                byte[] pictureBytes = intent.getByteArrayExtra("picture");
                if (pictureBytes != null) {
                    pictureBitmap = BitmapFactory.decodeByteArray(pictureBytes, 0, pictureBytes.length);
                }
                PendingIntent pendingIntent = intent.getParcelableExtra("pendingIntent");
                try {
                    actionList = intent.getParcelableArrayListExtra("actions");
                } catch (Exception e) {
                    // actions stay null
                }
                ArrayList<ActionParsable> actions = actionList;
                // isAdded defaults to true, so an intent without the extra counts as a post, not a
                // removal.
                if (isAdded) {
                    Notification notification = new Notification(id, iconBitmap, largeIconBitmap, titleStr, text2, 0, pkg, postTime, pendingIntent, actions, bigText2, appName, isClearable, color, pictureBitmap, key, notiKey, isGroupConversation, isAppGroup, isGroup, isOngoing, tag2, uId, template2, subStrName, subText, titleBig, infoText, progressMax, progress, progressIndeterminate, summaryText, showChronometer, category);
                    // Each new entry takes its call-design setting from the service at the time it
                    // arrives.
                    notification.useIphoneCallDesign = service.useIphoneCallDesign;
                    int groupIndex = -1;
                    // There is no break, so groupIndex ends at the last non-local entry whose
                    // groupKey equals key. Example: matches at indices 1 and 4 give groupIndex 4.
                    for (int i = 0; i < notifications.size(); i++) {
                        if (!((Notification) notifications.get(i)).isLocal && ((Notification) notifications.get(i)).groupKey.equals(key)) {
                            groupIndex = i;
                        }
                    }
                    // True when the notification's own key equals the group key. Example: with no
                    // group_key and no key extra, both fall back to id and this is true.
                    boolean isGroup2 = key.equals(notiKey);
                    // A matching group entry always takes the clearable and progress values, and
                    // no new list entry is added.
                    if (groupIndex != -1) {
                        ((Notification) notifications.get(groupIndex)).isClearable = isClearable;
                        ((Notification) notifications.get(groupIndex)).progress = progress;
                        ((Notification) notifications.get(groupIndex)).progressMax = progressMax;
                        ((Notification) notifications.get(groupIndex)).progressIndeterminate = progressIndeterminate;
                        // A summary-like update (own key equals group key, InboxStyle template, or
                        // a tag containing "summary" in any case) overwrites the stored entry's
                        // display, identity and progress fields. The WhatsApp and Gmail cases that
                        // follow are dropped. Any other update is stored in the group entry's
                        // keyMap under notiKey.
                        if (isGroup2 || (notification.template.equals("InboxStyle")) || notification.tag.toLowerCase().contains("summary")) {
                            ((Notification) notifications.get(groupIndex)).senderIcon = notification.senderIcon;
                            ((Notification) notifications.get(groupIndex)).icon = notification.icon;
                            ((Notification) notifications.get(groupIndex)).actions = notification.actions;
                            ((Notification) notifications.get(groupIndex)).pendingIntent = notification.pendingIntent;
                            ((Notification) notifications.get(groupIndex)).tv_title = notification.tv_title;
                            ((Notification) notifications.get(groupIndex)).tv_text = notification.tv_text;
                            ((Notification) notifications.get(groupIndex)).pack = notification.pack;
                            ((Notification) notifications.get(groupIndex)).postTime = notification.postTime;
                            ((Notification) notifications.get(groupIndex)).count = notification.count;
                            ((Notification) notifications.get(groupIndex)).bigText = notification.bigText;
                            ((Notification) notifications.get(groupIndex)).app_name = notification.app_name;
                            ((Notification) notifications.get(groupIndex)).isClearable = notification.isClearable;
                            ((Notification) notifications.get(groupIndex)).color = notification.color;
                            ((Notification) notifications.get(groupIndex)).picture = notification.picture;
                            ((Notification) notifications.get(groupIndex)).id = notification.id;
                            ((Notification) notifications.get(groupIndex)).template = notification.template;
                            ((Notification) notifications.get(groupIndex)).key = notification.key;
                            ((Notification) notifications.get(groupIndex)).groupKey = notification.groupKey;
                            ((Notification) notifications.get(groupIndex)).isAppGroup = notification.isAppGroup;
                            ((Notification) notifications.get(groupIndex)).isGroup = notification.isGroup;
                            ((Notification) notifications.get(groupIndex)).isOngoing = notification.isOngoing;
                            ((Notification) notifications.get(groupIndex)).isGroupConversation = notification.isGroupConversation;
                            ((Notification) notifications.get(groupIndex)).showChronometer = notification.showChronometer;
                            ((Notification) notifications.get(groupIndex)).progress = notification.progress;
                            ((Notification) notifications.get(groupIndex)).progressMax = notification.progressMax;
                            ((Notification) notifications.get(groupIndex)).progressIndeterminate = notification.progressIndeterminate;
                            ((Notification) notifications.get(groupIndex)).category = notification.category;
                        } else if (notification.pack.equals("com.whatsapp") && notification.template.equals("") || (notification.pack.equals("com.google.android.gm") && notification.id.equals("0"))) {
                            // not added to the group's key map
                        } else {
                            ((Notification) notifications.get(groupIndex)).keyMap.put(notiKey, notification);
                        }
                    } else {
                        // With no matching group the entry is appended, so the newest group sits
                        // last in the list.
                        notifications.add(notification);
                    }
                    // Holds the built entry even when it was merged into an existing one, so the
                    // call handling below reads the incoming values; it stays null on removal.
                    saveNotification = notification;
                } else {
                    // Removal: every non-local entry with this notiKey is dropped, and so is a
                    // grouped child stored under it. Walking backward keeps the indices not yet
                    // visited valid after each remove().
                    for (int i10 = notifications.size() - 1; i10 >= 0; i10--) {
                        if (!((Notification) notifications.get(i10)).isLocal && ((Notification) notifications.get(i10)).key.equals(notiKey)) {
                            notifications.remove(i10);
                        } else if (!((Notification) notifications.get(i10)).isLocal) {
                            ((Notification) notifications.get(i10)).keyMap.remove(notiKey);
                        }
                    }
                }
                // a package found in the filter list skips showing the island
                boolean isFiltered = false;
                // The filter list is consulted only for a non-null package that is not one of the
                // listed messaging apps. Example: "org.telegram.messenger" contains "telegram", so
                // it skips the lookup and is never filtered.
                if (pkg != null && (!pkg.contains("whatsapp") && !pkg.equals("com.whatsapp") && !pkg.contains("telegram") && !pkg.equals("org.telegram.messenger") && !pkg.contains("messenger") && !pkg.equals("com.facebook.orca") && !pkg.contains("android.mms") && !pkg.contains("com.android.mms") && (!pkg.contains("messages") || !pkg.contains("google")))) {
                    try {
                        // A missing or empty filter list means nothing is filtered.
                        if (service.filterPackageList != null && service.filterPackageList.appDetailList != null && service.filterPackageList.appDetailList.size() > 0) {
                            for (int index = 0; index < service.filterPackageList.appDetailList.size(); index++) {
                                try {
                                    Object obj = service.filterPackageList.appDetailList.get(index);
                                    // Packages are compared ignoring case, and the first match
                                    // ends the search.
                                    if ((obj instanceof AppDetail) && ((AppDetail) obj) != null && ((AppDetail) obj).pkg != null && ((AppDetail) obj).pkg.equalsIgnoreCase(pkg)) {
                                        isFiltered = true;
                                        break;
                                    }
                                } catch (ClassCastException | IndexOutOfBoundsException e2) {
                                    Log.w("MAccessibilityService", "Skipping invalid object at index " + index + " in filterPKG list: " + e2.getMessage());
                                }
                            }
                        }
                    } catch (ClassCastException | NullPointerException e3) {
                        Log.e("MAccessibilityService", "Error in isFilterPkgFound: " + e3.getMessage(), e3);
                    }
                }
                if (!isFiltered) {
                    // Only an entry whose category is "call", in any case, gets call handling.
                    // Everything else, including removals where saveNotification is null, just
                    // shows the island.
                    if (saveNotification != null && saveNotification.category.equalsIgnoreCase("call")) {
                        boolean autoClose = PreferenceManager.getDefaultSharedPreferences(service.context).getBoolean("AUTO_CLOSE_NOTI", false);
                        // AUTO_CLOSE_NOTI defaults to false. When it is on and the call is
                        // ongoing, a DelayedActionTask of kind 7 runs 700 ms later on the calling
                        // thread's looper.
                        if (autoClose && saveNotification.isOngoing) {
                            new Handler().postDelayed(new DelayedActionTask(7, service, saveNotification), 700);
                        } else if (!saveNotification.isOngoing || saveNotification.actions == null || saveNotification.actions.size() != 2) {
                            service.selectedIndex = notifications.size() - 1;
                            service.updateExpandedState();
                        } else {
                            service.showCallNotification(saveNotification);
                        }
                    } else {
                        service.showIsland();
                    }
                }
                // Both adapters are refreshed after every accepted relayed intent, whether or not
                // its package was filtered.
                service.islandAdapter.notifyDataSetChanged();
                service.expandedAdapter.notifyDataSetChanged();
                return;
        }
    }
}
