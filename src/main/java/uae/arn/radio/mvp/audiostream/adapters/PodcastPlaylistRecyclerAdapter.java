/*
 * Lists podcast clips from MediaMetadataCompat items, showing artwork, title, description and a
 * play or pause icon, and reports taps to an IMediaSelector. setSelectedIndex stores the selected
 * row and whether it is playing, then rebinds every row. During binding only the selected row can
 * show a pause icon, and binding that row calls onMediaLoaded. clipSelector is assigned each time
 * a ViewHolder is built and is shared by the adapter and all holders.
 */
package uae.arn.radio.mvp.audiostream.adapters;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;

public class PodcastPlaylistRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<MediaMetadataCompat> mediaItems = new ArrayList<>();
    private Context context;
    private IMediaSelector selector;
    /**
     * Null until the first ViewHolder is built. Binding always follows holder creation, so it is
     * set by the time onBindViewHolder reads it.
     */
    private IMediaSelector clipSelector;
    /**
     * Affects only the icon of the selected row.
     */
    private boolean playing = false;
    /**
     * -1 matches no position, so every row shows the play icon.
     */
    private int selectedIndex;

    public PodcastPlaylistRecyclerAdapter(Context context, ArrayList<MediaMetadataCompat> mediaItems, IMediaSelector selector) {
        ARNLog.e("PlaylistRecyclerAdapter", "PlaylistRecyclerAdapter: called.");
        this.mediaItems = mediaItems;
        this.context = context;
        this.selector = selector;
        this.selectedIndex = -1;
    }

    public interface IMediaSelector {
        void onMediaSelected(int position, int currentIndex);

        void onMediaLoaded(int index);
    }

    public int getIndexOfItem(MediaMetadataCompat item) {
        for (int i = 0; i < mediaItems.size(); i++) {
            // Compares media ids; the first match wins if ids repeat.
            if (mediaItems.get(i).getDescription().getMediaId().equals(item.getDescription().getMediaId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mediaItems.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Example: with selectedIndex 2 and playing true, row 2 shows pause and every other row
        // shows play. With playing false, all rows show play.
        if (position == selectedIndex) {
            if (playing) {
                ((ViewHolder) holder).playButton.setBackground(context.getDrawable(R.drawable.ic_pause_blue));
            } else {
                ((ViewHolder) holder).playButton.setBackground(context.getDrawable(R.drawable.ic_play_pod_cast));
            }
            // Fires every time the selected row is bound, so a rebind after each setSelectedIndex
            // or a scroll back to the row fires it again.
            clipSelector.onMediaLoaded(selectedIndex);
        } else {
            ((ViewHolder) holder).playButton.setBackground(context.getDrawable(R.drawable.ic_play_pod_cast));
        }

        // Each text or image is cleared when empty, so a recycled holder does not keep the previous
        // row's value when this row lacks one.
        if (!TextUtils.isEmpty(mediaItems.get(position).getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI))) {
            Glide.with(context).load(mediaItems.get(position).getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI))
                    .apply(RequestOptions.skipMemoryCacheOf(false))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(((ViewHolder) holder).imageView);
        } else {
            Glide.with(context).clear(((ViewHolder) holder).imageView);
        }

        if (!TextUtils.isEmpty(mediaItems.get(position).getString(MediaMetadataCompat.METADATA_KEY_TITLE))) {
            ((ViewHolder) holder).titleView.setText(mediaItems.get(position).getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        } else {
            ((ViewHolder) holder).titleView.setText("");
        }
        if (!TextUtils.isEmpty(mediaItems.get(position).getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION))) {
            ((ViewHolder) holder).descriptionView.setText(mediaItems.get(position).getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION));
        } else {
            ((ViewHolder) holder).descriptionView.setText("");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_clip_of_podcast_show, null);
        // Each holder receives the same selector, which its constructor copies into clipSelector.
        return new ViewHolder(view, selector);
    }


    public void setSelectedIndex(int radioId, boolean playing) {
        this.playing = playing;
        // The value is used as a row position and compared with binding positions.
        this.selectedIndex = radioId;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;
        private TextView titleView, descriptionView;
        private ImageView playButton;

        public ViewHolder(@NonNull View itemView, IMediaSelector selector) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_podcast_title);
            descriptionView = itemView.findViewById(R.id.tv_podcast_desc);
            playButton = itemView.findViewById(R.id.btn_play_clip);
            RelativeLayout rlParent = itemView.findViewById(R.id.rl_parent_podcast);
            imageView = itemView.findViewById(R.id.image);
            // Writes the adapter's field, not a holder field.
            clipSelector = selector;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Sends the tapped position together with the current selection; equal values mean the
            // already selected row was tapped.
            clipSelector.onMediaSelected(getAdapterPosition(), selectedIndex);
        }
    }
}
