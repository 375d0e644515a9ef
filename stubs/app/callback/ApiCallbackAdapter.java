// Stand-in for Room 2.7 internals (renamed; Room is not on the classpath): only the members the merged library code calls.
package app.callback;

public class ApiCallbackAdapter {
    public ApiCallbackAdapter(int kind) {}
}
