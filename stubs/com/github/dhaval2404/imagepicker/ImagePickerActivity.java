// Stand-in for the dhaval2404 ImagePicker's ImagePickerActivity (not served here; obfuscated names b, c, f): returns the picked image.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import picker.CropProvider;
import picker.TempFileHolder;

public class ImagePickerActivity extends Activity {
    public TempFileHolder b = new TempFileHolder();
    public CropProvider c = new CropProvider();

    /** Ends the pick with the image. */
    public void f(Uri uri) { setResult(RESULT_OK, new Intent().setData(uri)); finish(); }
}
