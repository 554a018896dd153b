/*
 * Shows Recommended items as cards, each with a main image, a blurred background copy of it, a
 * source logo, a relative publish time and a title. addAll replaces the list, and addItem appends
 * one row. The image requests here skip both the memory cache and the disk cache, so each bind
 * fetches the images again. The whole bind runs inside a try block, so a bad item prints a stack
 * trace and leaves its row partly filled. Taps are passed to the listener with the current
 * position and item.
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
import uae.arn.radio.databinding.ItemRecommendedBinding;
import uae.arn.radio.mvp.arnplay.model.home_updated.Recommended;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.utils.DateTimeUtil;
import uae.arn.radio.mvp.utils.MyTime;

/**
 * Responsible for data population
 */
public class RecommendedListAdapter extends RecyclerView.Adapter<RecommendedListAdapter.RecommendedViewHolder> {

    private Context context;
    /**
     * Created empty by either constructor and only changed in place by addAll and addItem.
     */
    private List<Recommended> recommendeds;
    private OnItemClickListener itemClickListener;
    private IFragmentCallbackListener callbackListener;

    public interface OnItemClickListener {
        void onItemClick(int position, Recommended recommended);
    }

    public RecommendedListAdapter(Context context) {
        this.context = context;
        this.recommendeds = new ArrayList<>();
    }

    /**
     * Replaces the rows with the given list and refreshes the list.
     */
    public void addAll(List<Recommended> recommendeds) {
        // Because the list is cleared first, an empty argument removes all cards. The elements are
        // copied into the adapter's own list.
        this.recommendeds.clear();
        this.recommendeds.addAll(recommendeds);
        notifyDataSetChanged();
    }

    public void addItem(Recommended recommended) {
        this.recommendeds.add(recommended);
        // For example, growing from 2 to 3 items reports position 2 as inserted.
        notifyItemInserted(this.recommendeds.size() - 1);
    }

    @Override
    public int getItemCount() {

        return recommendeds == null ? 0 : recommendeds.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @NonNull
    @Override
    public RecommendedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_recommended without attaching it; RecyclerView adds the row.
        ItemRecommendedBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_recommended, parent, false);
        return new RecommendedViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendedViewHolder holder, int position) {

        // This outer try block catches anything the bind throws, such as a null item, prints it,
        // and leaves the row as far as it got.
        try {
            if (!TextUtils.isEmpty(recommendeds.get(position).getImage())) {
                // With no override, Glide sizes the image to the view. skipMemoryCacheOf(true)
                // together with DiskCacheStrategy.NONE means nothing is cached, so every rebind
                // reloads from the URL.
                Glide
                        .with(context)
                        .load(recommendeds.get(position).getImage())
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))

                        .transition(DrawableTransitionOptions.withCrossFade())

                        .into(holder.binding.image);


                // The blurred copy is decoded at 100x50, then blurred with radius 25 and sampling
                // 3.
                Glide
                        .with(context)
                        .load(recommendeds.get(position).getImage()).apply(new RequestOptions().override(100, 50))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                        .into(holder.binding.ivBlurr);

            }
            if (!TextUtils.isEmpty(recommendeds.get(position).getSourceLogoUrl())) {

                // The source logo is decoded at 250x82, also without any caching.
                Glide
                        .with(context)
                        .load(recommendeds.get(position).getSourceLogoUrl())
                        .apply(new RequestOptions().override(250, 82))
                        .apply(RequestOptions.skipMemoryCacheOf(true))
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                        .transition(DrawableTransitionOptions.withCrossFade())

                        .into(holder.binding.ivSource);
            }
            // Each bind rewrites the saved app language from the item; a null language code is
            // saved as Arabic.
            if ("en".equalsIgnoreCase(recommendeds.get(position).getLanguageCode())) {
                PrefUtils.saveAppLanguage(context, "English");
            } else {
                PrefUtils.saveAppLanguage(context, "Arabic");

            }
            // This inner try block lets a failing time conversion print its trace and still reach
            // the setVisibility call below.
            try {
                if (!TextUtils.isEmpty(recommendeds.get(position).getDatePublished())) {

                    // The first argument is passed as null. The text is applied only when the
                    // returned string is non-empty.
                    MyTime mMyTime = DateTimeUtil.getTimeAgo(null, recommendeds.get(position).getDatePublished(), context);
                    if (!TextUtils.isEmpty(mMyTime.getTimeStr())) {
                        holder.binding.tvMinAgo.setText(mMyTime.getTimeStr());

                    }
                }
                // An empty title leaves the text from the row's previous bind in place.
                if (!TextUtils.isEmpty(recommendeds.get(position).getTitle())) {
                    holder.binding.shortDescription.setText(recommendeds.get(position).getTitle());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The time view is shown on every bind, whether or not a time string was set.
            holder.binding.tvMinAgo.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Same as the one-argument constructor, but also keeps the fragment callback.
     */
    public RecommendedListAdapter(Context context, IFragmentCallbackListener callbackListener) {
        this.context = context;
        this.callbackListener = callbackListener;
        this.recommendeds = new ArrayList<>();
    }


    class RecommendedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRecommendedBinding binding;

        public RecommendedViewHolder(ItemRecommendedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, the tap is ignored before the position is read.
            if (itemClickListener != null) {
                // Ignores the tap if the position is -1 while the row is being removed or rebound.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                itemClickListener.onItemClick(position, recommendeds.get(position));
            }
        }


    }

}
