/*
 * Inflates or wraps the single_my_msg layout and holds its message and time text views in final
 * fields under a LinearLayout root. Both inflate overloads end in bind, which finds tvMsg and then
 * tvTime and throws a NullPointerException naming the first one absent.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class SingleMyMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTime;

    private SingleMyMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsg,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvMsg = tvMsg;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleMyMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleMyMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build layout params; the explicit addView below needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.single_my_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleMyMsgBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Lookups are scoped to this root, so views with the same IDs elsewhere in the hierarchy
        // are not matched.
        missingId: {
            id = R.id.tvMsg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when both text views were found; a root that is not a LinearLayout
            // throws ClassCastException here.
            return new SingleMyMsgBinding((LinearLayout) rootView, tvMsg, tvTime);
        }
        // For example, a layout without tvTime produces "Missing required view with ID:
        // uae.arn.radio:id/tvTime".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
