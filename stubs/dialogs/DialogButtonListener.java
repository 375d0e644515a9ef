// Stand-in for Lottie LottieComposition (renamed): only the members the merged library code calls.
package dialogs;

public class DialogButtonListener {
    public float startFrame; public float endFrame;
}
