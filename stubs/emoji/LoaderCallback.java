// Stand-in for emoji2 loader internals (renamed; emoji2 is not on the classpath): only the members the merged library code calls.
package emoji;

public class LoaderCallback {
    public LoaderCallback(MetadataRepoLoaderCallback cb, java.util.concurrent.ThreadPoolExecutor ex){}
}
