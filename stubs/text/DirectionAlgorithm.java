// Stand-in for androidx.core TextDirectionHeuristicsCompat internals (renamed): only the members the merged library code calls.
package text;

public class DirectionAlgorithm {}
