// Stand-in for play-services-basement internals (renamed): only the members the merged library code calls.
package common;

public class ServiceConnectionWrapper {}
