/*
 * Shows music genres in a RecyclerView, each row with a genre image and name, and reports taps to
 * a registered OnItemClickListener with the position and the Genre. The list starts empty in
 * either constructor. addAllFirstTime replaces the contents, addAll appends to them and addItem
 * adds one genre, each followed by a RecyclerView notification. Rows are inflated through data
 * binding and filled in onBindViewHolder, which loads images with Glide.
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
import uae.arn.radio.databinding.ItemAllGeneresBindingImpl;
import uae.arn.radio.mvp.arnplay.model.get_all_genres.Genre;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;

public class AllGeneresAdapter extends RecyclerView.Adapter<AllGeneresAdapter.GenreViewHolder> {


    /**
     * Owned list created by both constructors; the add methods mutate it and onClick indexes into
     * it.
     */
    private List<Genre> genres;
    private Context context;
    private IFragmentCallbackListener fragmentCallbackListener;
    /**
     * Null until setOnItemClickListener is called, and taps are dropped while it is null.
     */
    private OnItemClickListener onItemClickListener;



    public AllGeneresAdapter(Context context, IFragmentCallbackListener iFragmentCallbackListener) {
        this.context = context;
        fragmentCallbackListener = iFragmentCallbackListener;
        genres = new ArrayList<>();
    }

    public AllGeneresAdapter(Context context) {
        this.context = context;
        genres = new ArrayList<>();
    }

    /**
     * Appends and rebinds all rows. For example, 8 genres plus 4 gives 12.
     */
    public void addAll(List<Genre> data) {
        genres.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than appends. For example, 12 rows followed by a list of 5 gives 5.
     */
    public void addAllFirstTime(List<Genre> data) {
        genres.clear();
        genres.addAll(data);
        notifyDataSetChanged();
    }


    public void addItem(Genre item) {
        genres.add(item);
        // The appended genre sits at size minus one. For example, growing to 6 items notifies
        // position 5.
        notifyItemInserted(genres.size() - 1);
    }

    @Override
    public int getItemCount() {
        return (genres == null) ? 0 : genres.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, Genre item);
    }

    @Override
    public void onBindViewHolder(@NonNull GenreViewHolder holder, int position) {
        // Empty image URL or name is cleared, so the recycled row does not show what it bound before.
        if (!TextUtils.isEmpty(genres.get(position).getGenImageUrls())) {
            // Images are decoded at 250 by 250 pixels to keep memory per row small. The memory
            // cache is on, and Glide chooses what to keep on disk.
            Glide.with(context)
                    .load(genres.get(position).getGenImageUrls())
                    .apply(new RequestOptions().override(250, 250))
                    .apply(RequestOptions.skipMemoryCacheOf(false))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.image);
        } else {
            // Clear also cancels any pending request for this view, so an older row's image cannot
            // land here.
            Glide.with(context).clear(holder.binding.image);
        }

        if (!TextUtils.isEmpty(genres.get(position).getGenName())) {
            holder.binding.shortDescription.setText(genres.get(position).getGenName());
        } else {
            holder.binding.shortDescription.setText("");
        }
    }

    @NonNull
    @Override
    public GenreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        ItemAllGeneresBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_all_generes, parent, false);
        return new GenreViewHolder(binding);
    }

    class GenreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemAllGeneresBindingImpl binding;

        public GenreViewHolder(ItemAllGeneresBindingImpl merchantBinding) {
            super(merchantBinding.getRoot());
            this.binding = merchantBinding;
            // The whole row root is the tap target.
            merchantBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time and is NO_POSITION while the adapter is being
            // updated, so such taps are skipped.
            int pos = getAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION)
                onItemClickListener.onItemClick(pos, genres.get(pos));
        }
    }

}
