/*
 * Draws a floating call card above other apps through WindowManager and tracks the call it shows.
 * showIncomingCall inflates the incoming layout, binds and fills its views, wires the click and
 * touch listeners and scales the card in. showOngoingCall either fades that card out and leaves
 * the swap to CallViewSwapListener, or inflates the ended-call layout itself and posts
 * durationTask on handler. hideCall resets the state fields, cancels durationTask and animates the
 * card out, and removeViews detaches whatever is attached. callState, isCallActive and the bound
 * view fields are shared by these paths and by the listener objects that are given this instance.
 */
package app.call.ui;

import app.listener.LongClickHandler;
import app.listeners.OverlayRefreshTask;
import app.calls.CallStateListener;
import app.logging.CallLogger;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zentenix.notification.app2023.iphone14.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public final class CallOverlayView {
   /**
    * Reset to false by hideCall and showIncomingCall.
    */
   public boolean isAnimating = false;
   /**
    * The value is 1 on construction and after hideCall, 2 while the incoming card is shown, and 4
    * once the ongoing card is built; showOngoingCall takes the animated swap path only at 2.
    */
   public int callState = 1;
    public final Context context;
    public final WindowManager windowManager;
    /**
     * Root of the card currently inflated, from either layout. It is null when there is no card,
     * and removeViews nulls it whether or not removal succeeded.
     */
    public View fullView;
    /**
     * Second overlay root, added only through showCompactView and removed by removeViews in the
     * same way as fullView.
     */
    public View compactView;
    public final Handler handler;
    /**
     * Both parameter sets are built with the same type, flags, gravity and offset, so the two
     * cards sit in the same place.
     */
    public final WindowManager.LayoutParams fullLayoutParams;
    public final WindowManager.LayoutParams compactLayoutParams;
   /**
    * Set true by showOngoingCall on either branch and false by hideCall.
    */
   public boolean isCallActive = false;

   /**
    * Wall-clock milliseconds taken when the ongoing card is built.
    */
   public long startTime;
   /**
    * Read once in showIncomingCall; null when getSimName finds no usable SIM.
    */
   public String simName;
   /**
    * Non-null only between showOngoingCall posting it and hideCall removing it from handler.
    */
   public OverlayRefreshTask durationTask;


    // Views
    public CircleImageView avatarImage;
    /**
     * Each bind method overwrites only the fields it looks up. After bindCompactViews, full-card
     * fields such as answerCard still point at the earlier card's views, and any field is null
     * when its id is missing from the layout.
     */
    public TextView nameText;
    public TextView labelText;
    public TextView detailText;
    public TextView durationText;
    public TextView simText;
    public TextView compactSimText;
    public CardView answerCard;
    public CardView declineCard;
    public CardView compactCard;
    public View extraView;
    public View compactIndicator;
    public View pulseView;

    /**
     * Assigned in the constructor. It stays null when the telephony service is unavailable, and
     * then no call-state listener is registered.
     */
    public TelephonyManager telephonyManager;
    public CallStateListener phoneStateListener;

    public String callerName;
    public String callerNumber;

    public CallOverlayView(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // A Handler with no Looper argument binds to the constructing thread's looper. Construct
        // this on a looper thread; durationTask is posted here.
        this.handler = new Handler();

        CallLogger.logDebug("ZenteNixCallView created");

        // Log whether the app has the permissions and accesses the call UI relies on
        Log.d("CallUIDebugger", "=== Call UI Debug Info ===");
        // Adding an overlay window fails without this permission; animateViewIn and
        // showCompactView catch that failure and log it.
        Log.d("CallUIDebugger", "Overlay permission: " + Settings.canDrawOverlays(context));

        try {
            TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
            Log.d("CallUIDebugger", "TelecomManager available: " + (tm != null));
        } catch (Exception e) {
            Log.e("CallUIDebugger", "TelecomManager error: " + e.getMessage());
        }

        // The setting is a string of enabled component names, so the check is a substring match on
        // this package's name; a null setting counts as no access.
        String enabledListeners = Settings.Secure.getString(
                context.getContentResolver(),
                "enabled_notification_listeners"
        );
        Log.d("CallUIDebugger", "Notification access: "
                + (enabledListeners != null && enabledListeners.contains(context.getPackageName())));
        String enabledServices = Settings.Secure.getString(
                context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        );
        Log.d("CallUIDebugger", "Accessibility access: "
                + (enabledServices != null && enabledServices.contains(context.getPackageName())));
        Log.d("CallUIDebugger", "=== End Debug Info ===");

        // Full layout params
        int layoutType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_PHONE;

        // API 26 and later use TYPE_APPLICATION_OVERLAY and older releases TYPE_PHONE.
        // FLAG_NOT_FOCUSABLE keeps key focus in the app underneath, and FLAG_NOT_TOUCH_MODAL sends
        // touches outside the card to the windows behind it.
        fullLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                PixelFormat.TRANSLUCENT);
        // Centered horizontally and pushed down from the top edge by the pixel value
        // CallLogger.dpToPx returns for 10.
        fullLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        fullLayoutParams.y = (int) CallLogger.dpToPx(10f, context);

        // Compact layout params
        int compactLayoutType = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY :
                WindowManager.LayoutParams.TYPE_PHONE;

        compactLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                compactLayoutType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                PixelFormat.TRANSLUCENT);
        compactLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        compactLayoutParams.y = (int) CallLogger.dpToPx(10f, context);

        try {
            telephonyManager = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                // Registered with LISTEN_CALL_STATE so that call-state changes reach
                // CallStateListener along with this instance.
                phoneStateListener = new CallStateListener(this, 1);

                // On API 31 and later a missing phone-state permission is caught here and only
                // logged; on older releases the same exception falls to the outer catch. Either
                // way construction finishes, and phoneStateListener stays assigned but
                // unregistered.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    try {
                        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                    } catch (SecurityException e) {
                        CallLogger.logError("Permission denied for phone state listener", e);
                    }
                } else {
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                }
            }
        } catch (Exception e) {
            CallLogger.logError("Error setting up phone state listener", e);
        }
    }

    /**
     * Returns the literal "SIM 1" when more than one subscription is active and the display name
     * when exactly one is. It returns null for none, a null list, a missing service, or any
     * exception, including a null display name or a missing permission.
     */
    public final String getSimName() {
        try {
            SubscriptionManager subscriptionManager = (SubscriptionManager)
                    context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

            if (subscriptionManager != null) {
                List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();

                if (subscriptionInfoList != null && subscriptionInfoList.size() > 1) {
                    return "SIM 1";
                } else if (subscriptionInfoList != null && subscriptionInfoList.size() == 1) {
                    return subscriptionInfoList.get(0).getDisplayName().toString();
                }
            }
        } catch (SecurityException e) {
            CallLogger.logError("Permission not granted for SIM info", e);
        } catch (Exception e) {
            CallLogger.logError("Error getting SIM info", e);
        }

        return null;
    }

    /**
     * Resets callState, isCallActive and isAnimating before anything that can fail, so a failed
     * animation still leaves the object idle. On the animated path both views are still attached
     * and referenced when this returns; only the fallback removes them at once.
     */
    public final void hideCall() {
        try {
            isCallActive = false;
            callState = 1;
            isAnimating = false;

            if (durationTask != null) {
                // Removing the pending callback stops durationTask from running again on handler.
                handler.removeCallbacks(durationTask);
                durationTask = null;
            }

            if (fullView != null || compactView != null) {
                try {
                    // Scales fullView from 1 to 0.3 and fades it to 0 together over 200 ms;
                    // MultiAnimatorListener with mode 0 receives the set's lifecycle events.
                    ObjectAnimator scaleDown = ObjectAnimator.ofFloat(fullView, "scaleX", 1f, 0.3f);
                    ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(fullView, "scaleY", 1f, 0.3f);
                    ObjectAnimator fadeOut = ObjectAnimator.ofFloat(fullView, "alpha", 1f, 0f);

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(scaleDown, scaleDownY, fadeOut);
                    animatorSet.setDuration(200);
                    animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                    animatorSet.addListener(new MultiAnimatorListener(this, 0));
                    animatorSet.start();
                } catch (Exception e) {
                    CallLogger.logError("Animation failed, removing view directly", e);
                    // If the animator cannot be built or started, the views are detached without
                    // animation.
                    removeViews();
                }
            }
        } catch (Exception e) {
            CallLogger.logError("Error hiding call", e);
        }
    }

    /**
     * Looks up the incoming-call views in fullView. A missing id leaves its field null, and a null
     * fullView throws inside the try and is only printed, so callers null-check each field.
     */
    public final void bindFullViews() {
        try {
            avatarImage = fullView.findViewById(R.id.avatar_image);
            nameText = fullView.findViewById(R.id.name_text);
            labelText = fullView.findViewById(R.id.label_text);
            simText = fullView.findViewById(R.id.sim_text);
            answerCard = fullView.findViewById(R.id.answer_card);
            declineCard = fullView.findViewById(R.id.decline_card);
            pulseView = fullView.findViewById(R.id.pulse_view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads from fullView because showOngoingCall inflates the iphone_call_ended layout into
     * fullView.
     */
    public final void bindCompactViews() {
        try {
            avatarImage = fullView.findViewById(R.id.avatar_image);
            nameText = fullView.findViewById(R.id.name_text);
            detailText = fullView.findViewById(R.id.detail_text);
            compactSimText = fullView.findViewById(R.id.compact_sim_text);
            compactCard = fullView.findViewById(R.id.compact_card);
            compactIndicator = fullView.findViewById(R.id.compact_indicator);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each view gets its own try, so a failure on one still lets the other be removed.
     * WindowManager throws IllegalArgumentException for a view that is not attached, and that case
     * is logged at debug level only.
     */
    public final void removeViews() {
        try {
            if (fullView != null && windowManager != null) {
                windowManager.removeView(fullView);
            }
        } catch (IllegalArgumentException e) {
            CallLogger.logDebug("Full view was not attached to window manager");
        } catch (Exception e) {
            CallLogger.logError("Error removing full view", e);
        } finally {
            // Cleared in finally so a failed removal still drops the reference, and later null
            // checks see no card.
            fullView = null;
        }

        try {
            if (compactView != null && windowManager != null) {
                windowManager.removeView(compactView);
            }
        } catch (IllegalArgumentException e) {
            CallLogger.logDebug("Compact view was not attached to window manager");
        } catch (Exception e) {
            CallLogger.logError("Error removing compact view", e);
        } finally {
            compactView = null;
        }
    }

    /**
     * The mode passed to CallActionListener picks its behavior: 0 for answerCard and 1 for
     * declineCard. The root also gets the touch listener and a long-click handler, and missing
     * cards are skipped.
     */
    public final void attachFullListeners() {
        try {
            if (answerCard != null) {
                answerCard.setOnClickListener(new CallActionListener(this, 0));
            }

            if (declineCard != null) {
                declineCard.setOnClickListener(new CallActionListener(this, 1));
            }

            if (fullView != null) {
                fullView.setOnTouchListener(new CallOverlayTouchListener(this, 0));
                fullView.setOnLongClickListener(new LongClickHandler(this, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * compactCard gets CallActionListener mode 2, and the root gets mode 3 plus the same
     * long-click handler as the full card.
     */
    public final void attachCompactListeners() {
        try {
            if (compactCard != null) {
                compactCard.setOnClickListener(new CallActionListener(this, 2));
            }

            if (fullView != null) {
                fullView.setOnLongClickListener(new LongClickHandler(this, 1));
                fullView.setOnClickListener(new CallActionListener(this, 3));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs compactView to be set. The view starts at scale 0.3 and alpha 0 before addView, so its
     * first drawn frame is small and invisible; it then grows and fades in over 200 ms.
     */
    public final void showCompactView() {
        if (compactView == null || windowManager == null) return;

        try {
            compactView.setScaleX(0.3f);
            compactView.setScaleY(0.3f);
            compactView.setAlpha(0f);
            windowManager.addView(compactView, compactLayoutParams);

            ObjectAnimator scaleUp = ObjectAnimator.ofFloat(compactView, "scaleX", 0.3f, 1f);
            ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(compactView, "scaleY", 0.3f, 1f);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(compactView, "alpha", 0f, 1f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleUp, scaleUpY, fadeIn);
            animatorSet.setDuration(200);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.start();
        } catch (Exception e) {
            CallLogger.logError("Error showing compact view", e);
        }
    }

    /**
     * Replaces any card already shown, stores the caller details and SIM name, sets callState to
     * 2, builds the incoming layout and scales it in.
     */
    public final void showIncomingCall(String callerName, String callerNumber) {
        try {
            if (fullView != null || compactView != null) {
                // On its animated path hideCall leaves the old card attached while fullView is
                // reassigned to the new one below.
                hideCall();
            }

            this.callerName = callerName;
            this.callerNumber = callerNumber;

            // Read once per call; showOngoingCall reuses this value.
            simName = getSimName();

            callState = 2;
            isAnimating = false;

            LayoutInflater inflater = LayoutInflater.from(context);
            fullView = inflater.inflate(R.layout.iphone_call_fullscreen, null);

            if (fullView != null) {
                bindFullViews();

                if (avatarImage != null) {
                    try {
                        avatarImage.setImageDrawable(context.getDrawable(R.drawable.image9));
                    } catch (Exception e) {
                        // Used when the bundled drawable cannot be loaded.
                        avatarImage.setImageResource(android.R.drawable.ic_menu_call);
                    }
                }

                if (nameText != null) {
                    // Falls back from a blank name to the number and then to a fixed label. For
                    // example, a name of three spaces with a null number shows Unknown Caller.
                    String displayName = callerName != null && !callerName.trim().isEmpty() ?
                            callerName : callerNumber;
                    if (displayName == null || displayName.trim().isEmpty()) {
                        displayName = "Unknown Caller";
                    }
                    nameText.setText(displayName);
                }

                if (labelText != null) {
                    labelText.setText("incoming call");
                }

                // The SIM line is made visible only with a non-empty name; otherwise it keeps the
                // visibility the layout gives it.
                if (simText != null && simName != null && !simName.isEmpty()) {
                    simText.setText(simName);
                    simText.setVisibility(View.VISIBLE);
                }

                attachFullListeners();
                animateViewIn();

                // Pulses between scale 1 and 1.2 about the view's center, 1000 ms each way,
                // reversing without end.
                if (pulseView != null && callState == 2) {
                    ScaleAnimation pulse = new ScaleAnimation(1f, 1.2f, 1f, 1.2f,
                            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                    pulse.setDuration(1000);
                    pulse.setRepeatCount(Animation.INFINITE);
                    pulse.setRepeatMode(Animation.REVERSE);
                    pulseView.startAnimation(pulse);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the new card is detached and dropped. removeView throws for a view
            // that was never added, and that exception is ignored.
            if (fullView != null) {
                try {
                    windowManager.removeView(fullView);
                } catch (Exception ignored) {}
                fullView = null;
            }
        }
    }

    /**
     * There are two paths. From an incoming card (fullView set, callState 2) it only fades that
     * card out and lets CallViewSwapListener continue with the names; otherwise it builds the
     * ongoing card directly, sets callState 4 and starts the duration updates.
     */
    public final void showOngoingCall(String callerName, String callerNumber) {
        if (fullView != null && callState == 2) {
            // Shrinks to 0.8 rather than 0.3 and fades out over 200 ms.
            ObjectAnimator scaleDown = ObjectAnimator.ofFloat(fullView, "scaleX", 1f, 0.8f);
            ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(fullView, "scaleY", 1f, 0.8f);
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(fullView, "alpha", 1f, 0f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleDown, scaleDownY, fadeOut);
            animatorSet.setDuration(200);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.addListener(new CallViewSwapListener(this, callerName, callerNumber));
            animatorSet.start();
        } else {
            if (fullView != null) {
                hideCall();
            }

            callState = 4;

            LayoutInflater inflater = LayoutInflater.from(context);
            fullView = inflater.inflate(R.layout.iphone_call_ended, null);
            bindCompactViews();

            avatarImage.setImageDrawable(context.getDrawable(R.drawable.image9));
            // Only a null name falls back to the number here; a blank name is shown as it is,
            // unlike on the incoming card.
            nameText.setText(callerName != null ? callerName : callerNumber);

            if (compactSimText != null && simName != null && !simName.isEmpty()) {
                compactSimText.setText(simName);
                compactSimText.setVisibility(View.VISIBLE);
            }

            attachCompactListeners();
            animateViewIn();

            // startTime is taken just before durationTask is posted with no delay. hideCall
            // cancels it.
            startTime = System.currentTimeMillis();

            durationTask = new OverlayRefreshTask(this, 10);
            handler.post(durationTask);
        }

        // Set even while the swap is still pending on the animated path.
        isCallActive = true;
    }

    /**
     * Entry animation shared by both cards: the root is made small and transparent before addView,
     * then scaled from 0.3 to 1 and faded in over 300 ms. If adding or animating fails, the view
     * is removed where possible and fullView is nulled, so later calls see no card.
     */
    public final void animateViewIn() {
        if (fullView == null || windowManager == null) return;

        try {
            fullView.setScaleX(0.3f);
            fullView.setScaleY(0.3f);
            fullView.setAlpha(0f);
            windowManager.addView(fullView, fullLayoutParams);

            ObjectAnimator scaleUp = ObjectAnimator.ofFloat(fullView, "scaleX", 0.3f, 1f);
            ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(fullView, "scaleY", 0.3f, 1f);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(fullView, "alpha", 0f, 1f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleUp, scaleUpY, fadeIn);
            animatorSet.setDuration(300);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
            if (fullView != null) {
                try {
                    windowManager.removeView(fullView);
                } catch (Exception ignored) {}
                fullView = null;
            }
        }
    }
}
