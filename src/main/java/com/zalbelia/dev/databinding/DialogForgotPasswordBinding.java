/*
 * Binds the dialog_forgot_password layout to typed fields: one AppCompatEditText, one close image
 * and several text views. The inflate methods create the layout and pass its root to bind. bind
 * casts the root, then finds each child by id in a fixed order, and either returns a fully
 * populated instance or throws naming the first id that was not found.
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

public final class DialogForgotPasswordBinding implements ViewBinding {
    /**
     * Root view of the inflated layout; getRoot returns it, and clDialogBg refers to the same
     * object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled by casting the root in bind, so it is never a separate child view.
     */
    @NonNull
    public final ConstraintLayout clDialogBg;

    @NonNull
    public final AppCompatEditText etEmail;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatTextView tvCancelBtn;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvEmail;

    @NonNull
    public final AppCompatTextView tvSubmitBtn;

    @NonNull
    public final AppCompatTextView tvTitleForgotPassword;

    /**
     * Callable only from bind, which has already ensured none of these arguments is null.
     */
    private DialogForgotPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clDialogBg, @NonNull AppCompatEditText etEmail,
            @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvCancelBtn,
            @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvEmail,
            @NonNull AppCompatTextView tvSubmitBtn,
            @NonNull AppCompatTextView tvTitleForgotPassword) {
        this.rootView = rootView;
        this.clDialogBg = clDialogBg;
        this.etEmail = etEmail;
        this.ivClose = ivClose;
        this.tvCancelBtn = tvCancelBtn;
        this.tvDescription = tvDescription;
        this.tvEmail = tvEmail;
        this.tvSubmitBtn = tvSubmitBtn;
        this.tvTitleForgotPassword = tvTitleForgotPassword;
    }

    /**
     * Fulfils ViewBinding by returning the root held since construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached and without a parent, delegating to the three-argument form.
     */
    @NonNull
    public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind always gets the layout root. Attaching, when
        // requested, goes through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any absent child stops binding: the block is left early and the method throws instead of
     * returning a partial binding.
     */
    @NonNull
    public static DialogForgotPasswordBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Cast before any lookup; a non-ConstraintLayout root throws ClassCastException rather
            // than the missing-view exception.
            ConstraintLayout clDialogBg = (ConstraintLayout) rootView;

            id = R.id.etEmail;
            // Lookups run from etEmail to tvTitleForgotPassword. With tvEmail and tvSubmitBtn both
            // absent, the message names tvEmail.
            AppCompatEditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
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

            id = R.id.tvDescription;
            AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvEmail;
            AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tvSubmitBtn;
            AppCompatTextView tvSubmitBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitBtn == null) {
                break missingId;
            }

            id = R.id.tvTitleForgotPassword;
            AppCompatTextView tvTitleForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleForgotPassword == null) {
                break missingId;
            }

            // Only reached when all seven lookups found a view.
            return new DialogForgotPasswordBinding((ConstraintLayout) rootView, clDialogBg,
                    etEmail, ivClose, tvCancelBtn, tvDescription, tvEmail, tvSubmitBtn,
                    tvTitleForgotPassword);
        }
        // id holds the last id assigned, which is the one whose lookup failed; its resource name
        // completes the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
