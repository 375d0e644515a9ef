// Stand-in for emoji2 EmojiCompat.MetadataRepoLoaderCallback (renamed): only the members the merged library code calls.
package client;

public interface HttpClient {
    void onFailed(Throwable t);
}
