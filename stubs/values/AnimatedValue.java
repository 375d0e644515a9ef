// Stand-in for Lottie value type (renamed): only the members the merged library code calls.
package values;

public class AnimatedValue {}
