/*
 * Feeds a RecyclerView with genre rows. Each row is inflated from a data-bound layout, shows the
 * genre image through Glide and the genre name, and reports taps to one optional listener. The
 * adapter owns a mutable list: addAll replaces its contents and addItem extends it by one, and
 * both notify the RecyclerView so rows are rebound. The view holder reads the same list at click
 * time, so the listener gets whatever item sits at the holder's current adapter position.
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
import uae.arn.radio.databinding.ItemGeneresBindingImpl;
import uae.arn.radio.mvp.arnplay.model.home_updated.Genre;

public class GeneresListAdapter extends RecyclerView.Adapter<GeneresListAdapter.GeneresViewHolder> {

    /**
     * Used both to inflate rows and as the Glide context for image loads.
     */
    private Context context;
    private List<Genre> genres;
    private GeneresListAdapter.OnItemClickListener itemClickListener;

    public GeneresListAdapter(Context context) {
        this.context = context;
        genres = new ArrayList<>();
    }

    /**
     * Leaves the list holding exactly the given genres. A non-empty list is swapped for a fresh
     * one first, and an empty one is filled directly. For example, with 5 held and 3 passed in,
     * there are 3 rows afterwards and every row is redrawn.
     */
    public void addAll(List<Genre> genres) {
        if (this.genres.size() != 0) {
            this.genres = null;
            this.genres = new ArrayList<>();
        }

        this.genres.addAll(genres);
        notifyDataSetChanged();
    }

    public void addItem(Genre catItem) {
        this.genres.add(catItem);
        // The new row is the last index, so with 3 rows before, position 3 is announced.
        notifyItemInserted(genres.size() - 1);
    }

    @NonNull
    @Override
    public GeneresViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemGeneresBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_generes, parent, false);
        return new GeneresViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return genres == null ? 0 : genres.size();
    }

    public void setOnItemClickListener(GeneresListAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull GeneresListAdapter.GeneresViewHolder holder, int position) {

        // An empty or null URL skips the load, so the image view keeps whatever it already shows.
        // Loads are resized to 250 by 250 pixels and may use both the memory and disk caches.
        if (!TextUtils.isEmpty(genres.get(position).getGenImageUrls())) {
            Glide.with(context)
                    .load(genres.get(position).getGenImageUrls())
                    .apply(new RequestOptions().override(250, 250))
                    .apply(RequestOptions.skipMemoryCacheOf(false))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.image);
        }

        // The name is likewise only set when non-empty, so an empty name leaves the earlier text
        // on the view.
        if (!TextUtils.isEmpty(genres.get(position).getGenName()))
            holder.binding.shortDescription.setText(genres.get(position).getGenName());
    }

    // our viewHolder
    class GeneresViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemGeneresBindingImpl binding;

        public GeneresViewHolder(ItemGeneresBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION (-1) is returned while the holder's row is being removed or not yet laid
            // out, and the tap is then dropped.
            int position = getAdapterPosition();
            if (itemClickListener != null && position != RecyclerView.NO_POSITION)
                itemClickListener.onItemClick(position, genres.get(position));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Genre item);
    }
}
