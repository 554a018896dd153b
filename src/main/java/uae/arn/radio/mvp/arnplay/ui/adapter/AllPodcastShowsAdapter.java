/*
 * Lists the shows of a podcast station in a RecyclerView, each row with a show image and title,
 * and passes taps to a registered OnItemClickListener with the position and the Show. Either
 * constructor leaves an empty list. addAllFirstTime swaps in new contents, addAll appends and
 * addItem adds a single show, and each notifies the RecyclerView. onCreateViewHolder inflates the
 * row through data binding, and onBindViewHolder fills it using Glide for the image.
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
import uae.arn.radio.databinding.ItemAllPodcastShowBinding;
import uae.arn.radio.mvp.arnplay.model.shows_per_podcast_station.Show;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;

public class AllPodcastShowsAdapter extends RecyclerView.Adapter<AllPodcastShowsAdapter.ShowViewHolder> {

    /**
     * Owned backing list, created in both constructors and mutated in place by the add methods.
     */
    private List<Show> shows;
    private Context context;
    private IFragmentCallbackListener fragmentCallbackListener;
    /**
     * Null until setOnItemClickListener runs; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;


    public AllPodcastShowsAdapter(Context context, IFragmentCallbackListener iFragmentCallbackListener) {
        this.context = context;
        fragmentCallbackListener = iFragmentCallbackListener;
        shows = new ArrayList<>();
    }

    public AllPodcastShowsAdapter(Context context) {
        this.context = context;
        shows = new ArrayList<>();
    }

    /**
     * Appends and rebinds every row. For example, 20 shows plus 10 more gives 30.
     */
    public void addAll(List<Show> data) {
        shows.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Clears first, so 30 rows followed by a list of 10 leaves 10 rather than 40.
     */
    public void addAllFirstTime(List<Show> data) {
        shows.clear();
        shows.addAll(data);
        notifyDataSetChanged();
    }


    public void addItem(Show item) {
        shows.add(item);
        // The new show is the last element, at index size minus one. For example, a size of 3
        // notifies position 2.
        notifyItemInserted(shows.size() - 1);
    }

    @Override
    public int getItemCount() {
        return (shows == null) ? 0 : shows.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, Show item);
    }

    @Override
    public void onBindViewHolder(@NonNull AllPodcastShowsAdapter.ShowViewHolder holder, int position) {
        // Empty fields are cleared, so a recycled row does not keep the previously bound show's.
        if (!TextUtils.isEmpty(shows.get(position).getShowImageUrl())) {
            // Images are scaled to 250 by 250 pixels, the memory cache is used, and the disk
            // caching choice is left to Glide.
            Glide.with(context)
                    .load(shows.get(position).getShowImageUrl())
                    .apply(new RequestOptions().override(250, 250))
                    .apply(RequestOptions.skipMemoryCacheOf(false))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.image);
        } else {
            // Also cancels any unfinished load for this view, so the image of the show bound
            // before cannot appear late.
            Glide.with(context).clear(holder.binding.image);
        }

        if (!TextUtils.isEmpty(shows.get(position).getShowTitle())) {
            holder.binding.shortDescription.setText(shows.get(position).getShowTitle());
        } else {
            holder.binding.shortDescription.setText("");
        }
    }


    @NonNull
    @Override
    public AllPodcastShowsAdapter.ShowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false; the RecyclerView attaches the inflated row.
        ItemAllPodcastShowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_all_podcast_show, parent, false);
        return new ShowViewHolder(binding);
    }

    class ShowViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemAllPodcastShowBinding binding;

        public ShowViewHolder(ItemAllPodcastShowBinding merchantBinding) {
            super(merchantBinding.getRoot());
            this.binding = merchantBinding;
            // The whole row is clickable through its root view.
            merchantBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Read when tapped; NO_POSITION appears during adapter updates, and such taps are
            // skipped to avoid indexing with -1.
            int pos = getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION)
                onItemClickListener.onItemClick(pos, shows.get(pos));
        }
    }
}
