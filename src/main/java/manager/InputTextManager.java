package manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a main view (a commit button) enabled only while every added field holds text.
 */
public final class InputTextManager implements TextWatcher {

    private final List<TextView> mViewSet = new ArrayList<>();
    private View mView;

    private InputTextManager() {
    }

    public static InputTextManager with(Activity activity) {
        return new InputTextManager();
    }

    public InputTextManager addView(TextView view) {
        mViewSet.add(view);
        return this;
    }

    public InputTextManager setMain(View view) {
        mView = view;
        return this;
    }

    /**
     * Starts watching the fields and sets the main view's state for the text they hold now.
     */
    public InputTextManager build() {
        for (TextView view : mViewSet) {
            view.addTextChangedListener(this);
        }
        notifyChanged();
        return this;
    }

    private void notifyChanged() {
        for (TextView view : mViewSet) {
            if (view.getText().toString().isEmpty()) {
                mView.setEnabled(false);
                return;
            }
        }
        mView.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        notifyChanged();
    }
}
