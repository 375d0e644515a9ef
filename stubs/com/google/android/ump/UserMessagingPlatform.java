// Stand-in for Google UMP's UserMessagingPlatform (not served here): only the form-loaded listener type; ads never fill.
package com.google.android.ump;

public final class UserMessagingPlatform {
    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }
}
