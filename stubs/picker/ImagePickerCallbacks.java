// Stand-in for the dhaval2404 ImagePicker's BaseProvider (renamed; not served here): the picker activity and its error message.
package picker;

import android.content.ContextWrapper;
import android.widget.Toast;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;

public class ImagePickerCallbacks extends ContextWrapper {
    public final ImagePickerActivity activity;

    public ImagePickerCallbacks(ImagePickerActivity activity) { super(activity); this.activity = activity; }

    public void showMessage(int messageId) { Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show(); }
}
