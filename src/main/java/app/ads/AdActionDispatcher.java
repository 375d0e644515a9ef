/*
 * Bundles several single-method callbacks into one class, with the int kind passed to the
 * constructor choosing what each callback does. The window-insets handler uses kinds 0 to 5, the
 * mapping apply method uses 7, 9 to 13 and 17 to 22, the settings lookup uses 14 and 15, and the
 * view-event dispatcher uses 26 to 28. In each method any other kind falls to that method's
 * default branch, so an instance answers every interface, even for kinds meant for another. Only
 * a(Object) ignores kind.
 */
package app.ads;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.provider.Settings;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.applovin.impl.h5_2;
import com.applovin.impl.k3;
import com.applovin.impl.s3_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.u3_2;
import com.applovin.impl.y2_2;
import com.zentenix.notification.app2023.iphone14.SplashLaunchActivity;
import com.zentenix.notification.app2023.iphone14.activites.EdgeLightingSettingsActivity;
import com.zentenix.notification.app2023.iphone14.activites.FaceIDSettingsActivity;
import com.zentenix.notification.app2023.iphone14.activites.HomeActivity;
import com.zentenix.notification.app2023.iphone14.activites.PermissionsActivity;
import com.zentenix.notification.app2023.iphone14.activites.StartActivity;

import mapping.Mapper;
import viewevents.ExpandableView;
import viewevents.ViewEventDispatch;
import viewevents.ViewEventListener;

public final class AdActionDispatcher implements OnApplyWindowInsetsListener, Mapper, s3_2.b_2, com.applovin.impl.sdk.l_2.d_2, ViewEventDispatch {
    public final int kind;

    public AdActionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Pads the view so its content clears the insets; the kinds differ only in which sides get
        // padding.
        switch (this.kind) {
            // Kind 0 and the default branch pad just the bottom with the bar inset. The second
            // getInsets result is discarded, and left, top and right are set to zero.
            case 0: {
                ProgressDialog progressDialog = SplashLaunchActivity.progressDialog;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsets(519);
                impl.getInsets(128);
                v.setPadding(0, 0, 0, barInsets.bottom);
                break;
            }
            case 1: {
                int marker = EdgeLightingSettingsActivity.initMarker;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsets(519);
                Insets cutoutInsets = impl.getInsets(128);
                // Each side takes the larger of the bar and cutout insets, so bar top 63 and
                // cutout top 80 give top padding 80. The bottom uses the bar inset alone.
                v.setPadding(Math.max(barInsets.left, cutoutInsets.left), Math.max(barInsets.top, cutoutInsets.top), Math.max(barInsets.right, cutoutInsets.right), barInsets.bottom);
                break;
            }
            case 2: {
                int marker = FaceIDSettingsActivity.initMarker;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsets(519);
                Insets cutoutInsets = impl.getInsets(128);
                v.setPadding(Math.max(barInsets.left, cutoutInsets.left), Math.max(barInsets.top, cutoutInsets.top), Math.max(barInsets.right, cutoutInsets.right), barInsets.bottom);
                break;
            }
            case 3: {
                int marker = HomeActivity.initMarker;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsets(519);
                Insets cutoutInsets = impl.getInsets(128);
                v.setPadding(Math.max(barInsets.left, cutoutInsets.left), Math.max(barInsets.top, cutoutInsets.top), Math.max(barInsets.right, cutoutInsets.right), barInsets.bottom);
                break;
            }
            case 4: {
                int marker = HomeActivity.initMarker;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsets(519);
                Insets cutoutInsets = impl.getInsets(128);
                // Kind 4 pads only the top, again with the larger of the two insets, and sets the
                // other three sides to zero.
                v.setPadding(0, Math.max(barInsets.top, cutoutInsets.top), 0, 0);
                break;
            }
            case 5: {
                int marker = PermissionsActivity.initMarker;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsets(519);
                Insets cutoutInsets = impl.getInsets(128);
                v.setPadding(Math.max(barInsets.left, cutoutInsets.left), Math.max(barInsets.top, cutoutInsets.top), Math.max(barInsets.right, cutoutInsets.right), barInsets.bottom);
                break;
            }
            default: {
                int marker = StartActivity.initMarker;
                WindowInsetsCompat impl = insets;
                Insets barInsets = impl.getInsets(519);
                impl.getInsets(128);
                v.setPadding(0, 0, 0, barInsets.bottom);
                break;
            }
        }

        // Returns the insets unchanged and unconsumed, so the padding set above is this handler's
        // only effect.
        return insets;
    }

    @Override
    public Object apply(Object object) {
        // Throws ClassCastException when the argument is not an h5_2.
        h5_2 item = (h5_2) object;
        // Each listed kind delegates to one static method; kind 8, kinds 14 to 16 and any other
        // unlisted value go to the default.
        switch (this.kind) {
            case 7:
                return k3.h(item);
            case 9:
                return y2_2.t(item);
            case 10:
                return y2_2.u(item);
            case 11:
                return y2_2.y(item);
            case 12:
                return y2_2.v(item);
            case 13:
                return y2_2.x(item);
            case 17:
                return com.applovin.impl.sdk.ad.b_2.J(item);
            case 18:
                return com.applovin.impl.sdk.ad.b_2.t(item);
            case 19:
                return com.applovin.impl.sdk.ad.b_2.z(item);
            case 20:
                return com.applovin.impl.sdk.ad.b_2.N(item);
            case 21:
                return com.applovin.impl.sdk.ad.b_2.D(item);
            case 22:
                return com.applovin.impl.sdk.ad.b_2.u(item);
            default:
                return AppLovinNativeAdImpl.t(item);
        }
    }

    @Override
    public Object a(Object value) {
        // Ignores kind and casts the argument to Long, so a non-Long value throws
        // ClassCastException and a null reaches u3_2.b as null.
        return u3_2.b((Long) value);
    }

    @Override
    public String a(ContentResolver resolver, String key) {
        // Reads a settings value from the table chosen by kind: 14 the system table, 15 the secure
        // table, anything else the global table. The platform returns null when the key is absent.
        switch (this.kind) {
            case 14:
                return Settings.System.getString(resolver, key);
            case 15:
                return Settings.Secure.getString(resolver, key);
            default:
                return Settings.Global.getString(resolver, key);
        }
    }

    @Override
    public void performAction(ViewEventListener action, ExpandableView view) {
        // Forwards to the listener method that matches kind. The default pause call takes no view,
        // so the view argument is dropped there.
        switch (this.kind) {
            case 26:
                action.onViewStart(view);
                break;
            case 27:
                action.onViewEnd(view);
                break;
            case 28:
                action.onViewCancel(view);
                break;
            default:
                action.onViewPause();
            break;
        }
    }
}
