package app.picker;

import app.color.PickedColor;

/** Receives the colour chosen in a colour picker. */
public interface ColorPickListener {
    void onColorPicked(PickedColor color);
}
