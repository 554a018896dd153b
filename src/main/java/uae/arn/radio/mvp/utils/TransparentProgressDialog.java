/*
 * A DialogFragment whose platform dialog gets a see-through window and whose content is the
 * inflated spinner layout.
 */
package uae.arn.radio.mvp.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import uae.arn.radio.databinding.TransparentProgressDialogBinding;

/**
 * A spinner over a see-through background, shown while a stream loads. It cannot be cancelled by
 * the user; the caller dismisses it.
 */
public class TransparentProgressDialog extends DialogFragment {

    public static TransparentProgressDialog newInstance() {
        TransparentProgressDialog dialog = new TransparentProgressDialog();
        // Set on the fragment rather than on the dialog, because DialogFragment applies its own
        // cancelable flag to the dialog it creates.
        dialog.setCancelable(false);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Clears the window's default framed background, so only the layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the DialogFragment adds the view to its dialog itself.
        return TransparentProgressDialogBinding.inflate(inflater, container, false).getRoot();
    }
}
