/*
 * Shows Trending items as rows of a RecyclerView. Each row is inflated from item_trending_menu and
 * shows an image, a blurred copy of it, a source logo, a relative published time and a title. The
 * list changes through addAll (append), addAllFirstTime (replace) or addItem (one row at the end),
 * and each of these notifies the RecyclerView. onBindViewHolder reads the row's item by position
 * and also saves the app language to preferences. A tap on a row goes from the view holder to the
 * optional OnItemClickListener with its position and item.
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

import jp.wasabeef.glide.transformations.BlurTransformation;

import uae.arn.radio.R;
import uae.arn.radio.databinding.ItemTrendingMenuBindingImpl;
import uae.arn.radio.mvp.arnplay.model.all_trending.Trending;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.utils.DateTimeUtil;
import uae.arn.radio.mvp.utils.MyTime;

public class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.TrendingViewHolder> {

    private IFragmentCallbackListener callbackListener;
    /**
     * Backing list for all rows, created empty by both constructors, so it is not null unless
     * replaced elsewhere.
     */
    private List<Trending> trendings;
    private Context context;
    private OnItemClickListener itemClickListener;

    public TrendingAdapter(Context context) {
        this.context = context;
        this.trendings = new ArrayList<>();
    }

    public TrendingAdapter(Context context, IFragmentCallbackListener callbackListener) {
        this.context = context;
        this.callbackListener = callbackListener;
        this.trendings = new ArrayList<>();
    }

    /**
     * Appends after the existing rows and redraws the whole list; a null list makes
     * ArrayList.addAll throw NullPointerException.
     */
    public void addAll(List<Trending> trendings) {
        this.trendings.addAll(trendings);
        notifyDataSetChanged();
    }

    /**
     * Clears first, so the adapter ends up holding exactly the given items.
     */
    public void addAllFirstTime(List<Trending> trendings) {
        this.trendings.clear();
        this.trendings.addAll(trendings);
        notifyDataSetChanged();
    }

    /**
     * Notifies only the new last index: with 3 rows, the added item is inserted at position 3.
     */
    public void addItem(Trending trending) {
        this.trendings.add(trending);
        notifyItemInserted(trendings.size() - 1);
    }

    @Override
    public int getItemCount() {
        return (trendings == null) ? 0 : this.trendings.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull TrendingViewHolder holder, int position) {
        // Main image decoded at 450x250, with memory cache allowed and Glide's automatic disk
        // caching; an empty URL skips the load.
        if (!TextUtils.isEmpty(trendings.get(position).getImage()))
            Glide.with(context)
                    .load(trendings.get(position).getImage())
                    .apply(new RequestOptions().override(450, 250))
                    .apply(RequestOptions.skipMemoryCacheOf(false))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.image);

        // Loads the same URL a second time at only 200x100 and blurs it with
        // BlurTransformation(25, 3), radius 25 and sampling 3, for the ivBlurr backdrop.
        if (!TextUtils.isEmpty(trendings.get(position).getImage()))
            Glide.with(context)
                    .load(trendings.get(position).getImage())
                    .apply(new RequestOptions().override(200, 100))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into(holder.binding.ivBlurr);

        // Source logo decoded at 150x87, cached like the main image.
        if (!TextUtils.isEmpty(trendings.get(position).getSourceLogoUrl()))
            Glide.with(context)
                    .load(trendings.get(position).getSourceLogoUrl())
                    .apply(new RequestOptions().override(150, 87))
                    .apply(RequestOptions.skipMemoryCacheOf(false))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.ivSource);

        // Saves the app language on every bind, so the last bound row sets it; a null language
        // code is saved as Arabic.
        if ("en".equalsIgnoreCase(trendings.get(position).getLanguageCode()))
            PrefUtils.saveAppLanguage(context, "English");
        else
            PrefUtils.saveAppLanguage(context, "Arabic");
        // Time and title setting are wrapped so a parse or format failure is logged and the bind
        // still continues.
        try {

            if (!TextUtils.isEmpty(trendings.get(position).getDatePublished())) {
                // The relative time is computed from the published date string with a null first
                // argument; an empty result leaves tvMinAgo's text unchanged.
                MyTime myTime = DateTimeUtil.getTimeAgo(null, trendings.get(position).getDatePublished(), context);
                if (!TextUtils.isEmpty(myTime.getTimeStr())) {
                    holder.binding.tvMinAgo.setText(myTime.getTimeStr());
                }
            }
            if (!TextUtils.isEmpty(trendings.get(position).getTitle())) {
                holder.binding.shortDescription.setText(trendings.get(position).getTitle());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e("TrendingAdapter", "K exception at is onBindViewHolder : " + ex);
        }
        // Runs after the try, so tvMinAgo is shown even when no time text was set.
        holder.binding.tvMinAgo.setVisibility(View.VISIBLE);

        // Sets the title outside the try, so it is still applied if getTimeAgo throws before the
        // title line inside the try is reached.
        if (!TextUtils.isEmpty(trendings.get(position).getTitle())) {
            holder.binding.shortDescription.setText(trendings.get(position).getTitle());
        }
    }

    @NonNull
    @Override
    public TrendingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the result is
        // cast to the generated Impl binding class.
        ItemTrendingMenuBindingImpl binding = (ItemTrendingMenuBindingImpl) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_trending_menu, parent, false);
        return new TrendingViewHolder(binding);
    }

    /**
     * Receives the adapter position and the item at that position when a row is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Trending channelItem);
    }

    /**
     * Inner class, so it reads the adapter's trendings list and itemClickListener directly.
     */
    class TrendingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemTrendingMenuBindingImpl binding;

        public TrendingViewHolder(ItemTrendingMenuBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The whole row root is the click target.
            binding.getRoot().setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) during layout changes; such a tap is
            // ignored.
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                itemClickListener.onItemClick(getAdapterPosition(), trendings.get(getAdapterPosition()));

        }
    }
}
