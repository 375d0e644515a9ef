/*
 * Receives notification posts and removals from the system and, for each one, queues a
 * NotificationTask on a handler after 100 ms. The task gets a code: 2 for a post with ranking, 1
 * for a plain post and 0 for a removal. Posts also go straight to EdgeLightingManager, and a
 * keyword check on the package name may start FaceIdManager detection. sendNotificationBroadcast
 * flattens a StatusBarNotification into Intent extras, with bitmaps encoded as PNG or JPEG bytes
 * and actions wrapped as ActionParsable. It sends them over LocalBroadcastManager with the action
 * "from_notification_service" plus this app's package name. The fields are filled in onCreate and
 * stay null until it has run.
 */
package com.zentenix.notification.app2023.iphone14.services;

import app.overlay.EdgeLightingManager;
import app.overlay.FaceIdManager;

import app.calls.NotificationTask;

import app.logging.CallLogger;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.ui.StringBuilders;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The static instance lets other code reach the running listener. The other fields are
 * per-instance and are read by the callbacks and helpers below.
 */
public class NotificationService extends NotificationListenerService {
    /**
     * Assigned to this in onCreate and not reset anywhere in this class.
     */
    public static NotificationService instance;
    /**
     * Application context, used for broadcasts, dp conversion and loading drawables. It is null
     * until onCreate runs, so the helpers that read it must not be called before then.
     */
    public Context context;
    public EdgeLightingManager edgeLightingManager;

    /**
     * Built with the no-argument constructor in onCreate, so it is bound to that thread's looper.
     * Every NotificationTask is queued on it.
     */
    public Handler handler;

    /**
     * Returns null for a null bitmap, so an extra filled from it is null rather than missing. PNG
     * is lossless, so the quality argument of 100 has no effect on the output.
     */
    public static byte[] toPngBytes(Bitmap bitmap) {
        if (bitmap == null) return null;

        ByteArrayOutputStream pngStream = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, pngStream);

        byte[] result = pngStream.toByteArray();

        try {
            // The bytes are already copied out by toByteArray, so a failure while closing is only
            // logged and the result is still returned.
            pngStream.close();
        } catch (IOException e) {
            Log.e("LauncherApp", "Error closing ByteArrayOutputStream", e);
        }

