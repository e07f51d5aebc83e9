/*
 * Binds the dialog_location_runtime_permission layout to typed fields: a close image and four text
 * views under a ConstraintLayout root. inflate builds the layout and calls bind with its root.
 * bind casts the root, then requires each child id in a fixed order, returning a complete instance
 * or throwing with the name of the first id not found.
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

public final class DialogLocationRuntimePermissionBinding implements ViewBinding {
    /**
     * Inflated root view; getRoot returns it, and clDialogBg holds the same reference.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind assigns this by casting the root, so no child with this id is looked up.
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
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvTitleForgotPassword;

    /**
     * Reached only from bind once all five child lookups have succeeded.
     */
    private DialogLocationRuntimePermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDialogBg, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatTextView tvCancelBtn, @NonNull AppCompatTextView tvLoginBtn,
            @NonNull AppCompatTextView tvMessage,
            @NonNull AppCompatTextView tvTitleForgotPassword) {
        this.rootView = rootView;
        this.clDialogBg = clDialogBg;
        this.ivClose = ivClose;
        this.tvCancelBtn = tvCancelBtn;
        this.tvLoginBtn = tvLoginBtn;
        this.tvMessage = tvMessage;
        this.tvTitleForgotPassword = tvTitleForgotPassword;
    }

    /**
     * ViewBinding accessor for the root kept since construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and attachToParent false.
     */
    @NonNull
    public static DialogLocationRuntimePermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLocationRuntimePermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the value returned is the layout root that bind expects. If
        // attachToParent is set, parent must not be null, or addView fails.
        View root = inflater.inflate(R.layout.dialog_location_runtime_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Either fully binds or throws; no partially filled instance is ever returned.
     */
    @NonNull
    public static DialogLocationRuntimePermissionBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Done first, so a root of another type throws ClassCastException before any
            // missing-view check.
            ConstraintLayout clDialogBg = (ConstraintLayout) rootView;

            // Order of checks: ivClose, tvCancelBtn, tvLoginBtn, tvMessage, tvTitleForgotPassword.
            // If tvMessage and tvTitleForgotPassword are both absent, the message names tvMessage.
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

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTitleForgotPassword;
            AppCompatTextView tvTitleForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleForgotPassword == null) {
                break missingId;
            }

            // The root supplies both the rootView and clDialogBg arguments.
            return new DialogLocationRuntimePermissionBinding((ConstraintLayout) rootView,
                    clDialogBg, ivClose, tvCancelBtn, tvLoginBtn, tvMessage, tvTitleForgotPassword);
        }
        // id was last set just before the failed lookup, so its resource name identifies the
        // missing view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
