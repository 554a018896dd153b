/*
 * Shows home Trending items as rows of a RecyclerView inflated from item_trending. Each row
 * carries an image, a blurred copy, a source logo, a relative time and a title. addAll replaces
 * the rows and addItem appends one row. Row taps reach the optional OnItemClickListener with the
 * adapter position and item. The main image and the logo are loaded with no memory or disk
 * caching. The whole bind runs inside an outer try, so an exception ends that row's bind without
 * crashing.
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
import uae.arn.radio.databinding.ItemTrendingBinding;
import uae.arn.radio.mvp.arnplay.model.home_updated.Trending;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.utils.DateTimeUtil;
import uae.arn.radio.mvp.utils.MyTime;

public class TrendingListAdapter extends RecyclerView.Adapter<TrendingListAdapter.TrendingListViewHolder> {

    /**
     * Log tag for both exception messages in onBindViewHolder.
     */
    private static final String TAG = "TrendingListAdapter";


    private List<Trending> trendings;
    private Context context;
    private OnItemClickListener itemClickListener;
    private IFragmentCallbackListener callbackListener;

    public TrendingListAdapter(Context context) {
        this.context = context;
        this.trendings = new ArrayList<>();
    }

    public TrendingListAdapter(Context context, IFragmentCallbackListener callbackListener) {
        this.context = context;
        this.callbackListener = callbackListener;
        this.trendings = new ArrayList<>();
    }

    /**
     * Replaces the rows with the given list and refreshes the list.
     */
    public void addAll(List<Trending> trendings) {
        this.trendings.clear();
        this.trendings.addAll(trendings);
        notifyDataSetChanged();
    }

    /**
     * Appends one row and notifies only its index, which is size - 1 after the add.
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
    public void onBindViewHolder(@NonNull TrendingListViewHolder holder, int position) {

        // Any exception from the image loads or the language save skips the rest of this bind,
        // including the visibility change, and is logged.
        try {
            // No size override, skipMemoryCache(true) and DiskCacheStrategy.NONE, so the image is
            // fetched again on each bind.
            if (!TextUtils.isEmpty(trendings.get(position).getImage()))
                Glide.with(context)
                        .load(trendings.get(position).getImage())
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.binding.image);

            // The blur source is decoded at just 100x50 and blurred with radius 25 and sampling 3.
            if (!TextUtils.isEmpty(trendings.get(position).getImage()))
                Glide.with(context)
                        .load(trendings.get(position).getImage())
                        .apply(new RequestOptions().override(100, 50))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                        .into(holder.binding.ivBlurr);

            // Logo decoded at 250x82, also without memory or disk caching.
            if (!TextUtils.isEmpty(trendings.get(position).getSourceLogoUrl()))
                Glide.with(context)
                        .load(trendings.get(position).getSourceLogoUrl())
                        .apply(new RequestOptions().override(250, 82))
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder.binding.ivSource);

            // A null language code is saved as Arabic.
            if ("en".equalsIgnoreCase(trendings.get(position).getLanguageCode()))
                PrefUtils.saveAppLanguage(context, "English");
            else
                PrefUtils.saveAppLanguage(context, "Arabic");
            // The inner try keeps a failure in time or title handling from skipping the visibility
            // line below.
            try {
                if (!TextUtils.isEmpty(trendings.get(position).getDatePublished())) {
                    // An empty time string from getTimeAgo leaves tvMinAgo's existing text.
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
                ARNLog.e(TAG, "K exception at onBindViewHolder 1 : " + ex);
            }
            // Shown whether or not a time text was set in this bind.
            holder.binding.tvMinAgo.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
            ARNLog.e(TAG, "K exception at onBindViewHolder : " + ex);
        }


    }

    @NonNull
    @Override
    public TrendingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // DataBindingUtil.inflate returns the generated ItemTrendingBinding directly, and
        // attachToRoot is false because the RecyclerView attaches the row.
        ItemTrendingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_trending, parent, false);
        return new TrendingListViewHolder(binding);
    }

    /**
     * Gets the tapped row's adapter position and its Trending item.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Trending channelItem);
    }

    /**
     * Inner class so onClick can reach the adapter's list and listener.
     */
    class TrendingListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemTrendingBinding binding;

        public TrendingListViewHolder(ItemTrendingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Clicks anywhere on the row root go to onClick.
            binding.getRoot().setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Without a listener, or at a -1 adapter position, clicks do nothing.
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                itemClickListener.onItemClick(getAdapterPosition(), trendings.get(getAdapterPosition()));

        }
    }
}
