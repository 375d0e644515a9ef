/*
 * Fragment that only displays the coming_soon layout and adds no behavior of its own.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zentenix.notification.app2023.iphone14.R;

public class PlaceholderFragment
        extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, final ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container; attaching here as well would give the view a parent first, and the manager's
        // add would then fail.
        return layoutInflater.inflate(R.layout.coming_soon, viewGroup, false);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
    }
}
