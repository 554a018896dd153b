/*
 * Shows radio stations as square logo cards and reports taps to an IMediaSelector. The radios and
 * mediaItems lists are read by the same index, so item i of one must belong with item i of the
 * other. Only radios sets the item count. A tap either hands a browser URL to openToBrowser or
 * passes the station, its index and its metadata to onRadioSelected. The context must be a
 * MainActivity, since the card size and the analytics call come from it.
 */
package uae.arn.radio.mvp.audiostream.adapters;

import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import uae.arn.radio.R;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;

public class PlaylistRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Radio> radios = new ArrayList<>();
    private ArrayList<MediaMetadataCompat> mediaItems = new ArrayList<>();
    private Context context;
    private IMediaSelector selector;
    private int selectedIndex;

    public PlaylistRecyclerAdapter(Context context, ArrayList<Radio> radios, ArrayList<MediaMetadataCompat> mediaItems, IMediaSelector selector) {
        ARNLog.e("PlaylistRecyclerAdapter", "PlaylistRecyclerAdapter: called.");
        // Stores the caller's lists themselves rather than copies, so the caller must call a
        // notify method after changing them.
        this.radios = radios;
        this.mediaItems = mediaItems;
        this.context = context;
        this.selector = selector;
        // -1 means no row is selected; binding does not read this value.
        this.selectedIndex = -1;
    }

    /**
     * Within this adapter only openToBrowser and onRadioSelected are called.
     */
    public interface IMediaSelector {
        void onMediaSelected(int position);
        void onRadioSelected(Radio radio, int position, MediaMetadataCompat mediaItem);
        void openToBrowser(String url);
    }

    /**
     * Matches the item's media id against the radios' uuids; returns -1 when there is no match.
     */
    public int getIndexOfItem(MediaMetadataCompat item) {
        for (int i = 0; i < radios.size(); i++) {
            // Example: uuids A, B, C and an item whose media id is B give 1. If uuids repeat, the
            // first match wins.
            if (radios.get(i).getUuid().equals(item.getDescription().getMediaId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return radios.size();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the logo is bound. Glide's into() replaces any earlier load on a recycled holder's
        // image view.
        Glide.with(context).load(radios.get(position).getStationAttributes().getLogoRounded())
                .apply(RequestOptions.skipMemoryCacheOf(false))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(((ViewHolder) holder).imageView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_radio, null);
        // The single value from getRuntimeWdHt is used as both width and height, which makes each
        // card and its root square.
        int screenHeight = ((MainActivity) context).getRuntimeWdHt();
        ViewHolder holder = new ViewHolder(view, selector);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.rootLayout.getLayoutParams();
        // Leaves a 15 dp bottom gap between cards, converted to pixels.
        params.setMargins(0, 0, 0, MainActivity.dpToPx(15));
        holder.rootLayout.requestLayout();
        holder.cardView.getLayoutParams().height = screenHeight;
        holder.cardView.getLayoutParams().width = screenHeight;
        holder.rootLayout.getLayoutParams().height = screenHeight;
        holder.rootLayout.getLayoutParams().width = screenHeight;
        return holder;
    }


    public void setSelectedIndex(int radioId) {
        selectedIndex = radioId;
        // Rebinds every row, not just the old and new selection.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout rootLayout;
        private ImageView imageView;
        private CardView cardView;
        private IMediaSelector selector;

        public ViewHolder(@NonNull View itemView, IMediaSelector selector) {
            super(itemView);

            cardView = itemView.findViewById(R.id.cv_image);
            rootLayout = itemView.findViewById(R.id.rl_radio_parent);
            imageView = itemView.findViewById(R.id.image_radio);
            this.selector = selector;
            // The whole row is clickable, not just the image.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition() can return -1 while the list is changing, so such a tap is
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            Radio selectedRadio = radios.get(position);
            // Needs mediaItems to be at least as long as radios, since the same position indexes
            // both lists.
            MediaMetadataCompat item = mediaItems.get(position);

            // An analytics failure is only printed, so the tap still goes on to selection.
            try {
                ((MainActivity) context).triggerFirebaseEventForRadio("RadioList", radios.get(position).getName(), "Streaming");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null flag counts as false. Example: null or false calls onRadioSelected, and true
            // opens getPlayOnBrowserUrl through openToBrowser.
            if(selectedRadio.getStationAttributes().getPlayOnBrowser() != null) {
                if(selectedRadio.getStationAttributes().getPlayOnBrowser()) {
                    String url = selectedRadio.getStationAttributes().getPlayOnBrowserUrl();
                    selector.openToBrowser(url);
                } else {
                    ARNLog.e("PlaylistRecyclerAdapter","Don "+JsonUtil.toJson(selectedRadio)+" - "+position+" - "+item);
                    selector.onRadioSelected(selectedRadio, position, item);
                }
            } else {
                selector.onRadioSelected(selectedRadio, position, item);
            }
        }
    }
}
