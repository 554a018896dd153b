/*
 * Shows podcast stations in a RecyclerView, each row with a rounded logo and the station name, and
 * reports taps to a registered OnItemClickListener with the position and the Radio. Both
 * constructors begin with an empty list. addAllFirstTime replaces it, addAll appends and addItem
 * adds one station, each followed by a RecyclerView notification. Rows are inflated with data
 * binding, and onBindViewHolder reads each station's attributes to load the logo through Glide.
 */
package uae.arn.radio.mvp.arnplay.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import uae.arn.radio.R;
import uae.arn.radio.databinding.ItemAllPodcastStationBindingImpl;
import uae.arn.radio.mvp.arnplay.model.all_podcasts.Radio;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;

public class AllPodcastsStationAdapter extends RecyclerView.Adapter<AllPodcastsStationAdapter.StationViewHolder> {

    /**
     * Owned list of stations, created by both constructors and changed in place by the add
     * methods.
     */
    private List<Radio> stations;
    private Context context;
    private IFragmentCallbackListener fragmentCallbackListener;
    /**
     * Until setOnItemClickListener is called this is null, and taps have no effect.
     */
    private OnItemClickListener onItemClickListener;


    public AllPodcastsStationAdapter(Context context, IFragmentCallbackListener iFragmentCallbackListener) {
        this.context = context;
        fragmentCallbackListener = iFragmentCallbackListener;
        stations = new ArrayList<>();
    }

    public AllPodcastsStationAdapter(Context context) {
        this.context = context;
        stations = new ArrayList<>();
    }

    /**
     * Appends and rebinds all rows. For example, 6 stations plus 6 gives 12.
     */
    public void addAll(List<Radio> data) {
        stations.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replacing avoids duplicates on reload: 12 rows followed by a list of 6 leaves 6.
     */
    public void addAllFirstTime(List<Radio> data) {
        stations.clear();
        stations.addAll(data);
        notifyDataSetChanged();
    }


    public void addItem(Radio item) {
        stations.add(item);
        // The appended station is at size minus one. For example, a size of 7 notifies position 6.
        notifyItemInserted(stations.size() - 1);
    }

    @Override
    public int getItemCount() {
        return (stations == null) ? 0 : stations.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, Radio item);
    }

    @Override
    public void onBindViewHolder(@NonNull StationViewHolder holder, int position) {
        // Each station must have non-null station attributes, since getLogoRounded is called on
        // them directly.
        if (!TextUtils.isEmpty(stations.get(position).getStationAttributes().getLogoRounded())) {
            // Unlike the other lists, the logo skips both the memory and the disk cache, so every
            // bind fetches it again from the URL. It is still decoded at 250 by 250 pixels.
            Glide.with(context)
                    .load(stations.get(position).getStationAttributes().getLogoRounded())
                    .apply(new RequestOptions().override(250, 250))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.image);
        } else {
            // Cancels any pending logo load and empties the view, so a recycled row shows no stale
            // logo.
            Glide.with(context).clear(holder.binding.image);
        }

        // An empty name clears the previous row's text.
        if (!TextUtils.isEmpty(stations.get(position).getStationName())) {
            holder.binding.shortDescription.setText(stations.get(position).getStationName());
        } else {
            holder.binding.shortDescription.setText("");
        }
    }

    @NonNull
    @Override
    public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView attaches the row itself.
        ItemAllPodcastStationBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_all_podcast_station, parent, false);
        return new StationViewHolder(binding);

    }

    class StationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemAllPodcastStationBindingImpl binding;

        public StationViewHolder(ItemAllPodcastStationBindingImpl merchantBinding) {
            super(merchantBinding.getRoot());
            this.binding = merchantBinding;
            // The root view of the row receives the taps.
            merchantBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION is returned while the adapter is mid-update, and such taps are ignored.
            int pos = getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION)
                onItemClickListener.onItemClick(pos, stations.get(pos));
        }
    }
}
