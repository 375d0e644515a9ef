// Stand-in for the colour picker library's preference manager (renamed by the shrinker) that a library kind of ActionDispatcher reads.
package prefs;

import android.content.Context;

public final class ColorPickerPreferenceManager {
    public Object preferences;

    public static ColorPickerPreferenceManager getInstance(Context context) { return new ColorPickerPreferenceManager(); }
}
