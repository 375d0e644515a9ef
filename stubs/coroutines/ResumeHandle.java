// Stand-in for Kotlin Continuation (renamed): only the members the merged library code calls.
package coroutines;

public interface ResumeHandle {}
