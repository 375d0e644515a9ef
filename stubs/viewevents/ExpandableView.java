// Stand-in for a library view-event callback (renamed; origin unknown): only the members the merged library code calls.
package viewevents;

public class ExpandableView {}
