// Stand-in for Google Play services internals (R8-renamed): only the members the merged library code calls.
package q3;

public class d_2 {}
