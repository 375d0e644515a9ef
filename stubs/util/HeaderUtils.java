// Stand-in for emoji2 DefaultEmojiCompatConfig (renamed): only the members the merged library code calls.
package util;

public class HeaderUtils {
    public static observer.EmojiConfig createConfig(android.content.Context c){return null;}
}
