// Stand-in for the colorpickerview BrightnessSlideBar under R8 member names (renamed): only the members the merged library code calls.
package sliders;

public class BrightnessSlideBar extends android.view.View {
    public android.view.View j_2;
    public BrightnessSlideBar(android.content.Context c){super(c);}
    public String getPreferenceName(){return null;} public int getSelectorSize(){return 0;} public void g(int position){}
}
