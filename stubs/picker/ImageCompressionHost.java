// Stand-in for the dhaval2404 ImagePicker's CompressionProvider (renamed; not served here): limits, and no compression level is offered.
package picker;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;

public class ImageCompressionHost extends ImagePickerCallbacks {
    public long maxFileSize;
    public int maxWidth, maxHeight;

    public ImageCompressionHost(ImagePickerActivity activity) { super(activity); }

    /** No level is available here, so the task reports its error message. */
    public java.io.File createCompressedFile(java.io.File file, int level) { return null; }
}
