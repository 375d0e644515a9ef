// Stand-in for emoji2 FontRequestEmojiCompatConfig (renamed): only the members the merged library code calls.
package emoji;

public class EmojiConfig {
    public Object loader;
}
