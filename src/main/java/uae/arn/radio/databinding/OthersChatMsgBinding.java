/*
 * Inflates or wraps the others_chat_msg layout and holds its four text views in final fields, so
 * callers look each one up only once. Both inflate overloads end in bind. bind searches under the
 * root for each ID in turn and either builds the holder or throws, naming the first ID it could
 * not find. The layout root must be a LinearLayout, because bind casts it before construction.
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

public final class OthersChatMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvID;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    private OthersChatMsgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvID,
            @NonNull TextView tvMsg, @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.tvID = tvID;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OthersChatMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OthersChatMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // attaching the view. Attaching is then done explicitly, so both paths reach the same bind
        // call.
        View root = inflater.inflate(R.layout.others_chat_msg, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OthersChatMsgBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        // Each break jumps past the return to the throw below, so only the first missing view in
        // lookup order is reported.
        missingId: {
            id = R.id.tvID;
            TextView tvID = rootView.findViewById(id);
            if (tvID == null) {
                break missingId;
            }

            id = R.id.tvMsg;
            TextView tvMsg = rootView.findViewById(id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new OthersChatMsgBinding((LinearLayout) rootView, tvID, tvMsg, tvName, tvTime);
        }
        // getResourceName gives the package:type/entry form. For example, a missing tvMsg produces
        // "Missing required view with ID: uae.arn.radio:id/tvMsg".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
