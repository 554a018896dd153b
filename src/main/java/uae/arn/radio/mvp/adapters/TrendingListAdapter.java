/*
 * RecyclerView adapter holding Trending items, with a data-bound item_trending layout inflated for
 * each row. Each holder registers itself as the click listener on its row root. A tap forwards the
 * current adapter position and the item at that position to the OnItemClickListener. addAll
 * appends without notifying, while addItem reports a single insertion at the end.
 */
package uae.arn.radio.mvp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import uae.arn.radio.R;
import uae.arn.radio.databinding.ItemTrendingBinding;
import uae.arn.radio.mvp.arnplay.model.home_updated.Trending;

public class TrendingListAdapter extends RecyclerView.Adapter<TrendingListAdapter.TrendingViewHolder> {

    private Context context;
    private List<Trending> items;
    /**
     * Null until setOnItemClickListener is called. Taps are ignored while it is null.
     */
    private OnItemClickListener itemClickListener;

    public TrendingListAdapter(Context context) {
        this.context=context;
        this.items=new ArrayList<>();
    }

    public void addAll(List<Trending> items) {
        // No notify call is made, so the caller must notify RecyclerView after adding a batch.
        this.items.addAll(items);
    }

    public void addItem(Trending item) {
        this.items.add(item);
        // The position passed is the inserted index, which is size() minus 1.
        notifyItemInserted(this.items.size() - 1);
    }

    @Override
    public int getItemCount() {
        // Reports zero when the list is null.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public TrendingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        ItemTrendingBinding binding= DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_trending,parent,false);

        return new TrendingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TrendingViewHolder holder, int position) {


    }

    class TrendingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        /**
         * Kept so that binding code can reach the row's views.
         */
        ItemTrendingBinding binding;

        public TrendingViewHolder(ItemTrendingBinding binding) {
            super(binding.getRoot());
            this.binding=binding;

            // The listener is set once when the holder is created. Because the position is read at
            // tap time, a recycled holder still reports its current row.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            int position=getAdapterPosition();
            if(itemClickListener!=null && position!=RecyclerView.NO_POSITION){
                // getAdapterPosition can return NO_POSITION (-1) during layout changes, so the
                // check above skips such a tap.
                itemClickListener.onItemClick(position,items.get(position));
            }

        }
    }

    public interface OnItemClickListener{
        void onItemClick(int position, Trending item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        // A later call replaces the earlier listener. Passing null stops tap delivery.
        this.itemClickListener=listener;

    }
}
