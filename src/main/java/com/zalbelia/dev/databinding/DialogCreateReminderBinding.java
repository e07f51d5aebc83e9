/*
 * Holds typed references to the views of the dialog_create_reminder layout, so callers reach them
 * without repeated lookups. Either inflate method builds the layout and hands its root to bind.
 * bind looks up each required child by id and creates an instance only if every child is found;
 * otherwise it throws an exception naming the first id it could not find. All fields are final and
 * set once in the private constructor, so an instance refers to one inflated view tree.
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
import com.zalbelia.dev.utils.RoundProgressBar;

public final class DialogCreateReminderBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind stores this same object in clDialogBg
     * as well.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAddPhoto;

    /**
     * Not found by id: bind casts the root view itself to this type, so this field and the root
     * are one object.
     */
    @NonNull
    public final ConstraintLayout clDialogBg;

    @NonNull
    public final AppCompatEditText etNote;

    @NonNull
    public final AppCompatImageView ivClose;

    /**
     * A custom view from the app's utils package; bind requires it like the stock widgets, so a
     * layout without this id fails to bind.
     */
    @NonNull
    public final RoundProgressBar roundProgressBarText;

    @NonNull
    public final AppCompatTextView tvCancelBtn;

    @NonNull
    public final AppCompatTextView tvCountText;

    @NonNull
    public final AppCompatTextView tvCreatBtn;

    @NonNull
    public final AppCompatTextView tvCreateReminder;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private, so instances come only from bind, which passes in views it has already checked for
     * null.
     */
    private DialogCreateReminderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAddPhoto, @NonNull ConstraintLayout clDialogBg,
            @NonNull AppCompatEditText etNote, @NonNull AppCompatImageView ivClose,
            @NonNull RoundProgressBar roundProgressBarText, @NonNull AppCompatTextView tvCancelBtn,
            @NonNull AppCompatTextView tvCountText, @NonNull AppCompatTextView tvCreatBtn,
            @NonNull AppCompatTextView tvCreateReminder, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clAddPhoto = clAddPhoto;
        this.clDialogBg = clDialogBg;
        this.etNote = etNote;
        this.ivClose = ivClose;
        this.roundProgressBarText = roundProgressBarText;
        this.tvCancelBtn = tvCancelBtn;
        this.tvCountText = tvCountText;
        this.tvCreatBtn = tvCreatBtn;
        this.tvCreateReminder = tvCreateReminder;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container and nothing is attached.
     */
    @NonNull
    public static DialogCreateReminderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCreateReminderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params. Attaching is done
        // separately so that bind receives the layout root rather than the parent. If
        // attachToParent is true, parent must not be null, or the addView call throws.
        View root = inflater.inflate(R.layout.dialog_create_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks children in the order written, and stops at the first failure. For example, if both
     * etNote and tvTitle are absent, the message names etNote because its check runs first.
     */
    @NonNull
    public static DialogCreateReminderBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.clAddPhoto;
            // findChildViewById searches the root's descendants for the id and returns null on no
            // match rather than throwing.
            ConstraintLayout clAddPhoto = ViewBindings.findChildViewById(rootView, id);
            if (clAddPhoto == null) {
                break missingId;
            }

            // Runs only after clAddPhoto is found; a root that is not a ConstraintLayout fails
            // here with ClassCastException, not the missing-view message.
            ConstraintLayout clDialogBg = (ConstraintLayout) rootView;

            id = R.id.etNote;
            AppCompatEditText etNote = ViewBindings.findChildViewById(rootView, id);
            if (etNote == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.roundProgressBarText;
            RoundProgressBar roundProgressBarText = ViewBindings.findChildViewById(rootView, id);
            if (roundProgressBarText == null) {
                break missingId;
            }

            id = R.id.tvCancelBtn;
            AppCompatTextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelBtn == null) {
                break missingId;
            }

            id = R.id.tvCountText;
            AppCompatTextView tvCountText = ViewBindings.findChildViewById(rootView, id);
            if (tvCountText == null) {
                break missingId;
            }

            id = R.id.tvCreatBtn;
            AppCompatTextView tvCreatBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatBtn == null) {
                break missingId;
            }

            id = R.id.tvCreateReminder;
            AppCompatTextView tvCreateReminder = ViewBindings.findChildViewById(rootView, id);
            if (tvCreateReminder == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root goes in twice, as rootView
            // and as clDialogBg.
            return new DialogCreateReminderBinding((ConstraintLayout) rootView, clAddPhoto,
                    clDialogBg, etNote, ivClose, roundProgressBarText, tvCancelBtn, tvCountText,
                    tvCreatBtn, tvCreateReminder, tvTitle);
        }
        // id still holds the value set just before the failed lookup, so the name is that view's,
        // in getResourceName's package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
