// Stand-in for concurrent-futures ListenableFuture (renamed): only the members the merged library code calls.
package async;

public interface AsyncResult {}
