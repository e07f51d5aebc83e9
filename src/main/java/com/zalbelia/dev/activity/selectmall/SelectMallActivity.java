/*
 * Lets the user pick one of two malls and then moves on to sign-in or the landing screen. Each
 * click records that a mall was chosen, tracks the choice and stores an app_theme integer. The
 * presenter's changeTheme then calls back into navigateToSignInActivity, which routes by the
 * stored login flag and finishes this screen.
 */
package com.zalbelia.dev.activity.selectmall;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.activity.signin.SignInActivity;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.base.BaseActivity;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.utils.AppUtils;

public class SelectMallActivity extends BaseActivity implements SelectMallMvpView {

    private SelectMallPresenter<SelectMallMvpView> presenter;

    @Override
    public void initViews() {
        presenter = new SelectMallPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        presenter.onAttach(this);

        AppUtils.trackCurrentScreen(this,"Location Selection");

    }

    @Override
    public void setListeners() {
        findViewById(R.id.clPla).setOnClickListener(this);
        findViewById(R.id.clPdc).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Written before the switch, so the flag is set on any click handled here; only the two
        // mall views get this listener.
        SharedPreferenceManager.getInstance().setBoolean(mContext, "is_mall_selected", true);
        switch (v.getId()) {
            case R.id.clPla:
                AppUtils.trackClickedItemsWithParam("select_mall", "PLA", mContext);
                AppUtils.trackClickedItemsWithParam("mall", "1", mContext);

                // PLA maps to theme 2 and PDC to theme 1; the value is only stored here, and
                // changeTheme itself does not read it.
                SharedPreferenceManager.getInstance().setInteger(mContext, "app_theme", 2);
                presenter.changeTheme();
                break;
            case R.id.clPdc:
                AppUtils.trackClickedItemsWithParam("select_mall", "PDC", mContext);
                AppUtils.trackClickedItemsWithParam("mall", "2", mContext);
                SharedPreferenceManager.getInstance().setInteger(mContext, "app_theme", 1);
                presenter.changeTheme();
                break;
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void navigateToSignInActivity() {
        // Users already marked as logged in skip sign-in and go to LandingActivity, while the
        // false default sends others to SignInActivity; finish removes this screen from the back
        // stack either way.
        if (SharedPreferenceManager.getInstance().getBoolean(mContext, "is_user_login", false)) {
            startActivity(new Intent(mContext, LandingActivity.class));
        } else {
            startActivity(new Intent(mContext, SignInActivity.class));
        }
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_mall;
    }
}
