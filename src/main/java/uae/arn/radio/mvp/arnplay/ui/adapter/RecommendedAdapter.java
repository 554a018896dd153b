/*
 * Shows trending items as cards, each with a main image, a blurred copy of that image behind it, a
 * source logo, a relative publish time and a title. Rows come from addAllFirstTime, which replaces
 * the list, from addAll, which appends to it, or from addItem. Each bind reads its item by
 * position from that list. Binding also writes an app language to PrefUtils from the item's
 * language code. Taps are passed, with the current position, to the listener set by
 * setOnItemClickListener.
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
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.utils.DateTimeUtil;
import uae.arn.radio.mvp.utils.MyTime;

/**
 * Responsible for data population
 */
public class RecommendedAdapter extends RecyclerView.Adapter<RecommendedAdapter.TrendingViewHolder> {

    private Context context;
    /**
     * Created empty by either constructor and only changed in place by the add methods.
     */
    private List<Trending> trendings;
    private OnItemClickListener itemClickListener;
    private IFragmentCallbackListener callbackListener;

    public interface OnItemClickListener {
        void onItemClick(int position, Trending trending);
    }

    public RecommendedAdapter(Context context) {
        this.context = context;
        this.trendings = new ArrayList<>();
    }

    /**
     * Appends after the current rows without removing anything, so passing the same list twice
     * shows its items twice. notifyDataSetChanged rebinds every row, even though only the tail
     * changed.
     */
    public void addAll(List<Trending> trendings) {
        this.trendings.addAll(trendings);
        notifyDataSetChanged();
    }

    /**
     * Clears before adding, so an empty list removes every card.
     */
    public void addAllFirstTime(List<Trending> trendings) {
        this.trendings.clear();
        this.trendings.addAll(trendings);
        notifyDataSetChanged();
    }

    public void addItem(Trending trending) {
        this.trendings.add(trending);
        // For a list that grows from 5 to 6 items, position 5 is reported as inserted.
        notifyItemInserted(this.trendings.size() - 1);
    }

    @Override
    public int getItemCount() {

        return trendings == null ? 0 : trendings.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @NonNull
    @Override
    public TrendingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_trending_menu without attaching it; RecyclerView adds the row to the
        // parent.
        ItemTrendingMenuBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_trending_menu, parent, false);
        return new TrendingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TrendingViewHolder holder, int position) {
        // With an empty image URL nothing is loaded or cleared, so the image views keep whatever a
        // recycled holder showed before.
        if (!TextUtils.isEmpty(trendings.get(position).getImage())) {
            Glide
                    .with(context)
                    .load(trendings.get(position).getImage())
                    .apply(new RequestOptions().override(450, 250))
                    .apply(RequestOptions.skipMemoryCacheOf(false))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.image);


            // Loads the same URL a second time at 200x100 and blurs it with radius 25 and sampling
            // 3 for the ivBlurr layer. No cache options are applied here, so Glide's defaults
            // hold.
            Glide
                    .with(context)
                    .load(trendings.get(position).getImage()).apply(new RequestOptions().override(200, 100))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                    .into(holder.binding.ivBlurr);

        }
        if (!TextUtils.isEmpty(trendings.get(position).getSourceLogoUrl())) {

            // The source logo is decoded at 150x87 and can use both the memory and disk caches.
            Glide
                    .with(context)
                    .load(trendings.get(position).getSourceLogoUrl())
                    .apply(new RequestOptions().override(150, 87))
                    .apply(RequestOptions.skipMemoryCacheOf(false))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.ivSource);
        }
        // Binding each row rewrites the stored app language from that item, so the last row bound
        // decides the value. A null language code is saved as Arabic.
        if ("en".equalsIgnoreCase(trendings.get(position).getLanguageCode())) {
            PrefUtils.saveAppLanguage(context, "English");
        } else {
            PrefUtils.saveAppLanguage(context, "Arabic");

        }
        // If the time conversion throws, the stack trace is printed, tvMinAgo keeps its previous
        // text, and the title set inside this block is skipped.
        try {
            if (!TextUtils.isEmpty(trendings.get(position).getDatePublished())) {

                // Passes null as the first argument, together with the published date string and
                // the context. The resulting text is used only if it is non-empty.
                MyTime mMyTime = DateTimeUtil.getTimeAgo(null, trendings.get(position).getDatePublished(), context);
                if (!TextUtils.isEmpty(mMyTime.getTimeStr())) {
                    holder.binding.tvMinAgo.setText(mMyTime.getTimeStr());

                }
            }
            if (!TextUtils.isEmpty(trendings.get(position).getTitle())) {
                holder.binding.shortDescription.setText(trendings.get(position).getTitle());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The time view is made visible on every bind, even when no new time text was set.
        holder.binding.tvMinAgo.setVisibility(View.VISIBLE);
        // Sets the title again outside the try block, so it still appears when the time conversion
        // threw before reaching it.
        if (!TextUtils.isEmpty(trendings.get(position).getTitle())) {
            holder.binding.shortDescription.setText(trendings.get(position).getTitle());
        }

    }

    /**
     * Same setup as the one-argument constructor, but also stores the fragment callback.
     */
    public RecommendedAdapter(Context context, IFragmentCallbackListener callbackListener) {
        this.context = context;
        this.callbackListener = callbackListener;
        this.trendings = new ArrayList<>();
    }


    class TrendingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemTrendingMenuBindingImpl binding;

        public TrendingViewHolder(ItemTrendingMenuBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() is -1 during removal or rebind; such a tap is ignored.
            if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(getAdapterPosition(), trendings.get(getAdapterPosition()));
            }
        }


    }

}
