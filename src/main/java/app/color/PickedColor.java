package app.color;

/** A colour chosen in a picker, as an ARGB int. */
public final class PickedColor {
    public final int value;

    public PickedColor(int value) {
        this.value = value;
    }
}
