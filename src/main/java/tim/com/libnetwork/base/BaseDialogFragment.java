/*
 * A subclass sets the theme and gravity before the dialog is shown: the theme is applied in
 * onCreate, and the full width and the gravity are applied to the window in onStart. On teardown,
 * destroyView runs first, then any EventBus registration is removed and the views are unbound.
 */
package tim.com.libnetwork.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the dialogs: the theme and gravity are set before show(); the views are bound in
 * onViewCreated (a subclass may inflate its own view), then prepareView, initView, fillWidget,
 * loadData run in that order.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected View rootView;
    protected Unbinder unbinder;
    private int theme;
    private int gravity = Gravity.CENTER;

    /**
     * This is read in onCreate, so it only takes effect if it is called before the fragment is
     * created; the default of 0 lets setStyle pick its own theme.
     */
    public void setTheme(int style) {
        this.theme = style;
    }

    /**
     * Applied to the window in onStart, which happens each time the dialog starts.
     */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the framework places the view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        // Binding against the given view works whichever onCreateView produced it.
        unbinder = ButterKnife.bind(this, view);
        prepareView(view);
        initView();
        fillWidget();
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no dialog when the fragment is shown embedded rather than as a dialog, so in
        // that case nothing is resized.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Only the width is forced; the height is left as the theme sets it.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = gravity;
            window.setAttributes(params);
        }
    }

    @Override
    public void onDestroyView() {
        destroyView();
        // Subclasses that registered with EventBus are unregistered here, so they need not do it
        // themselves, and those that never registered are skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Unbinding comes after destroyView so the subclass can still reach its bound views there.
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract void prepareView(View view);

    protected abstract void destroyView();

    protected abstract void initView();

    protected abstract void fillWidget();

    protected abstract void loadData();
}
