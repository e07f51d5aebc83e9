package com.zalbelia.dev.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Toast;

import com.zalbelia.dev.R;
import com.zalbelia.dev.databinding.DialogSimpleBinding;
import com.zalbelia.dev.dialog.DialogConfirmation;

/**
 * The app's message boxes and toasts.
 */
public class AlertUtils {

    /**
     * Called once the message box's button has closed it.
     */
    public interface AlertListener {
        void onOkClick();
    }

    /**
     * A message box with one button (layout dialog_simple, which has no title line, so title is
     * not shown). The listener may be null. Nothing is shown for an activity that is finishing.
     */
    public static void showAlertBox(Context context, String title, String message, String buttonText, AlertListener listener) {
        // No window can be shown for an activity that is finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Dialog dialog = new Dialog(context);
        // Must come before setContentView(); Android refuses window features requested after
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogSimpleBinding binding = DialogSimpleBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Removes the dialog's default window background so only the layout draws.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.txtMessage.setText(message);
        binding.btnDialogPositive.setText(buttonText);
        // The button colour follows the selected mall.
        binding.btnDialogPositive.setBackgroundResource(AppUtils.isPLASelected(context)
                ? R.drawable.shape_blue_button_rounded : R.drawable.shape_red_button_rounded);
        binding.btnDialogPositive.setOnClickListener(v -> {
            // Dismissed before the listener runs, so the listener may open another dialog.
            dialog.dismiss();
            if (listener != null) {
                listener.onOkClick();
            }
        });
        // Back and outside taps do not close it. Only the button does, so a listener always hears
        // the close.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * A question with two buttons over DialogConfirmation; the listener hears which was tapped.
     */
    public static void showConfirmationDialog(Context context, String title, String message, String positiveText,
                                              String negativeText, DialogConfirmation.ConfirmationDialogListener listener) {
        // The title is only passed on; DialogConfirmation decides how it shows.
        DialogConfirmation dialog = new DialogConfirmation(context, title, message);
        dialog.setPositiveButtonText(positiveText);
        dialog.setNegativeButtonText(negativeText);
        dialog.setConfirmationDialogListener(listener);
        dialog.show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
