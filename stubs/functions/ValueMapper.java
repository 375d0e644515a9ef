// Stand-in for AppLovin SDK internals (renamed package): only the members the merged library code calls.
package functions;

public interface ValueMapper {
    Object apply(Object o);
}
