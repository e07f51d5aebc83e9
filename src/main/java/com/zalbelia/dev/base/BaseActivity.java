/*
 * Shared base for activities that owns one RxJava disposable container for each screen and a
 * progress dialog built on first use; onDestroy releases both. Subclasses supply the layout, views
 * and listeners. showLoading and hideLoading can be called any number of times, because each
 * checks the dialog's state first.
 */
package com.zalbelia.dev.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.databinding.DialogProgressBinding;
import com.zalbelia.dev.utils.LocaleHelper;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's activities. mContext and compositeDisposable are set before
 * getLayoutResId(), which subclasses use to pick the mall theme; then the saved language is
 * applied, the layout set, and initViews() and setListeners() run in that order.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, BaseView {

    protected Context mContext;
    protected CompositeDisposable compositeDisposable;
    private Dialog progressDialog;

    public abstract int getLayoutResId();

    public abstract void initViews();

    public abstract void setListeners();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        compositeDisposable = new CompositeDisposable();
        // The theme set in getLayoutResId must be in place before the window is built.
        int layoutResId = getLayoutResId();
        super.onCreate(savedInstanceState);
        // The saved language code defaults to "ES" and is lowercased before LocaleHelper applies
        // it, so "EN" becomes "en".
        LocaleHelper.setLocale(this, SharedPreferenceManager.getInstance()
                .getString(this, "user_language_code", "ES").toLowerCase());
        setContentView(layoutResId);
        initViews();
        setListeners();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showLoading() {
        // A dialog shown while the activity is finishing or destroyed has no valid window to
        // attach to, so this returns early.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Built once and then reused. It is not cancelable, so only hideLoading removes it.
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(DialogProgressBinding.inflate(getLayoutInflater()).getRoot());
            progressDialog.setCancelable(false);
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token still identifies the window whose
        // keyboard is hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed so it does not outlive the activity's window. Disposing then
        // cancels pending subscriptions, so they cannot call back into a destroyed screen.
        hideLoading();
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