        return result;
    }


    /**
     * Quality 70 gives lossy output, and JPEG keeps no alpha channel, so transparent areas of the
     * picture come out opaque. A null input returns null.
     */
    public static byte[] toJpegBytes(Bitmap drawable) {
        if (drawable == null) return null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        drawable.compress(Bitmap.CompressFormat.JPEG, 70, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Wraps each action in an ActionParsable, in array order. A null array makes the length read
     * throw, the caught exception leaves length at 0, and the result is an empty list. The raw
     * ArrayList goes into an Intent through the Serializable putExtra overload.
     */
    public static ArrayList parseActions(Notification.Action[] actionArr) {
        Bundle bundle;
        ArrayList arrayList = new ArrayList(3);
        int length = 0;
        try {
            length = actionArr.length;
        } catch (NullPointerException ignored) {
        }
        boolean contextual = false;
        for (int i = 0; i < length; i++) {
            Notification.Action action = actionArr[i];
            int sdkInt = Build.VERSION.SDK_INT;
            boolean allowGeneratedReplies = action.getAllowGeneratedReplies();
            // From API 28 the semantic action comes from the framework getter. Older releases read
            // it from the support-library extras key and get 0 when the key is absent.
            if (sdkInt >= 28) {
                int semanticAction = action.getSemanticAction();
                int icon = action.icon;
                CharSequence title = action.title;
                PendingIntent pendingIntent = action.actionIntent;
                bundle = action.getExtras();
                RemoteInput[] remoteInputs = action.getRemoteInputs();
                if (sdkInt >= 29) {
                    // isContextual exists only from API 29, so on API 28 the flag passed along is
                    // the constant false.
                    boolean isContextual = action.isContextual();
                    arrayList.add(new ActionParsable(title, pendingIntent, bundle, remoteInputs, allowGeneratedReplies, semanticAction, isContextual, icon));
                } else {
                    arrayList.add(new ActionParsable(title, pendingIntent, bundle, remoteInputs, allowGeneratedReplies, semanticAction, contextual, icon));
                }
            } else {
                // Below API 28, contextual is always false and the semantic action depends on the
                // posting app having written the compat extra.
                int semanticAction = action.getExtras().getInt("android.support.action.semanticAction", 0);
                int icon = action.icon;
                CharSequence title = action.title;
                PendingIntent pendingIntent = action.actionIntent;
                bundle = action.getExtras();
                RemoteInput[] remoteInputs = action.getRemoteInputs();
                arrayList.add(new ActionParsable(title, pendingIntent, bundle, remoteInputs, allowGeneratedReplies, semanticAction, contextual, icon));
            }
        }
        return arrayList;
    }

    /**
     * When the width exceeds maxWidth, takes a centred strip maxWidth wide at full height. For
     * example, width 1500 and maxWidth 1080 give x = 750 - 540 = 210. Otherwise, when only the
     * height is too large, it keeps the top maxHeight rows. In either branch the input is recycled
     * after the copy, so callers must not draw it afterwards.
     */
    public static void cropBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
        try {
            float width = bitmap.getWidth();
            if (bitmap.getWidth() > maxWidth) {
                // maxWidth / 2 is integer division, so an odd maxWidth such as 1081 shifts the
                // strip start by half a pixel: 540, not 540.5.
                Bitmap.createBitmap(bitmap, (int) ((width / 2.0f) - (maxWidth / 2)), 0, maxWidth, bitmap.getHeight());
                bitmap.recycle();
            } else {
                if (bitmap.getHeight() > maxHeight) {
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), maxHeight);
                    bitmap.recycle();
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one of three paths. A drawable with no intrinsic size becomes a 1x1 bitmap. A positive
     * size gives a square of that many dp, converted by CallLogger.dpToPx. A size of 0 or less
     * renders at intrinsic size in ARGB_4444 and fits the result to the screen. The callers in
     * this class pass 50 or 20, so they use only the first two paths.
     */
    public final Bitmap drawableToBitmap(Context context, Drawable drawable, int size) {
        Bitmap result;
        Bitmap bitmap = null;
        if (drawable == null) {
            return null;
        }
        // Drawables such as ColorDrawable report -1 for their intrinsic size; they are still
        // drawn, into a single pixel.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            result = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else if (size > 0) {
            int sizePx = (int) CallLogger.dpToPx(size, context);
            result = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        } else {
            try {
                // "window" is the value of Context.WINDOW_SERVICE. getRealMetrics reports the full
                // display size, including system bars.
                WindowManager windowManager = (WindowManager) getSystemService("window");
                Display defaultDisplay = windowManager.getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                defaultDisplay.getRealMetrics(displayMetrics);
                int screenWidth = displayMetrics.widthPixels;
                int screenHeight = displayMetrics.heightPixels;
                Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_4444);
                Canvas canvas2 = new Canvas(createBitmap);
                drawable.setBounds(0, 0, canvas2.getWidth(), canvas2.getHeight());
                drawable.draw(canvas2);
                // If either dimension fits within the screen, the method returns null after
                // handing the bitmap to cropBitmap. The scaling below runs only when both width
                // and height exceed the screen.
                if (createBitmap.getWidth() <= screenWidth || createBitmap.getHeight() <= screenHeight) {
                    cropBitmap(createBitmap, screenWidth, screenHeight);
                    return null;
                }
                try {
                    float width = createBitmap.getWidth();
                    float height = createBitmap.getHeight();
                    float targetWidth = screenWidth;
                    if (width <= targetWidth) {
                        return createBitmap;
                    }
                    // Fits the source to the screen while keeping its aspect ratio. For example, a
                    // 4000x3000 source on a 1080x2400 screen has aspect 1.333 and screen ratio
                    // 0.45, so the height becomes 1080 and the width 1440. A 3000x6000 source on
                    // the same screen has aspect 0.5, so the width stays 1080 and the height
                    // becomes 2160.
                    float aspectRatio = width / height;
                    float targetHeight = screenHeight;
                    float screenRatio = targetWidth / targetHeight;
                    if (height <= width) {
                        float newHeight;
                        // For a wide or square source, a portrait screen gives the source height
                        // the screen width. A landscape screen gives the width the screen height
                        // and derives the height from the aspect.
                        if (screenRatio < 1.0f) {
                            newHeight = targetWidth;
                            targetWidth = (int) (aspectRatio * targetWidth);
                        } else {
                            newHeight = (int) (targetHeight / aspectRatio);
                            targetWidth = targetHeight;
                        }
                        targetHeight = newHeight;
                    } else if (screenRatio > 1.0f) {
                        targetWidth = (int) (aspectRatio * targetHeight);
                    } else {
                        targetHeight = (int) (targetWidth / aspectRatio);
                    }
                    // The int casts above truncate, so the target size can be a pixel smaller than
                    // the exact ratio.
                    return Bitmap.createScaledBitmap(createBitmap, (int) targetWidth, (int) targetHeight, true);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    // The local bitmap is never assigned in this method, so this and every other
                    // failure path returns null.
                    return bitmap;
                }
            } catch (Exception e2) {
                e2.printStackTrace();
                return bitmap;
            } catch (OutOfMemoryError e3) {
                e3.printStackTrace();
                return bitmap;
            }
        }
        // The bounds span the whole canvas, so in the square-size path the drawable is stretched
        // to fill it and a non-square drawable loses its proportions.
        Canvas canvas = new Canvas(result);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return result;
    }

    /**
     * A BitmapDrawable icon is returned at its native size, with no 64-pixel limit. Any other
     * drawable is rendered at its intrinsic size and, if either side exceeds 64, scaled to exactly
     * 64x64: a 192x144 icon becomes 64x64. A drawable without an intrinsic size makes createBitmap
     * throw, which is not caught here and reaches the caller. An unknown package is logged and
     * yields null.
     */
    public final Bitmap getAppIconBitmap(String packageName) {
        try {
            // Get PackageManager
            PackageManager pm = getPackageManager();

            // Get application icon drawable
            Drawable appIcon = pm.getApplicationIcon(packageName);

            if (appIcon != null) {
                // Convert to bitmap
                if (appIcon instanceof BitmapDrawable) {
                    return ((BitmapDrawable) appIcon).getBitmap();
                } else {
                    // Create bitmap from drawable
                    Bitmap bitmap = Bitmap.createBitmap(appIcon.getIntrinsicWidth(),
                            appIcon.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    appIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    appIcon.draw(canvas);

                    // Scale down if too large
                    if (bitmap.getWidth() > 64 || bitmap.getHeight() > 64) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, 64, 64, true);
                    }

                    return bitmap;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("LauncherApp", "App icon not found for package: " + packageName, e);
        }
        return null;
    }

    /**
     * Reads the app label and every text, progress and icon field, then broadcasts them. Missing
     * or null text extras become "", while ticker stays null. Usually a single broadcast goes out.
     * When the small-icon conversion fails, a reduced broadcast is sent first and the detailed one
     * still follows. When the icon lookup itself fails, the outer catch sends the fallback
     * broadcast instead.
     */
    public final void sendNotificationBroadcast(StatusBarNotification notification, boolean isAdded) {
        String appName;
        try {
            appName = getPackageManager().getApplicationLabel(getPackageManager().getApplicationInfo(notification.getPackageName(), 128)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package gives an empty app name, and the broadcast still goes out.
            appName = "";
        }
        // A StatusBarNotification without a Notification produces no broadcast at all.
        if (notification.getNotification() != null) {
            String packageName = notification.getPackageName();
            String category = notification.getNotification().category != null ? notification.getNotification().category : "";
            String ticker = notification.getNotification().tickerText != null ? notification.getNotification().tickerText.toString() : null;
            int sdkInt = Build.VERSION.SDK_INT;
            // The large icon is drawn into a 50 dp square. If the drawable does not load,
            // drawableToBitmap returns null and the largeIcon extra is null.
            Bitmap largeIcon = notification.getNotification().getLargeIcon() == null ? null : drawableToBitmap(this.context, notification.getNotification().getLargeIcon().loadDrawable(this.context), 50);
            boolean isGroupConversation;
            String template;
            String title;
            String text;
            String bigText;
            String substName;
            String subText;
            String titleBig;
            String summaryText;
            String infoText;
            int progressMax;
            int progress;
            boolean progressIndeterminate;
            boolean showChronometer;
            if (notification.getNotification().extras != null) {
                Bundle extras = notification.getNotification().extras;
                // The template value is a style class name such as
                // "android.app.Notification$BigTextStyle", and the cut leaves "BigTextStyle". With
                // no "$", indexOf gives -1, so the start is 0 and the whole string is kept.
                if (extras.containsKey("android.template") && extras.get("android.template") != null) {
                    template = notification.getNotification().extras.get("android.template").toString();
                    if (!TextUtils.isEmpty(template)) {
                        // Keep only the simple name of the template style class
                        template = template.substring(template.indexOf("$") + 1);
                    }
                } else {
                    template = "";
                }
                // infoText and substName are read with getString. Bundle returns null for a value
                // of another type, such as a CharSequence, so these fields fall back to "" in that
                // case too.
                infoText = (!extras.containsKey("android.infoText") || extras.getString("android.infoText") == null) ? "" : extras.getString("android.infoText", "");
                CharSequence titleSequence = (!extras.containsKey("android.title") || extras.getCharSequence("android.title") == null) ? "" : extras.getCharSequence("android.title", "");
                // Absent progress values default to 0, and the progressIndeterminate and
                // showChronometer flags default to false.
                progressMax = extras.containsKey("android.progressMax") ? extras.getInt("android.progressMax", 0) : 0;
                progress = extras.containsKey("android.progress") ? extras.getInt("android.progress", 0) : 0;
                progressIndeterminate = extras.containsKey("android.progressIndeterminate") && extras.getBoolean("android.progressIndeterminate", false);
                showChronometer = extras.containsKey("android.showChronometer") && extras.getBoolean("android.showChronometer", false);
                CharSequence summarySequence = (!extras.containsKey("android.summaryText") || extras.getCharSequence("android.summaryText") == null) ? "" : extras.getCharSequence("android.summaryText", "");
                titleBig = (!extras.containsKey("android.title.big") || extras.getCharSequence("android.title.big") == null) ? "" : String.valueOf(extras.getCharSequence("android.title.big", ""));
                substName = (!extras.containsKey("android.substName") || extras.getString("android.substName") == null) ? "" : extras.getString("android.substName", "");
                subText = (!extras.containsKey("android.subText") || extras.getCharSequence("android.subText") == null) ? "" : String.valueOf(extras.getCharSequence("android.subText", ""));
                text = (!extras.containsKey("android.text") || extras.getCharSequence("android.text") == null) ? "" : String.valueOf(extras.getCharSequence("android.text", ""));
                bigText = (!extras.containsKey("android.bigText") || extras.getCharSequence("android.bigText") == null) ? "" : String.valueOf(extras.getCharSequence("android.bigText", ""));
                // The conversation title is merged into appName, so receivers find it in the
                // appName extra and not in a separate one. A key with a null value contributes "".
                if (extras.containsKey("android.conversationTitle")) {
                    appName = StringBuilders.builderOf(appName, " . ").append(extras.getCharSequence("android.conversationTitle", "")).toString();
                }
                // The group-conversation flag is read only on API 28 and up and is false on older
                // releases.
                isGroupConversation = (sdkInt < 28 || !extras.containsKey("android.isGroupConversation")) ? false : extras.getBoolean("android.isGroupConversation", false);
                title = String.valueOf(titleSequence);
                summaryText = String.valueOf(summarySequence);
            } else {
                infoText = "";
                summaryText = "";
                template = "";
                title = "";
                text = "";
                bigText = "";
                substName = "";
                subText = "";
                titleBig = "";
                isGroupConversation = false;
                progressMax = 0;
                progress = 0;
                progressIndeterminate = false;
                showChronometer = false;
            }
            // The integer id is sent as a String, so receivers must read the "id" extra with
            // getStringExtra.
            String id = String.valueOf(notification.getId());
            Bitmap picture = null;
            try {
                // The small-icon resource id belongs to the posting app, so it is resolved through
                // that package's context. If the package is missing or the id is invalid, the call
                // throws and the outer catch sends the fallback broadcast.
                Drawable drawable = createPackageContext(packageName, 0).getDrawable(notification.getNotification().icon);
                if (drawable != null) {
                    Bitmap smallIcon;
                    try {
                        smallIcon = drawableToBitmap(this.context, drawable, 20);
                    } catch (Exception | OutOfMemoryError e) {
                        e.printStackTrace();
                        Intent intent = new Intent("from_notification_service" + this.context.getPackageName());
                        intent.putExtra("isGroupConversation", isGroupConversation);
                        intent.putExtra("isOngoing", notification.isOngoing());
                        intent.putExtra("tag", notification.getTag());
                        intent.putExtra("category", category);
                        intent.putExtra("template", template);
                        intent.putExtra("group_key", notification.getGroupKey());
                        intent.putExtra("key", notification.getKey());
                        intent.putExtra("id", id);
                        intent.putExtra("package", packageName);
                        intent.putExtra("ticker", ticker);
                        intent.putExtra("appName", appName);
                        intent.putExtra("title", title);
                        intent.putExtra("isAdded", isAdded);
                        intent.putExtra("postTime", notification.getNotification().when);
                        intent.putExtra("text", text);
                        intent.putExtra("bigText", bigText);
                        intent.putExtra("isClearable", notification.isClearable());
                        intent.putExtra("color", notification.getNotification().color);
                        intent.putExtra("largeIcon", toPngBytes(largeIcon));
                        intent.putExtra("substName", substName);
                        intent.putExtra("subText", subText);
                        intent.putExtra("titleBig", titleBig);
                        intent.putExtra("summaryText", (CharSequence) summaryText);
                        intent.putExtra("info_text", infoText);
                        intent.putExtra("progressMax", progressMax);
                        intent.putExtra("progress", progress);
                        intent.putExtra("progressIndeterminate", progressIndeterminate);
                        intent.putExtra("showChronometer", showChronometer);
                        intent.putExtra("picture", toJpegBytes(null));
                        intent.putExtra("pendingIntent", notification.getNotification().contentIntent);
                        intent.putExtra("actions", parseActions(notification.getNotification().actions));
                        LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
                        smallIcon = null;
                    }
                    // Detailed broadcast including group info, picture and app icon
                    Intent detailedIntent = new Intent("from_notification_service" + this.context.getPackageName());
                    detailedIntent.putExtra("isGroupConversation", isGroupConversation);
                    if (Build.VERSION.SDK_INT >= 30) {
                        detailedIntent.putExtra("isAppGroup", notification.isAppGroup());
                    }
                    detailedIntent.putExtra("isGroup", notification.isGroup());
                    detailedIntent.putExtra("isOngoing", notification.isOngoing());
                    detailedIntent.putExtra("tag", notification.getTag());
                    if (Build.VERSION.SDK_INT >= 29) {
                        detailedIntent.putExtra("uId", notification.getUid());
                    }
                    detailedIntent.putExtra("category", category);
                    detailedIntent.putExtra("template", template);
                    detailedIntent.putExtra("group_key", notification.getGroupKey());
                    detailedIntent.putExtra("key", notification.getKey());
                    detailedIntent.putExtra("id", id);
                    detailedIntent.putExtra("package", packageName);
                    detailedIntent.putExtra("ticker", ticker);
                    detailedIntent.putExtra("appName", appName);
                    detailedIntent.putExtra("title", title);
                    detailedIntent.putExtra("isAdded", isAdded);
                    detailedIntent.putExtra("postTime", notification.getNotification().when);
                    detailedIntent.putExtra("text", text);
                    detailedIntent.putExtra("bigText", bigText);
                    detailedIntent.putExtra("isClearable", notification.isClearable());
                    detailedIntent.putExtra("color", notification.getNotification().color);
                    detailedIntent.putExtra("largeIcon", toPngBytes(largeIcon));
                    detailedIntent.putExtra("substName", substName);
                    detailedIntent.putExtra("subText", subText);
                    detailedIntent.putExtra("titleBig", titleBig);
                    detailedIntent.putExtra("summaryText", (CharSequence) summaryText);
                    detailedIntent.putExtra("info_text", infoText);
                    detailedIntent.putExtra("progressMax", progressMax);
                    detailedIntent.putExtra("progress", progress);
                    detailedIntent.putExtra("progressIndeterminate", progressIndeterminate);
                    detailedIntent.putExtra("showChronometer", showChronometer);
                    if (notification.getNotification().extras.get("android.picture") != null) {
                        // Assigned to the outer variable, so if a later step throws, the fallback
                        // broadcast in the outer catch still includes the picture.
                        picture = (Bitmap) notification.getNotification().extras.getParcelable("android.picture");
                        if (picture != null) {
                            detailedIntent.putExtra("picture", toJpegBytes(picture));
                        }
                    }
                    // Icon priority: the app's launcher icon first, then the converted small icon,
                    // then this app's own drawable.
                    Bitmap appIconBitmap = getAppIconBitmap(packageName);
                    if (appIconBitmap != null) {
                        detailedIntent.putExtra("icon", toPngBytes(appIconBitmap));
                    } else if (smallIcon != null) {
                        detailedIntent.putExtra("icon", toPngBytes(smallIcon));
                    } else {
                        // Fall back to the app's own drawable resource
                        detailedIntent.putExtra("icon", toPngBytes(drawableToBitmap(this.context, this.context.getDrawable(2131230872), 20)));
                    }
                    detailedIntent.putExtra("pendingIntent", notification.getNotification().contentIntent);
                    // Unlike the other broadcasts, which always send a list, possibly empty, this
                    // one leaves out the actions extra when there are none. Receivers must
                    // therefore handle it being absent.
                    if (notification.getNotification().actions != null && notification.getNotification().actions.length > 0) {
                        detailedIntent.putExtra("actions", parseActions(notification.getNotification().actions));
                    }
                    LocalBroadcastManager.getInstance(this.context).sendBroadcast(detailedIntent);
                    return;
                }
                // This broadcast goes out only when the posting app has no small-icon drawable, so
                // the detailed broadcast above did not run.
                Intent intent5 = new Intent("from_notification_service" + this.context.getPackageName());
                intent5.putExtra("isGroupConversation", isGroupConversation);
                intent5.putExtra("isOngoing", notification.isOngoing());
                intent5.putExtra("tag", notification.getTag());
                intent5.putExtra("category", category);
                intent5.putExtra("template", template);
                intent5.putExtra("group_key", notification.getGroupKey());
                intent5.putExtra("key", notification.getKey());
                intent5.putExtra("id", id);
                intent5.putExtra("package", packageName);
                intent5.putExtra("ticker", ticker);
                intent5.putExtra("appName", appName);
                intent5.putExtra("title", title);
                intent5.putExtra("isAdded", isAdded);
                intent5.putExtra("postTime", notification.getNotification().when);
                intent5.putExtra("text", text);
                intent5.putExtra("bigText", bigText);
                intent5.putExtra("isClearable", notification.isClearable());
                intent5.putExtra("color", notification.getNotification().color);
                intent5.putExtra("largeIcon", toPngBytes(largeIcon));
                intent5.putExtra("substName", substName);
                intent5.putExtra("subText", subText);
                intent5.putExtra("titleBig", titleBig);
                intent5.putExtra("summaryText", (CharSequence) summaryText);
                intent5.putExtra("info_text", infoText);
                intent5.putExtra("progressMax", progressMax);
                intent5.putExtra("progress", progress);
                intent5.putExtra("progressIndeterminate", progressIndeterminate);
                intent5.putExtra("showChronometer", showChronometer);
                // picture is assigned only in the detailed branch above, so here it is still null
                // and the extra is null.
                intent5.putExtra("picture", toJpegBytes(picture));
                intent5.putExtra("pendingIntent", notification.getNotification().contentIntent);
                intent5.putExtra("actions", parseActions(notification.getNotification().actions));
                LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent5);
            } catch (Exception | OutOfMemoryError e4) {
                e4.printStackTrace();
                Intent intent4 = new Intent("from_notification_service" + this.context.getPackageName());
                intent4.putExtra("isGroupConversation", isGroupConversation);
                intent4.putExtra("isOngoing", notification.isOngoing());
                intent4.putExtra("tag", notification.getTag());
                intent4.putExtra("category", category);
                intent4.putExtra("template", template);
                intent4.putExtra("group_key", notification.getGroupKey());
                intent4.putExtra("key", notification.getKey());
                intent4.putExtra("id", id);
                intent4.putExtra("package", packageName);
                intent4.putExtra("ticker", ticker);
                intent4.putExtra("appName", appName);
                intent4.putExtra("title", title);
                intent4.putExtra("isAdded", isAdded);
                intent4.putExtra("postTime", notification.getNotification().when);
                intent4.putExtra("text", text);
                intent4.putExtra("bigText", bigText);
                intent4.putExtra("isClearable", notification.isClearable());
                intent4.putExtra("color", notification.getNotification().color);
                intent4.putExtra("largeIcon", toPngBytes(largeIcon));
                intent4.putExtra("substName", substName);
                intent4.putExtra("subText", subText);
                intent4.putExtra("titleBig", titleBig);
                intent4.putExtra("summaryText", (CharSequence) summaryText);
                intent4.putExtra("info_text", infoText);
                intent4.putExtra("progressMax", progressMax);
                intent4.putExtra("progress", progress);
                intent4.putExtra("progressIndeterminate", progressIndeterminate);
                intent4.putExtra("showChronometer", showChronometer);
                intent4.putExtra("picture", toJpegBytes(picture));
                intent4.putExtra("pendingIntent", notification.getNotification().contentIntent);
                intent4.putExtra("actions", parseActions(notification.getNotification().actions));
                LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent4);
            }
        }
    }

    /**
     * Lower-cases the package name and checks it for any of the listed substrings, so any package
     * containing a word such as "bank" or "wallet" matches. A match always logs, but detection
     * starts only when the "face_id_animation_enabled" preference, default false, is true.
     * Failures while starting are logged and never reach the notification callbacks.
     */
    public final void checkSecurityNotification(StatusBarNotification sbn) {
        if (sbn == null || sbn.getPackageName() == null) return;

        String packageName = sbn.getPackageName().toLowerCase();

        // Check for common security apps
        if (packageName.contains("bank") ||
                packageName.contains("paypal") ||
                packageName.contains("wallet") ||
                packageName.contains("payment") ||
                packageName.contains("finance") ||
                packageName.contains("security") ||
                packageName.contains("authenticator") ||
                packageName.contains("password") ||
                packageName.contains("samsung.android.spay") ||
                packageName.contains("com.android.vending") ||
                packageName.contains("google.android.gms")) {

            Log.d("LauncherApp", "Security app notification detected: " + packageName + ", triggering Face ID");

            // Trigger Face ID if the animation is enabled
            try {
                FaceIdManager faceIdManager = FaceIdManager.getInstance(context);
                if (faceIdManager != null) {
                    // The preference is read from the default SharedPreferences of the manager's
                    // own context, not of this service's context.
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(faceIdManager.context);
                    if (prefs.getBoolean("face_id_animation_enabled", false)) {
                        faceIdManager.startDetection();
                    }
                }
            } catch (Exception e) {
                Log.e("LauncherApp", "Error triggering Face ID for security app", e);
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        instance = this;
        handler = new Handler();
        edgeLightingManager = EdgeLightingManager.getInstance(context);
    }

    @Override
    public final void onListenerDisconnected() {
        // Asks the system to bind this listener component again after it is disconnected, so
        // notifications keep arriving without the user toggling access.
        super.onListenerDisconnected();
        requestRebind(new ComponentName(this, NotificationService.class));
    }

    @Override
    public final void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        // super is not called: the base implementation forwards to the one-argument overload
        // below, which would handle every post a second time.
        // The task runs 100 ms later on the looper of the thread that ran onCreate, not inside
        // this callback.
        handler.postDelayed(new NotificationTask(this, sbn, 2), 100);

        // Edge lighting and the security check run right away, before the delayed task executes,
        // and each of them runs once per post.
        if (edgeLightingManager != null) {
            edgeLightingManager.onNotificationPosted(sbn);
        }

        // Check for security app notifications
        checkSecurityNotification(sbn);
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification sbn) {
        Log.i("Msg", "Notification Removed");
        // Removal does not call super or notify edgeLightingManager; only the task with 0 is
        // queued.
        handler.postDelayed(new NotificationTask(this, sbn, 0), 100);

    }

    /**
     * Passes code 1 so that the task can tell posts arriving through this overload from the ranked
     * overload, which passes 2. Edge lighting and the security check behave the same as in that
     * overload.
     */
    @Override
    public final void onNotificationPosted(StatusBarNotification sbn) {
        super.onNotificationPosted(sbn);
        handler.postDelayed(new NotificationTask(this, sbn, 1), 100);

        if (edgeLightingManager != null) {
            edgeLightingManager.onNotificationPosted(sbn);
        }

        // Check for security app notifications
        checkSecurityNotification(sbn);
    }

}
