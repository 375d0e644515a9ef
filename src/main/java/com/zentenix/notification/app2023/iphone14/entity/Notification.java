/*
 * Holds one island entry as plain public fields that callers read and change directly. The local
 * constructor sets key, groupKey and id to the type and uses empty strings for the text
 * identifiers, so comparisons on those fields meet no nulls. The long constructor copies the
 * relayed notification's values and fixes type to NOTIFICATION. keyMap is filled elsewhere; group
 * tap handlers look messages up in it by key and remove the cleared ones.
 */
package com.zentenix.notification.app2023.iphone14.entity;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import com.zentenix.notification.app2023.iphone14.services.ActionParsable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One island entry: either a local pill (charging, ringer, Bluetooth) built with the 3-argument
 * constructor, or a notification relayed by NotificationService. keyMap holds the other members of
 * a notification's group, in arrival order.
 */
public class Notification {
    public String type;
    public int iconRes;
    public boolean isLocal;
    public String id, pack, app_name, groupKey, key, tag, template, category;
    public Bitmap icon, senderIcon, picture;
    /**
     * These start as empty strings rather than null, which the local constructor relies on because
     * it never sets them. subText has no such default.
     */
    public CharSequence tv_title = "", tv_text = "", bigText = "", subText;
    public int count, color, progressMax, progress;
    public long postTime;
    public PendingIntent pendingIntent;
    public ArrayList<ActionParsable> actions;
    public boolean isClearable, isGroupConversation, isAppGroup, isGroup, isOngoing, progressIndeterminate, showChronometer;
    public boolean useIphoneCallDesign;
    /**
     * LinkedHashMap keeps insertion order. Putting a key that already exists keeps that key's
     * original place.
     */
    public final Map<String, Notification> keyMap = new LinkedHashMap<>();

    /**
     * A local pill: the type names it (CAT_CHARGING, CAT_SILENT, TYPE_AIRBUDS) and iconRes is its
     * drawable, 0 for none.
     */
    public Notification(String type, int iconRes, int count) {
        this.type = type;
        this.iconRes = iconRes;
        this.count = count;
        this.isLocal = true;
        // Using the type as key, group key and id gives two pills of the same type the same key,
        // so two CAT_CHARGING entries collide.
        this.key = this.groupKey = this.id = type;
        this.pack = this.app_name = this.template = this.tag = this.category = "";
        // A local pill's time is the moment it was built.
        this.postTime = System.currentTimeMillis();
    }

    public Notification(String id, Bitmap icon, Bitmap senderIcon, CharSequence tv_title, CharSequence tv_text, int count, String pack, long postTime, PendingIntent pendingIntent, ArrayList<ActionParsable> actions, CharSequence bigText, String app_name, boolean isClearable, int color, Bitmap picture, String groupKey, String key, boolean isGroupConversation, boolean isAppGroup, boolean isGroup, boolean isOngoing, String tag, int uId, String template, CharSequence substName, CharSequence subText, CharSequence titleBig, CharSequence infoText, int progressMax, int progress, boolean progressIndeterminate, CharSequence summaryText, boolean showChronometer, String category) {
        // Relayed entries always get type NOTIFICATION, which keeps them apart from the local pill
        // types.
        this.type = "NOTIFICATION";
        this.id = id;
        this.icon = icon;
        this.senderIcon = senderIcon;
        this.tv_title = tv_title;
        this.tv_text = tv_text;
        this.count = count;
        this.pack = pack;
        this.postTime = postTime;
        this.pendingIntent = pendingIntent;
        this.actions = actions;
        this.bigText = bigText;
        this.app_name = app_name;
        this.isClearable = isClearable;
        this.color = color;
        this.picture = picture;
        this.groupKey = groupKey;
        this.key = key;
        this.isGroupConversation = isGroupConversation;
        this.isAppGroup = isAppGroup;
        this.isGroup = isGroup;
        this.isOngoing = isOngoing;
        this.tag = tag;
        this.template = template;
        this.subText = subText;
        this.progressMax = progressMax;
        this.progress = progress;
        this.progressIndeterminate = progressIndeterminate;
        this.showChronometer = showChronometer;
        // The receiver compares category with equalsIgnoreCase, so a missing one becomes "".
        this.category = category == null ? "" : category;
    }
}
