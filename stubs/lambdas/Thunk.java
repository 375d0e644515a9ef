// Stand-in for kotlin Function0 (renamed): only the members the merged library code calls.
package lambdas;

public interface Thunk {}
