/*
 * RecyclerView adapter holding TrendingItem objects, with a data-bound item_related_news_layout
 * inflated for each row. Items arrive through addAll, which sends no change notification, or
 * through addItem, which reports one insertion at the end. The click listener is typed with
 * TrendingListAdapter's interface.
 */
package uae.arn.radio.mvp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uae.arn.radio.R;
import uae.arn.radio.databinding.ItemRelatedNewsLayoutBinding;
import uae.arn.radio.mvp.model.TrendingItem;

public class RelatedNewsAdapter extends RecyclerView.Adapter<RelatedNewsAdapter.NewsViewHolder> {

    private Context context;
    private List<TrendingItem> items;
    /**
     * This is TrendingListAdapter.OnItemClickListener, whose callback takes a Trending, not the
     * nested interface below that takes a TrendingItem.
     */
    private TrendingListAdapter.OnItemClickListener itemClickListener;


    public RelatedNewsAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void addAll(List<TrendingItem> items) {
        // No notify call is made here, so RecyclerView shows the added rows only after the caller
        // notifies it.
        this.items.addAll(items);
    }

    public void addItem(TrendingItem item) {
        this.items.add(item);
        // The new item's index is size() minus 1 after the add.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemCount() {
        // Reports zero when the list is null.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(TrendingListAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;

    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        ItemRelatedNewsLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_related_news_layout, parent, false);

        return new NewsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position) {


    }

    /**
     * The callback receives the tapped position together with its TrendingItem.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, TrendingItem item);
    }

    class NewsViewHolder extends RecyclerView.ViewHolder {

        public NewsViewHolder(ItemRelatedNewsLayoutBinding binding) {
            super(binding.getRoot());
        }
    }
}
