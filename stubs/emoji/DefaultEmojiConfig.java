// Stand-in for emoji2 DefaultEmojiCompatConfig (renamed): only the members the merged library code calls.
package emoji;

public class DefaultEmojiConfig {
    public static EmojiConfig createConfig(android.content.Context c){return null;}
}
