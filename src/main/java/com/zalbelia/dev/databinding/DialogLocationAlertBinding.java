/*
 * Binds the dialog_location_alert layout to typed fields: a close image and four text views on a
 * ConstraintLayout root. inflate creates the layout and passes its root to bind. bind casts the
 * root and checks each child by id in turn, building the instance only when all are present and
 * otherwise throwing with the first missing id's name.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class DialogLocationAlertBinding implements ViewBinding {
    /**
     * Inflated root, returned by getRoot and also stored as clDialogBg.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Taken from the root by a cast, not from an id lookup.
     */
    @NonNull
    public final ConstraintLayout clDialogBg;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvCancelBtn;

    @NonNull
    public final AppCompatTextView tvLoginBtn;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvTitleForgotPassword;

    /**
     * Private; bind is the only path that creates an instance, and only after every lookup has
     * succeeded.
     */
    private DialogLocationAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDialogBg, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatTextView tvCancelBtn, @NonNull AppCompatTextView tvLoginBtn,
            @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvTitleForgotPassword) {
        this.rootView = rootView;
        this.clDialogBg = clDialogBg;
        this.ivClose = ivClose;
        this.tvCancelBtn = tvCancelBtn;
        this.tvLoginBtn = tvLoginBtn;
        this.tvTitle = tvTitle;
        this.tvTitleForgotPassword = tvTitleForgotPassword;
    }

    /**
     * Returns the root stored at construction, as ViewBinding requires.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching.
     */
    @NonNull
    public static DialogLocationAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLocationAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the result is the layout root that bind expects. A true
        // attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_location_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binding is all-or-nothing: it returns a complete instance or throws.
     */
    @NonNull
    public static DialogLocationAlertBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // A root that is not a ConstraintLayout throws ClassCastException here, before any
            // child is checked.
            ConstraintLayout clDialogBg = (ConstraintLayout) rootView;

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tvCancelBtn;
            AppCompatTextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelBtn == null) {
                break missingId;
            }

            id = R.id.tvLoginBtn;
            AppCompatTextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginBtn == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleForgotPassword;
            AppCompatTextView tvTitleForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleForgotPassword == null) {
                break missingId;
            }

            // Runs only when no lookup broke out of the block; the root is passed as both rootView
            // and clDialogBg.
            return new DialogLocationAlertBinding((ConstraintLayout) rootView, clDialogBg, ivClose,
                    tvCancelBtn, tvLoginBtn, tvTitle, tvTitleForgotPassword);
        }
        // Reports the id from the failed lookup. For example, if tvLoginBtn is absent, ivClose and
        // tvCancelBtn were found first, and the message ends in package:id/tvLoginBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
