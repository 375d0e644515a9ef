// Stand-in for androidx ExifInterface as the dhaval2404 ImagePicker uses it (renamed; not served here): the platform's ExifInterface.
package exif;

public class ExifReader extends android.media.ExifInterface {
    public ExifReader(java.io.File file) throws java.io.IOException { super(file); }
}
