// Stand-in for emoji2 EmojiCompat.MetadataRepoLoaderCallback (renamed): only the members the merged library code calls.
package emoji;

public interface MetadataRepoLoaderCallback {
    void onFailed(Throwable t);
}
