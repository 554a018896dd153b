package uae.arn.radio.mvp.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import uae.arn.radio.databinding.ConfirmationDialogBinding;
import uae.arn.radio.databinding.DialogSingleButtonBinding;

/**
 * The app's upgrade dialogs. The upgrade button reports onClickNegative and the later button
 * onClickPositive; neither dialog can be cancelled with back or an outside tap.
 */
public class DialogUtils {

    /**
     * Forced upgrade: one button, and the dialog stays up after it is tapped, so the user cannot
     * go on without upgrading.
     */
    public static void showUpgradeDialog(Context context, String title, String message, String upgradeText,
                                           final DialogItemClickListener listener) {
        DialogSingleButtonBinding binding = DialogSingleButtonBinding.inflate(LayoutInflater.from(context));
        binding.tvHeader.setText(title);
        binding.tvSubHeader.setText(message);
        binding.tvConfirm.setText(upgradeText);
        final Dialog dialog = createDialog(context, binding.getRoot());
        // The listener is called but the dialog is never dismissed, so it stays up even after the
        // tap.
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickNegative();
            }
        });
        dialog.show();
    }

    /**
     * Optional upgrade: upgrade and later buttons; either closes the dialog.
     */
    public static void showUpgradeDialog(Context context, String title, String message, String upgradeText,
                                           String laterText, final DialogItemClickListener listener) {
        ConfirmationDialogBinding binding = ConfirmationDialogBinding.inflate(LayoutInflater.from(context));
        binding.tvHeader.setText(title);
        binding.tvSubHeader.setText(message);
        binding.tvConfirm.setText(upgradeText);
        binding.tvCancel.setText(laterText);
        final Dialog dialog = createDialog(context, binding.getRoot());
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the listener runs.
                dialog.dismiss();
                listener.onClickNegative();
            }
        });
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickPositive();
            }
        });
        dialog.show();
    }

    /**
     * Shared setup for both upgrade dialogs.
     */
    private static Dialog createDialog(Context context, View content) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView; Android throws when a window feature is requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // Blocks both back and an outside tap, so only the buttons can act.
        dialog.setCancelable(false);
        // Clears the default window frame, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }
}
