package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import java.util.function.Consumer;

/**
 * A fully transparent window background, so only the content layout's own background is drawn.
 */
public final class TransparentWindowConsumer
        implements Consumer<Window>
{
    @Override
    public final void accept(Window window)
    {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
