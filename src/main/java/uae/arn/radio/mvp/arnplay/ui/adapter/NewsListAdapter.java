package uae.arn.radio.mvp.arnplay.ui.adapter;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;
import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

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
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import uae.arn.radio.R;
import uae.arn.radio.databinding.ItemNewsBinding;
import uae.arn.radio.mvp.arnplay.model.home_updated.News;
import uae.arn.radio.mvp.arnplay.utils.PrefUtils;
import uae.arn.radio.mvp.utils.DateTimeUtil;
import uae.arn.radio.mvp.utils.MyTime;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsViewHolder> {

    private Context context;
    private List<News> newsList;

    private OnItemClickListener onItemClickListener;

    public NewsListAdapter(Context context) {
        this.context = context;
        newsList = new ArrayList<>();
    }

    public void addAll(List<News> radios) {
        this.newsList.clear();
        this.newsList.addAll(radios);
        notifyDataSetChanged();
    }

    public void addItem(News radios) {
        this.newsList.add(radios);
        notifyItemInserted(newsList.size() - 1);
    }

    @Override
    public int getItemCount() {
        return newsList == null ? 0 : newsList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, News news);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder viewHolder, int position) {
        if (!TextUtils.isEmpty(newsList.get(position).getImage())) {
            Glide.with(context).load(newsList.get(position).getImage())
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .transition(withCrossFade())
                    .into(viewHolder.binding.image);

            Glide.with(context).load(newsList.get(position).getImage())
                    .apply(new RequestOptions().override(200, 100))
                    .transition(withCrossFade())
                    .apply(bitmapTransform(new BlurTransformation(25, 3)))
                    .into(viewHolder.binding.ivBlurr);
        }


        if (!TextUtils.isEmpty(newsList.get(position).getSourceLogoUrl())) {
            Glide.with(context).load(newsList.get(position).getSourceLogoUrl())
                    .apply(RequestOptions.skipMemoryCacheOf(true))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                    .transition(withCrossFade())
                    .into(viewHolder.binding.ivSource);
        }

        if (!TextUtils.isEmpty(newsList.get(position).getTitle())) {
            viewHolder.binding.shortDescription.setText(newsList.get(position).getTitle());
        }

        if ("en".equalsIgnoreCase(newsList.get(position).getLanguageCode())) {
            PrefUtils.saveAppLanguage(context, "English");
        } else {
            PrefUtils.saveAppLanguage(context, "Arabic");
        }

        try {
            if (!TextUtils.isEmpty(newsList.get(position).getDatePublished())) {
                MyTime myTime = DateTimeUtil.getTimeAgo(null, newsList.get(position).getDatePublished(), context);
                if (myTime != null && !TextUtils.isEmpty(myTime.getTimeStr())) {
                    viewHolder.binding.tvMinAgo.setText(myTime.getTimeStr());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        viewHolder.binding.tvMinAgo.setVisibility(View.VISIBLE);

    }

    @Override
    @NonNull
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemNewsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_news, viewGroup, false);
        return new NewsViewHolder(binding);
    }

    class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemNewsBinding binding;

        public NewsViewHolder(ItemNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (NewsListAdapter.this.onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                NewsListAdapter.this.onItemClickListener.onItemClick(getAdapterPosition(), newsList.get(getAdapterPosition()));
            }
        }
    }
}
