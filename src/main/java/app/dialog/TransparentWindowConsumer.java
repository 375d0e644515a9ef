package app.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import java.util.function.Consumer;

/**
 * Color 0 is fully transparent, so only the content layout's own background is drawn.
 */
public final class TransparentWindowConsumer
        implements Consumer
{
    @Override
    public final void accept(Object object)
    {
        ((Window) object).setBackgroundDrawable(new ColorDrawable(0));
    }
}
