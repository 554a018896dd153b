/*
 * Feeds a RecyclerView with news cards. Each row shows a title, a relative publish time, a sharp
 * and a blurred copy of the article image, and the source logo. Data enters either by appending
 * (addAll, addItem) or by replacing everything (addAllFirstTime), and each path notifies the
 * RecyclerView. Binding also writes the app language to PrefUtils. Taps go through the holder to
 * an optional OnItemClickListener, together with the item at the current adapter position.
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
import uae.arn.radio.databinding.ItemNewsMenuBindingImpl;
import uae.arn.radio.mvp.arnplay.model.all_news.News;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.utils.DateTimeUtil;
import uae.arn.radio.mvp.utils.MyTime;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private Context context;
    private List<News> news;
    private OnItemClickListener itemClickListener;
    /**
     * Set only by the two-argument constructor; the one-argument one leaves it null.
     */
    private IFragmentCallbackListener callbackListener;

    public NewsAdapter(Context context) {
        this.context = context;
        news = new ArrayList<>();
    }

    public NewsAdapter(Context context, IFragmentCallbackListener callback) {
        this.context = context;
        this.callbackListener = callback;
        news = new ArrayList<>();
    }

    /**
     * Appends after the current items. For example, 10 held plus 5 passed in gives 15 rows, and
     * all are redrawn.
     */
    public void addAll(List<News> newsList) {
        news.addAll(newsList);
        notifyDataSetChanged();
    }

    /**
     * Clears first, so the rows become exactly the given list.
     */
    public void addAllFirstTime(List<News> newsList) {
        news.clear();
        news.addAll(newsList);
        notifyDataSetChanged();
    }

    public void addItem(News newsItem) {
        news.add(newsItem);
        notifyItemInserted(news.size() - 1);
    }

    public List<News> getAllNews() {
        // Returns the live list, not a copy, so changing it changes the rows without notifying the
        // RecyclerView.
        return news;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemNewsMenuBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_news_menu, parent, false);
        return new NewsViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return news == null ? 0 : news.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull NewsAdapter.NewsViewHolder holder, int position) {

        // The main image is fitted to 400 by 200 pixels and bypasses both the memory and disk
        // caches, so each bind fetches it again.
        if (!TextUtils.isEmpty(news.get(position).getImage()))
            Glide.with(context)
                    .load(news.get(position).getImage())
                    .apply(new RequestOptions().override(400, 200))
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.image);


        // A second, smaller load of the same image (200 by 100) is blurred with radius 25 after
        // downsampling by 3 and shown in ivBlurr.
        if (!TextUtils.isEmpty(news.get(position).getImage())) //for blurr
            Glide.with(context)
                    .load(news.get(position).getImage())
                    .apply(new RequestOptions().override(200, 100))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into(holder.binding.ivBlurr);

        // The source logo keeps its own size and also skips both caches.
        if (!TextUtils.isEmpty(news.get(position).getSourceLogoUrl()))
            Glide.with(context)
                    .load(news.get(position).getSourceLogoUrl())
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.ivSource);

        // Each bind saves the app language from the bound item, so the last row bound decides the
        // stored value. A null language code is saved as Arabic.
        if ("en".equalsIgnoreCase(news.get(position).getLanguageCode())) {
            PrefUtils.saveAppLanguage(context, "English");
        } else PrefUtils.saveAppLanguage(context, "Arabic");

        // The relative time is only set when parsing yields a non-empty string. Any exception
        // leaves the previous text in place.
        try {
            if (!TextUtils.isEmpty(news.get(position).getDatePublished())) {
                MyTime myTime = DateTimeUtil.getTimeAgo(null, news.get(position).getDatePublished(), context);
                if (myTime != null && !TextUtils.isEmpty(myTime.getTimeStr())) {
                    holder.binding.tvMinAgo.setText(myTime.getTimeStr());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(news.get(position).getTitle()))
            holder.binding.shortDescription.setText(news.get(position).getTitle());

        // Made visible in every case, even when no time was set for this item.
        holder.binding.tvMinAgo.setVisibility(View.VISIBLE);
    }

    // our viewHolder
    class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemNewsMenuBindingImpl binding;

        public NewsViewHolder(ItemNewsMenuBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, or at a -1 adapter position, taps are ignored.
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                itemClickListener.onItemClick(getAdapterPosition(), news.get(getAdapterPosition()));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, News item);
    }
}
