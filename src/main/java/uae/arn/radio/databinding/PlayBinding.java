/*
 * Inflates or wraps the play layout and holds its play button, album art image and two text views
 * in final fields, together with the root RelativeLayout. Both inflate overloads end in bind,
 * which checks each required child in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first missing ID. The root is exposed twice: through getRoot and
 * as fmViewPlay.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class PlayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnPlay;

    /**
     * Not found by ID; bind fills it with the root itself, so this field and getRoot() return the
     * same object.
     */
    @NonNull
    public final RelativeLayout fmViewPlay;

    @NonNull
    public final ImageView imgAlbumArt;

    @NonNull
    public final TextView tvArtistName;

    @NonNull
    public final TextView tvSongTitle;

    private PlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnPlay,
            @NonNull RelativeLayout fmViewPlay, @NonNull ImageView imgAlbumArt,
            @NonNull TextView tvArtistName, @NonNull TextView tvSongTitle) {
        this.rootView = rootView;
        this.btnPlay = btnPlay;
        this.fmViewPlay = fmViewPlay;
        this.imgAlbumArt = imgAlbumArt;
        this.tvArtistName = tvArtistName;
        this.tvSongTitle = tvSongTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is given only so the inflater can produce matching layout params; attachment
        // happens below, and only when asked for, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            id = R.id.btn_play;
            // findViewById searches the root and its descendants. If the view under this ID is not
            // an ImageButton, the assignment throws ClassCastException before the null check runs.
            ImageButton btnPlay = rootView.findViewById(id);
            if (btnPlay == null) {
                break missingId;
            }

            // No lookup is needed here, so this step cannot trigger the missing-ID path; a root
            // that is not a RelativeLayout fails with ClassCastException instead.
            RelativeLayout fmViewPlay = (RelativeLayout) rootView;

            id = R.id.img_album_art;
            ImageView imgAlbumArt = rootView.findViewById(id);
            if (imgAlbumArt == null) {
                break missingId;
            }

            id = R.id.tv_artist_name;
            TextView tvArtistName = rootView.findViewById(id);
            if (tvArtistName == null) {
                break missingId;
            }

            id = R.id.tv_song_title;
            TextView tvSongTitle = rootView.findViewById(id);
            if (tvSongTitle == null) {
                break missingId;
            }

            return new PlayBinding((RelativeLayout) rootView, btnPlay, fmViewPlay, imgAlbumArt,
                    tvArtistName, tvSongTitle);
        }
        // id still holds the constant whose lookup failed. For example, a missing tv_artist_name
        // gives "Missing required view with ID: uae.arn.radio:id/tv_artist_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
