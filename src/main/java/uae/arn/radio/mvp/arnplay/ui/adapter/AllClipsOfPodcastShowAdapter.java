/*
 * Shows a list of podcast clips in a RecyclerView, each row with an image, a title and a
 * description, and forwards row taps to a registered OnItemClickListener along with the clip and
 * the tapped view. Both constructors start with an empty list. Callers fill it with
 * addAllFirstTime to replace the contents, addAll to append, or addItem for a single clip, and
 * each call notifies the RecyclerView so rows are rebound. onCreateViewHolder inflates a row
 * through data binding, and onBindViewHolder fills it from the clip at that position, loading the
 * image with Glide.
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
import uae.arn.radio.databinding.ItemAllClipOfPodcastShowBinding;
import uae.arn.radio.mvp.arnplay.model.clips_per_show_podcast_station.Clip;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;

public class AllClipsOfPodcastShowAdapter extends RecyclerView.Adapter<AllClipsOfPodcastShowAdapter.ClipViewHolder> {


    /**
     * Backing list that the adapter owns; both constructors create it, so it is never null
     * afterwards, and the add methods change it in place.
     */
    private List<Clip> clips;
    private Context context;
    private IFragmentCallbackListener fragmentCallbackListener;
    /**
     * Stays null until setOnItemClickListener is called; until then taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public AllClipsOfPodcastShowAdapter(Context context, IFragmentCallbackListener iFragmentCallbackListener) {
        this.context = context;
        fragmentCallbackListener = iFragmentCallbackListener;
        clips = new ArrayList<>();
    }

    public AllClipsOfPodcastShowAdapter(Context context) {
        this.context = context;
        clips = new ArrayList<>();
    }

    /**
     * Appends after the existing clips and rebinds every row. For example, 10 clips plus a list of
     * 5 gives 15 rows.
     */
    public void addAll(List<Clip> data) {
        clips.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Clearing first makes a reload replace the rows instead of duplicating them. For example, 15
     * rows followed by a list of 10 gives 10 rows.
     */
    public void addAllFirstTime(List<Clip> data) {
        clips.clear();
        clips.addAll(data);
        notifyDataSetChanged();
    }


    public void addItem(Clip item) {
        clips.add(item);
        // The new clip is last, so its index is size minus one. For example, when the size becomes
        // 4, position 3 is notified.
        notifyItemInserted(clips.size() - 1);
    }

    @Override
    public int getItemCount() {
        return (clips == null) ? 0 : clips.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, Clip item, View view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClipViewHolder holder, int position) {
        // Empty fields are cleared, so a recycled row does not keep the previous clip's image or
        // text when this clip lacks one.
        if (!TextUtils.isEmpty(clips.get(position).getImageUrl())) {
            // The memory cache stays enabled, and the disk cache keeps both the downloaded data
            // and the decoded result, so rows scrolling back in usually load from cache.
            Glide.with(context)
                    .load(clips.get(position).getImageUrl())
                    .apply(RequestOptions.skipMemoryCacheOf(false))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.image);
        } else {
            // Clearing also cancels a load still in flight for this view, so an image requested
            // for an earlier row cannot arrive after rebinding.
            Glide.with(context).clear(holder.binding.image);
        }

        if (!TextUtils.isEmpty(clips.get(position).getTitle())) {
            holder.binding.tvPodcastTitle.setText(clips.get(position).getTitle());
        } else {
            holder.binding.tvPodcastTitle.setText("");
        }

        if (!TextUtils.isEmpty(clips.get(position).getDescription())) {
            holder.binding.tvPodcastDesc.setText(clips.get(position).getDescription());
        } else {
            holder.binding.tvPodcastDesc.setText("");
        }



    }

    @NonNull
    @Override
    public ClipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        ItemAllClipOfPodcastShowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_all_clip_of_podcast_show, parent, false);
        return new ClipViewHolder(binding);
    }

    /**
     * An inner class, so onClick reads the adapter's current clips list and listener.
     */
    class ClipViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemAllClipOfPodcastShowBinding binding;

        public ClipViewHolder(ItemAllClipOfPodcastShowBinding merchantBinding) {
            super(merchantBinding.getRoot());
            this.binding = merchantBinding;
            // The click listener goes on rlParentPodcast rather than on the binding root.
            merchantBinding.rlParentPodcast.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Position is read at click time; during layout changes it can be NO_POSITION, in
            // which case the tap is ignored.
            int pos = getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION)
                onItemClickListener.onItemClick(pos, clips.get(pos), v);
        }
    }
}
