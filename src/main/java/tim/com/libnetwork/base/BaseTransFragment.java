package tim.com.libnetwork.base;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the main tabs, which MainActivity shows and hides by their tag: RefreshloadData also
 * runs each time the tab comes back into view.
 */
public abstract class BaseTransFragment extends BaseFragment {

    protected List<Fragment> fragments = new ArrayList<>();

    protected abstract String getmTag();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            RefreshloadData();
        }
    }
}
