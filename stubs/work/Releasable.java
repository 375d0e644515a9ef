// Stand-in for a library release handle (renamed): only the members the merged library code calls.
package work;

public interface Releasable {
    void release();
}
