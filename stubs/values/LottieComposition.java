// Stand-in for Lottie LottieComposition (renamed): only the members the merged library code calls.
package values;

public class LottieComposition {
    public float startFrame; public float endFrame;
}
