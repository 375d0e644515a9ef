// Stand-in for concurrent-futures CallbackToFutureAdapter (renamed): only the members the merged library code calls.
package futures;

public interface FutureResolver {
    Object attachCompleter(futures.FutureCompleter c);
}
