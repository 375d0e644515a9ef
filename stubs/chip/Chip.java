// Stand-in for Material Chip under R8 member names (renamed): only the members the merged library code calls.
package chip;

public class Chip {
    public android.widget.CompoundButton.OnCheckedChangeListener i;
}
