// Stand-in for play-services-tasks (not served by any registry): only the members the merged library code calls.
package com.google.android.gms.tasks;

public class Task {}
