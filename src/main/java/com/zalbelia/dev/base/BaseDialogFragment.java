package com.zalbelia.dev.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog fragment showing the layout of getLayoutId(); adjustDialog gets the dialog's window
 * each time the dialog starts, when the window can take its size and background.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayoutId();

    public abstract void showDialog(@NonNull FragmentManager fragmentManager);

    public abstract void adjustDialog(@Nullable Window window);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fragment shown with showsDialog false has no dialog here, and adjustDialog is then not
        // called.
        if (getDialog() != null) {
            adjustDialog(getDialog().getWindow());
        }
    }
}
