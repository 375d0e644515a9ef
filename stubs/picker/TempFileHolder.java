// Stand-in for the dhaval2404 ImagePicker's camera provider (renamed; not served here): holds the camera's temp file.
package picker;

public class TempFileHolder {
    public java.io.File tempFile;
}
