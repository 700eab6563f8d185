/*
 * On top of the hook sequence, a subclass can opt into a transparent status bar, supply either a
 * ready view or a layout id, and share one loading dialog. The dialog is created lazily and
 * reused, is not cancellable, and is dismissed before the activity is destroyed.
 */
package tim.com.libnetwork.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout, binds the views, then runs the hooks in order
 * initViews, obtainData, fillWidget, loadData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Gson gson = new Gson();
    private Unbinder unbinder;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses opt in by returning anything but 0 from statusBarStyle; the default of 0
        // keeps the normal status bar.
        if (statusBarStyle() != 0) {
            // 状态栏透明，内容延伸到状态栏下
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // A ready-made view takes precedence, and the layout id is used only when that view is
        // null.
        View layoutView = getActivityLayoutView();
        if (layoutView != null) {
            setContentView(layoutView);
        } else {
            setContentView(getActivityLayoutId());
        }
        // Binding must follow setContentView so the views exist, and it must come before the hooks
        // so they can use the bound fields.
        unbinder = ButterKnife.bind(this);
        initViews(savedInstanceState);
        obtainData();
        fillWidget();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed here so it is not left attached to the window of a destroyed
        // activity.
        hideLoadingPopup();
        unbinder.unbind();
        super.onDestroy();
    }

    protected abstract int getActivityLayoutId();

    protected abstract View getActivityLayoutView();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void obtainData();

    protected abstract void fillWidget();

    protected abstract void loadData();

    protected int statusBarStyle() {
        return 0;
    }

    public void displayLoadingPopup() {
        // No popup is shown for a screen that is already closing.
        if (isFinishing()) {
            return;
        }
        // The dialog is built only once; later calls simply show the same instance again.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    public void hideLoadingPopup() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void hideKeyboard(View view) {
        // With no view given, the decor view is used, and its token is that of the whole window.
        View target = view != null ? view : getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
}
