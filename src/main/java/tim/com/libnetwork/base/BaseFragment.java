/*
 * The page's view comes from getLayoutView, or is inflated from the layout id when that returns
 * null. After it is bound, all the setup hooks run inside onCreateView before the view is
 * returned. The loading popup calls are passed on to the host activity only when it is a
 * BaseActivity. Teardown calls initDestroy, drops any EventBus registration and unbinds.
 */
package tim.com.libnetwork.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the pages: inflates, binds, then runs init, initViews, obtainData, fillWidget and
 * loadData; RefreshloadData runs on every resume while shown.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutView();
        if (view == null) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        // These hooks run before the view has been returned to the framework, so getView() is
        // still null inside them and they must use the bound fields.
        init();
        initViews(savedInstanceState);
        obtainData();
        fillWidget();
        loadData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden with hide() does not refresh when it resumes.
        if (!isHidden()) {
            RefreshloadData();
        }
    }

    @Override
    public void onDestroyView() {
        // initDestroy runs before unbinding, so the bound views are still usable there.
        initDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract View getLayoutView();

    protected abstract void init();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void obtainData();

    protected abstract void fillWidget();

    protected abstract void loadData();

    protected abstract void RefreshloadData();

    protected abstract void initDestroy();

    public Activity getmActivity() {
        return getActivity();
    }

    public void finish() {
        // getActivity() is null once the fragment is detached, and in that case the call does
        // nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void displayLoadingPopup() {
        // instanceof is false for null too, so a detached fragment or one in another kind of host
        // shows nothing.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).displayLoadingPopup();
        }
    }

    public void hideLoadingPopup() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingPopup();
        }
    }
}
