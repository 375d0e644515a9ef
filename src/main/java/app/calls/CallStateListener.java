/*
 * Receives telephony call-state changes and routes them to one of two owners, chosen by kind. With
 * kind 0 it logs each transition and drives the DirectCallDetectionService's call monitor: ringing
 * shows an incoming call, off-hook shows an ongoing call and idle hides it. With any other kind it
 * logs through CallLogger and, depending on flags in the CallOverlayView, posts a delayed
 * CallOverlayRunnable on that view's handler. The owner must match kind, or the cast throws
 * ClassCastException at the first state change.
 */
package app.calls;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.call.ui.CallOverlayRunnable;
import app.call.ui.CallOverlayView;
import app.logging.CallLogger;

import com.zentenix.notification.app2023.iphone14.services.DirectCallDetectionService;

public final class CallStateListener extends PhoneStateListener {

    // A DirectCallDetectionService when kind is 0, otherwise a CallOverlayView.
    public final Object owner;
    public final int kind;

    public CallStateListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        switch (kind) {
            case 0:
                super.onCallStateChanged(state, incomingNumber);
                StringBuilder sb = new StringBuilder();
                sb.append("📞 Call state changed: ");
                String stateString;
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        stateString = "IDLE";
                        break;
                    case TelephonyManager.CALL_STATE_RINGING:
                        stateString = "RINGING";
                        break;
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        stateString = "OFFHOOK";
                        break;
                    default:
                        // States outside the three TelephonyManager constants are logged with
                        // their raw value, so 7 becomes UNKNOWN(7), and they trigger no monitor
                        // action below.
                        stateString = "UNKNOWN(" + state + ")";
                        break;
                }
                sb.append(stateString);
                sb.append(", number: ");
                // incomingNumber may be null or empty, and StringBuilder appends a null as the
                // text null.
                sb.append(incomingNumber);
                android.util.Log.d("DirectCallDetection", sb.toString());

                DirectCallDetectionService service = (DirectCallDetectionService) this.owner;
                
                switch (state) {
                    case TelephonyManager.CALL_STATE_IDLE:
                        android.util.Log.d("DirectCallDetection", "📴 Call IDLE - hiding Dynamic Island");
                        // The monitor can be null, and then the state change is only logged.
                        if (service.callMonitor != null) {
                            service.callMonitor.hideCall();
                        }
                        break;
                        
                    case TelephonyManager.CALL_STATE_RINGING:
                        android.util.Log.d("DirectCallDetection", "📲 Incoming call detected - showing Dynamic Island");
                        if (service.callMonitor != null) {
                            // A null or empty number gets the label Unknown Caller for display,
                            // while the raw number, possibly null, is still passed as the second
                            // argument.
                            String displayName = (incomingNumber != null && !incomingNumber.isEmpty()) ? incomingNumber : "Unknown Caller";
                            service.callMonitor.showIncomingCall(displayName, incomingNumber);
                        }
                        break;
                        
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        android.util.Log.d("DirectCallDetection", "📞 Call OFFHOOK (ongoing) - updating Dynamic Island");
                        if (service.callMonitor != null) {
                            String displayName = (incomingNumber != null && !incomingNumber.isEmpty()) ? incomingNumber : "Unknown Caller";
                            service.callMonitor.showOngoingCall(displayName, incomingNumber);
                        }
                        break;
                }
                break;
                
            default:
                CallOverlayView view = (CallOverlayView) this.owner;
                super.onCallStateChanged(state, incomingNumber);
                
                switch (state) {
                    case TelephonyManager.CALL_STATE_RINGING:
                        CallLogger.d("Phone state: RINGING");
                        break;
                        
                    case TelephonyManager.CALL_STATE_OFFHOOK:
                        CallLogger.d("Phone state: OFFHOOK");
                        // The overlay update is scheduled only when the view's own recorded state
                        // is already off-hook, and it runs 500 ms later on view.handler.
                        if (view.callState == TelephonyManager.CALL_STATE_OFFHOOK) {
                            view.handler.postDelayed(new CallOverlayRunnable(this, 1), 500L);
                        }
                        break;
                        
                    case TelephonyManager.CALL_STATE_IDLE:
                        CallLogger.d("Phone state: IDLE - hiding call UI");
                        // Hiding is deferred by 1000 ms and happens only when the view marks a
                        // call as active; the runnable gets this listener and kind 0.
                        if (view.isCallActive) {
                            view.handler.postDelayed(new CallOverlayRunnable(this, 0), 1000L);
                        }
                        break;
                }
                break;
        }
    }
}
