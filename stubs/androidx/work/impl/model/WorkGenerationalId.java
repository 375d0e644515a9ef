// Stand-in for androidx.work WorkManager (not on the classpath): only the members the merged library code calls.
package androidx.work.impl.model;

public class WorkGenerationalId {}
