// Stand-in for emoji2 loader internals (renamed; emoji2 is not on the classpath): only the members the merged library code calls.
package emoji;

public class FontMetadataLoader {
    public Object lock; public java.util.concurrent.Executor executor;
}
