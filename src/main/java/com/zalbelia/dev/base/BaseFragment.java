package com.zalbelia.dev.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's fragments. The layout of setContentView() is inflated (fragments returning 0
 * inflate their own in onCreateView); once the view has been added to the activity,
 * initView and then setListeners run. mView keeps the last view, handed back when the fragment
 * returns from the back stack.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, BaseView {

    /** Taps closer together than this count as one. */
    private static final long CLICK_INTERVAL_MS = 1000;

    protected Context mContext;
    protected AppCompatActivity mActivity;
    protected View mView;
    protected CompositeDisposable compositeDisposable;
    private long lastClickTime;

    public abstract int setContentView();

    public abstract String getFragmentTitle();

    public abstract void initView(View view, Bundle savedInstanceState);

    public abstract void setListeners();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // The host must be an AppCompatActivity, because this cast throws for any other host.
        mActivity = (AppCompatActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance rather than per view, so subscriptions survive a view
        // rebuilt from the back stack until onDestroy.
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept view may still hang on the old container, and adding a view that has a parent
        // throws, so it is detached first.
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        // A reused view makes initView run again on the same widgets, so subclasses test for
        // existing adapters before loading again.
        return mView != null ? mView : inflater.inflate(setContentView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Held past onDestroyView so that onCreateView can hand the same view back.
        mView = view;
        initView(view, savedInstanceState);
        setListeners();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showLoading() {
        // Only a BaseActivity host shows the loading indicator; with any other host this does
        // nothing.
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).hideLoading();
        }
    }

    @Override
    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view supplies a token of the same window, so hiding
            // still works.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags 0 hide the keyboard whether it was shown explicitly or implicitly.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT is only a request, which the system may decline.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * True when this tap came within a second of the last one that went through, so the caller
     * drops it.
     */
    public boolean preventMultipleClick() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is not moved by clock changes. With taps at 5000 and 5600 ms the second
        // is dropped; a dropped tap does not move the mark, so a tap at 6100 passes.
        if (now - lastClickTime < CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    @Override
    public void onDestroy() {
        // Once disposed, the CompositeDisposable also disposes anything added to it later.
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
