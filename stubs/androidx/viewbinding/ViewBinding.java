// Stand-in for androidx.databinding:viewbinding (served only outside the registries reached here), which colorpickerview's dialogs implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
