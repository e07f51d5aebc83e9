/*
 * Holds typed references to the views of the dialog_edit_password layout: three AppCompatEditText
 * inputs plus text and image views around them. Both inflate methods inflate that layout and pass
 * its root to bind. bind casts the root, then looks up each remaining child by id, either
 * returning a complete instance or throwing with the name of the first id not found. Instances are
 * immutable after construction and refer to a single inflated tree.
 */
package com.zalbelia.dev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalbelia.dev.R;

public final class DialogEditPasswordBinding implements ViewBinding {
    /**
     * Root of the inflated tree, handed out by getRoot; the same object is also stored in
     * clDialogBg.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set from the root by a cast in bind, not by an id lookup.
     */
    @NonNull
    public final ConstraintLayout clDialogBg;

    /**
     * The three AppCompatEditText fields are looked up separately; each must exist in the layout
     * or binding fails.
     */
    @NonNull
    public final AppCompatEditText etNewPassword;

    @NonNull
    public final AppCompatEditText etOriginalPassword;

    @NonNull
    public final AppCompatEditText etVerifyPassword;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvCancelBtn;

    @NonNull
    public final AppCompatTextView tvEnterCode;

    @NonNull
    public final AppCompatTextView tvNewPassword;

    @NonNull
    public final AppCompatTextView tvTitleNewPassword;

    @NonNull
    public final AppCompatTextView tvUpdateBtn;

    @NonNull
    public final AppCompatTextView tvVerifyPassword;

    /**
     * Only bind calls this, after confirming all eleven views exist.
     */
    private DialogEditPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDialogBg, @NonNull AppCompatEditText etNewPassword,
            @NonNull AppCompatEditText etOriginalPassword,
            @NonNull AppCompatEditText etVerifyPassword, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatTextView tvCancelBtn, @NonNull AppCompatTextView tvEnterCode,
            @NonNull AppCompatTextView tvNewPassword, @NonNull AppCompatTextView tvTitleNewPassword,
            @NonNull AppCompatTextView tvUpdateBtn, @NonNull AppCompatTextView tvVerifyPassword) {
        this.rootView = rootView;
        this.clDialogBg = clDialogBg;
        this.etNewPassword = etNewPassword;
        this.etOriginalPassword = etOriginalPassword;
        this.etVerifyPassword = etVerifyPassword;
        this.ivClose = ivClose;
        this.tvCancelBtn = tvCancelBtn;
        this.tvEnterCode = tvEnterCode;
        this.tvNewPassword = tvNewPassword;
        this.tvTitleNewPassword = tvTitleNewPassword;
        this.tvUpdateBtn = tvUpdateBtn;
        this.tvVerifyPassword = tvVerifyPassword;
    }

    /**
     * Part of the ViewBinding contract; returns the stored reference, so callers work on the live
     * view tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent and without attaching; the root then has no
     * container-based layout params.
     */
    @NonNull
    public static DialogEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root, which bind
        // needs. The optional attach happens afterwards through addView, which requires a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_edit_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Validates the tree in a fixed order and builds the binding only when every lookup succeeds.
     */
    @NonNull
    public static DialogEditPasswordBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // This is the first step, so a root of the wrong type throws ClassCastException before
            // any child is checked.
            ConstraintLayout clDialogBg = (ConstraintLayout) rootView;

            id = R.id.etNewPassword;
            // Checks run etNewPassword, etOriginalPassword, then etVerifyPassword. If
            // etOriginalPassword and tvUpdateBtn are both absent, the message names
            // etOriginalPassword, the earlier check.
            AppCompatEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.etOriginalPassword;
            AppCompatEditText etOriginalPassword = ViewBindings.findChildViewById(rootView, id);
            if (etOriginalPassword == null) {
                break missingId;
            }

            id = R.id.etVerifyPassword;
            AppCompatEditText etVerifyPassword = ViewBindings.findChildViewById(rootView, id);
            if (etVerifyPassword == null) {
                break missingId;
            }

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

            id = R.id.tvEnterCode;
            AppCompatTextView tvEnterCode = ViewBindings.findChildViewById(rootView, id);
            if (tvEnterCode == null) {
                break missingId;
            }

            id = R.id.tvNewPassword;
            AppCompatTextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvNewPassword == null) {
                break missingId;
            }

            id = R.id.tvTitleNewPassword;
            AppCompatTextView tvTitleNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNewPassword == null) {
                break missingId;
            }

            id = R.id.tvUpdateBtn;
            AppCompatTextView tvUpdateBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateBtn == null) {
                break missingId;
            }

            id = R.id.tvVerifyPassword;
            AppCompatTextView tvVerifyPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvVerifyPassword == null) {
                break missingId;
            }

            // Reached only when no check broke out of the block; the root fills both the rootView
            // and clDialogBg arguments.
            return new DialogEditPasswordBinding((ConstraintLayout) rootView, clDialogBg,
                    etNewPassword, etOriginalPassword, etVerifyPassword, ivClose, tvCancelBtn,
                    tvEnterCode, tvNewPassword, tvTitleNewPassword, tvUpdateBtn, tvVerifyPassword);
        }
        // Turns the numeric id of the failed lookup into its resource name, giving a message like
        // "Missing required view with ID: " followed by package:id/etNewPassword.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
