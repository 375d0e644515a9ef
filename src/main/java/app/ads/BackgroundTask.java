/*
 * Runs one of three background jobs, chosen by kind, and passes each result back on the main
 * thread. doInBackground does the slow work and returns a value, and onPostExecute takes that
 * value and acts on it. Kind 0 reads the store version and may show an update dialog. Kind 1
 * copies and compresses a picked image and hands it to the picker. Any other kind builds an ad URL
 * and loads it into a web view. The target is cast to a different class in each branch, so it must
 * match the kind.
 */
package app.ads;

import adrequest.AdRequestParams;
import com.zentenix.notification.app2023.iphone14.R;
import picker.CropProvider;
import picker.ImageCompressionHost;
import picker.ImagePickerCallbacks;
import picker.TempFileHolder;
import text.StringFormatter;

import androidx.exifinterface.media.ExifInterface;

import kotlin.collections.CollectionsKt;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class BackgroundTask extends android.os.AsyncTask {
    /**
     * The object each job works for: a SplashLaunchActivity for kind 0, an ImageCompressionHost
     * for kind 1, and the ad owner otherwise. A mismatch throws ClassCastException at the first
     * cast.
     */
    public final java.lang.Object target;
    /**
     * Values 0 and 1 select the two named jobs; every other value falls through to the default
     * branch in both methods.
     */
    public final int kind;

    public BackgroundTask(java.lang.Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final java.lang.Object doInBackground(java.lang.Object... params) {
        switch (this.kind) {
            case 0:
                // Reads the version shown on the app's Play Store page.
                // The page address is a setting (system property "store.url") so that runs and
                // tests can point it at a local page.
                java.lang.String storeVersion = null;
                try {
                    // The default base ends in "id=", so the package name becomes the id query
                    // value. "&hl=en" asks for the English page, which matches the English label
                    // searched for below.
                    Connection httpRequest = Jsoup.connect(System.getProperty("store.url", "https://play.google.com/store/apps/details?id=") + ((com.zentenix.notification.app2023.iphone14.SplashLaunchActivity) this.target).getPackageName() + "&hl=en");
                    Connection.Request requestHeaders = httpRequest.request();
                    // Timeout of 30000 ms, that is 30 seconds.
                    requestHeaders.timeout(30000);
                    // The checked names are non-empty literals, so these checks always pass.
                    Validate.notEmptyParam("User-Agent", "name");
                    // Removing before adding leaves exactly one User-Agent value, replacing any
                    // default one.
                    requestHeaders.removeHeader("User-Agent");
                    requestHeaders.addHeader("User-Agent", "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                    Validate.notEmptyParam("Referer", "name");
                    requestHeaders.removeHeader("Referer");
                    requestHeaders.addHeader("Referer", "http://www.google.com");
                    // Sends the request and parses the HTML. A network error, timeout or non-OK
                    // status throws IOException, which is caught below.
                    Document httpResponse = httpRequest.get();
                    // Each sibling of a matching element overwrites storeVersion, so the text of the
                    // last sibling found wins. If nothing matches, storeVersion stays null.
                    java.util.Iterator matches = httpResponse.getElementsContainingOwnText("Current Version").iterator();
                    while (matches.hasNext()) {
                        Element pageElement = (Element) matches.next();
                        pageElement.siblingElements();
                        java.util.Iterator siblings = pageElement.siblingElements().iterator();
                        while (siblings.hasNext()) {
                            storeVersion = ((Element) siblings.next()).text();
                        }
                    }
                } catch (java.io.IOException e) {
                    // The failure is only printed; storeVersion is still null, which onPostExecute
                    // treats as no version.
                    e.printStackTrace();
                }
                return storeVersion;
            case 1:
                // Copies the picked image to the cache, compresses it until it fits the limits and keeps its Exif data.
                android.net.Uri[] uriArr = (android.net.Uri[]) params;
                java.io.File tempFile;
                try {
                    // The name is fixed, so each run overwrites the previous copy in the cache
                    // directory.
                    tempFile = new java.io.File(((ImageCompressionHost) this.target).getCacheDir(), "image_picker.png");
                    // Opened read-only; a missing file throws FileNotFoundException, an
                    // IOException caught below.
                    android.os.ParcelFileDescriptor descriptor = ((ImageCompressionHost) this.target).getContentResolver().openFileDescriptor(uriArr[0], "r");
                    if (descriptor != null) {
                        java.io.FileDescriptor fileDescriptor = descriptor.getFileDescriptor();
                        if (fileDescriptor != null) {
                            try (java.nio.channels.FileChannel source = new java.io.FileInputStream(fileDescriptor).getChannel();
                                 java.nio.channels.FileChannel destination = new java.io.FileOutputStream(tempFile).getChannel()) {
                                // Copies source.size() bytes into the destination from position 0;
                                // try-with-resources closes both channels.
                                destination.transferFrom(source, 0L, source.size());
                            }
                        } else {
                            // A null copy makes the job return null below, skipping compression.
                            tempFile = null;
                        }
                        descriptor.close();
                    } else {
                        tempFile = null;
                    }
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                    tempFile = null;
                }
                if (tempFile == null) {
                    return null;
                }
                // i is the next compression level to try, and lastLevel is the level of the most
                // recent file produced.
                int i = 0;
                int lastLevel = 0;
                java.io.File compressedFile = null;
                while (true) {
                    if (compressedFile != null) {
                        // Deletes the previous attempt, so at most one compressed file is left on
                        // disk.
                        compressedFile.delete();
                    }
                    compressedFile = ((ImageCompressionHost) this.target).createCompressedFile(tempFile, i);
                    // A null from the host ends the loop and leads to the fallback below.
                    if (compressedFile == null) {
                        break;
                    }
                    long maxFileSize = ((ImageCompressionHost) this.target).maxFileSize;
                    lastLevel = i;
                    // Larger excess sizes skip levels. With a 1,000,000-byte limit, a
                    // 2,200,000-byte file is 1,200,000 over (more than 1,048,576), so i rises by
                    // 3. At 600,000 over it rises by 2, and otherwise by 1.
                    if (maxFileSize > 0) {
                        long length = compressedFile.length() - maxFileSize;
                        i = i + (length > 1048576 ? 3 : length > 512000 ? 2 : 1);
                    } else {
                        i++;
                    }
                    int maxWidth = ((ImageCompressionHost) this.target).maxWidth;
                    int maxHeight = ((ImageCompressionHost) this.target).maxHeight;
                    // Dimensions are checked only once the byte size fits, and only when both
                    // maxWidth and maxHeight are positive.
                    boolean isOversize = maxFileSize > 0 && compressedFile.length() - maxFileSize > 0;
                    if (!isOversize) {
                        if (maxWidth > 0 && maxHeight > 0) {
                            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
                            // Reads only the image header to get its width and height, without
                            // decoding pixels.
                            options.inJustDecodeBounds = true;
                            android.graphics.BitmapFactory.decodeFile(compressedFile.getAbsolutePath(), options);
                            isOversize = options.outWidth > maxWidth || options.outHeight > maxHeight;
                        }
                    }
                    if (!isOversize) {
                        // The current compressedFile is the result.
                        break;
                    }
                }
                if (compressedFile == null) {
                    // Falls back to the last level that produced a file.
                    if (i > 0) {
                        return ((ImageCompressionHost) this.target).createCompressedFile(tempFile, lastLevel);
                    }
                    return null;
                }
                try {
                    // tempFile is a byte copy of the picked image, so its Exif data is the
                    // original's.
                    ExifInterface sourceExif = new ExifInterface(tempFile);
                    ExifInterface targetExif = new ExifInterface(compressedFile);
                    // Only these 19 tags are copied; tags missing from the source are left as they
                    // are in the target.
                    java.util.Iterator tags = CollectionsKt.listOf(new java.lang.String[]{"FNumber", "ExposureTime", "ISOSpeedRatings", "GPSAltitude", "GPSAltitudeRef", "FocalLength", "GPSDateStamp", "WhiteBalance", "GPSProcessingMethod", "GPSTimeStamp", "DateTime", "Flash", "GPSLatitude", "GPSLatitudeRef", "GPSLongitude", "GPSLongitudeRef", "Make", "Model", "Orientation"}).iterator();
                    while (tags.hasNext()) {
                        java.lang.String tag = (java.lang.String) tags.next();
                        if (sourceExif.getAttribute(tag) != null) {
                            targetExif.setAttribute(tag, sourceExif.getAttribute(tag));
                        }
                    }
                    // Writes the tags into the compressed file. Any exception is logged and the
                    // file is still returned, just without the tags.
                    targetExif.saveAttributes();
                } catch (java.lang.Exception e2) {
                    android.util.Log.e("ExifDataCopier", new StringBuilder().append("Error preserving Exif data on selected image: ").append(e2).toString());
                }
                return compressedFile;
            default:
                // Builds the URL to load in the ad web view.
                com.google.android.gms.ads.internal.zzs owner = (com.google.android.gms.ads.internal.zzs) this.target;
                android.net.Uri.Builder builder = new android.net.Uri.Builder();
                // Only the encoded query of this Uri is used below; its scheme and path do not
                // reach the result.
                builder.scheme("https://").appendEncodedPath((java.lang.String) com.google.android.gms.internal.ads.zzbhw.zzd.zze());
                AdRequestParams adRequestParams = owner.d;
                // Uri.Builder percent-encodes each name and value. The fixed parameters come
                // first, then the extras.
                builder.appendQueryParameter("query", (java.lang.String) adRequestParams.query);
                builder.appendQueryParameter("pubId", (java.lang.String) adRequestParams.publisherId);
                builder.appendQueryParameter("mappver", (java.lang.String) adRequestParams.appVersion);
                // Iterating a TreeMap's keys gives sorted key order, so the same extras always
                // produce the same query string.
                java.util.TreeMap map = (java.util.TreeMap) adRequestParams.extraParams;
                java.util.Iterator keys = map.keySet().iterator();
                while (keys.hasNext()) {
                    java.lang.String key = (java.lang.String) keys.next();
                    builder.appendQueryParameter(key, (java.lang.String) map.get(key));
                }
                android.net.Uri requestUri = builder.build();
                java.lang.String baseUrl = owner.f();
                java.lang.String encodedQuery = requestUri.getEncodedQuery();
                // Capacity covers the base URL, the one-character "#" separator and the query.
                java.lang.StringBuilder sb = new java.lang.StringBuilder(baseUrl.length() + 1 + java.lang.String.valueOf(encodedQuery).length());
                return StringFormatter.build(sb, baseUrl, "#", encodedQuery);
        }
    }

    @Override
    public final void onPostExecute(java.lang.Object result) {
        // Runs on the main thread with the value doInBackground returned for the same kind.
        switch (this.kind) {
            case 0:
                java.lang.String storeVersion = (java.lang.String) result;
                com.zentenix.notification.app2023.iphone14.SplashLaunchActivity applicationStartupActivity = (com.zentenix.notification.app2023.iphone14.SplashLaunchActivity) this.target;
                super.onPostExecute(storeVersion);
                // A null or empty version skips the dialog, and so does one that is not a plain
                // number; both still reach the log below.
                try {
                    if (storeVersion == null || storeVersion.isEmpty()) {
                    } else if (java.lang.Float.valueOf(applicationStartupActivity.versionName).floatValue() < java.lang.Float.valueOf(storeVersion).floatValue()) {
                        try {
                            android.app.Dialog dialog = new android.app.Dialog(applicationStartupActivity);
                            dialog.setContentView(R.layout.dialog_box_update);
                            // The back key and outside touches do not dismiss the dialog; only its
                            // views' click handlers can.
                            dialog.setCancelable(false);
                            java.lang.String appName = applicationStartupActivity.getResources().getString(com.zentenix.notification.app2023.iphone14.R.string.app_name);
                            android.widget.TextView titleView = (android.widget.TextView) dialog.findViewById(R.id.txtUpdateTitle);
                            android.widget.ImageView closeIcon = (android.widget.ImageView) dialog.findViewById(R.id.imgCrossIcon);
                            android.widget.ImageView updateNowIcon = (android.widget.ImageView) dialog.findViewById(R.id.imgUpdateNow);
                            titleView.setText(new java.lang.StringBuilder().append("Update ").append(storeVersion).append(" is available to download. Downloading the latest update you will get the latest features, improvements and bugs fixes for ").append(appName).append(".").toString());
                            closeIcon.setOnClickListener(new ActionClickListener(dialog, 0));
                            updateNowIcon.setOnClickListener(new NotificationActionListener(0, applicationStartupActivity, dialog));
                            dialog.show();
                        } catch (android.content.res.Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (java.lang.NumberFormatException e) {
                    e.printStackTrace();
                }
                // Logged on every path, including a skipped or failed comparison.
                android.util.Log.d("update", new StringBuilder().append("Current version ").append(applicationStartupActivity.versionName).append("playstore version ").append(storeVersion).toString());
                return;
            case 1:
                java.io.File compressedFile = (java.io.File) result;
                ImagePickerCallbacks imagePickerCallbacks = (ImageCompressionHost) this.target;
                super.onPostExecute(compressedFile);
                // On success, the picker's temporary and cropped files are deleted and their
                // fields cleared before the compressed file's Uri is handed to the activity.
                if (compressedFile != null) {
                    com.github.dhaval2404.imagepicker.ImagePickerActivity activity = imagePickerCallbacks.activity;
                    android.net.Uri uri = android.net.Uri.fromFile(compressedFile);
                    TempFileHolder tempFileHolder = activity.b;
                    if (tempFileHolder != null) {
                        java.io.File tempFile = tempFileHolder.tempFile;
                        if (tempFile != null) {
                            tempFile.delete();
                        }
                        tempFileHolder.tempFile = null;
                    }
                    CropProvider cropProvider = activity.c;
                    java.io.File croppedFile = cropProvider.croppedFile;
                    if (croppedFile != null) {
                        croppedFile.delete();
                    }
                    cropProvider.croppedFile = null;
                    activity.f(uri);
                    return;
                } else {
                    // A null result, from a failed copy or from no usable compression level, shows
                    // the cancelled message instead.
                    imagePickerCallbacks.showMessage(com.zentenix.notification.app2023.iphone14.R.string.error_task_cancelled);
                    return;
                }
            default:
                android.webkit.WebView webView = ((com.google.android.gms.ads.internal.zzs) this.target).e;
                java.lang.String url = (java.lang.String) result;
                // Nothing loads if the web view field is null or no URL was built.
                if (webView == null || url == null) {
                    return;
                } else {
                    webView.loadUrl(url);
                }
                return;
        }
    }

}
