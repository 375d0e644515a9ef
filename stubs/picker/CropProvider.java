// Stand-in for the dhaval2404 ImagePicker's CropProvider (renamed; not served here): holds the cropped file.
package picker;

public class CropProvider {
    public java.io.File croppedFile;
}
