// Stand-in for a library view-event callback (renamed; origin unknown): only the members the merged library code calls.
package viewevents;

public interface ViewEventListener {
    void onViewStart(ExpandableView v); void onViewEnd(ExpandableView v); void onViewCancel(ExpandableView v); void onViewPause();
}
