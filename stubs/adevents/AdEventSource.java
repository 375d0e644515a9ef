// Stand-in for AppLovin SDK internals (renamed package): only the members the merged library code calls.
package adevents;

public interface AdEventSource {}
