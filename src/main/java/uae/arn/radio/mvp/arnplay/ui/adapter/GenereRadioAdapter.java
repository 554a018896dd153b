/*
 * Lists the radio stations of a genre in a RecyclerView, each row with a rounded logo, station
 * name and description, and passes taps to a registered OnItemClickListener with the position and
 * the Radio. The list starts empty in both constructors. addAllFirstTime replaces the stations,
 * addAll appends and addItem adds one, each notifying the RecyclerView. onBindViewHolder fills the
 * rows through their data binding, drawing the logo and description from each station's attributes
 * and loading images with Glide.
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
import uae.arn.radio.databinding.ItemAllGenresRadioBindingImpl;
import uae.arn.radio.mvp.arnplay.model.get_all_genres.Radio;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IFragmentCallbackListener;

public class GenereRadioAdapter extends RecyclerView.Adapter<GenereRadioAdapter.GenreRadioViewHolder> {

    /**
     * Owned backing list, created in both constructors and mutated in place.
     */
    private List<Radio> radios;
    private Context context;
    private IFragmentCallbackListener fragmentCallbackListener;
    /**
     * Null until setOnItemClickListener is called; taps are dropped meanwhile.
     */
    private OnItemClickListener onItemClickListener;

    public GenereRadioAdapter(Context context, IFragmentCallbackListener iFragmentCallbackListener) {
        this.context = context;
        fragmentCallbackListener = iFragmentCallbackListener;
        radios = new ArrayList<>();
    }

    public GenereRadioAdapter(Context context) {
        this.context = context;
        radios = new ArrayList<>();
    }

    /**
     * Appends and rebinds every row. For example, 9 radios plus 3 gives 12.
     */
    public void addAll(List<Radio> data) {
        radios.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Clears before adding, so 12 rows followed by a list of 4 gives 4.
     */
    public void addAllFirstTime(List<Radio> data) {
        radios.clear();
        radios.addAll(data);
        notifyDataSetChanged();
    }


    public void addItem(Radio item) {
        radios.add(item);
        // The new radio is at index size minus one. For example, a size of 10 notifies position 9.
        notifyItemInserted(radios.size() - 1);
    }

    @Override
    public int getItemCount() {
        return (radios == null) ? 0 : radios.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, Radio item);
    }

    @Override
    public void onBindViewHolder(@NonNull GenreRadioViewHolder holder, int position) {
        // Each radio needs non-null station attributes, because both the logo and the description
        // are read from them.
        if (!TextUtils.isEmpty(radios.get(position).getStationAttributes().getLogoRounded())) {
            // Logos are decoded at 250 by 250 pixels, with the memory cache on and disk caching
            // chosen by Glide.
            Glide.with(context)
                    .load(radios.get(position).getStationAttributes().getLogoRounded())
                    .apply(new RequestOptions().override(250, 250))
                    .apply(RequestOptions.skipMemoryCacheOf(false))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.image);
        } else {
            // Also cancels an unfinished load for this view, so a logo requested for an earlier
            // row cannot appear.
            Glide.with(context).clear(holder.binding.image);
        }

        // Empty name and description are cleared, so a recycled row does not keep the previous
        // station's text.
        if (!TextUtils.isEmpty(radios.get(position).getName())) {
            holder.binding.stationName.setText(radios.get(position).getName());
        } else {
            holder.binding.stationName.setText("");
        }

        if (!TextUtils.isEmpty(radios.get(position).getStationAttributes().getDescription())) {
            holder.binding.shortDescription.setText(radios.get(position).getStationAttributes().getDescription());
        } else {
            holder.binding.shortDescription.setText("");
        }
    }

    @NonNull
    @Override
    public GenreRadioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row.
        ItemAllGenresRadioBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_all_genres_radio, parent, false);
        return new GenreRadioViewHolder(binding);
    }

    class GenreRadioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemAllGenresRadioBindingImpl binding;

        public GenreRadioViewHolder(ItemAllGenresRadioBindingImpl merchantBinding) {
            super(merchantBinding.getRoot());
            this.binding = merchantBinding;
            // Taps are caught on the row's root view.
            merchantBinding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read for the check, again as the position argument, and again
            // as the list index. A tap during an adapter update gives NO_POSITION and is ignored.
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION)
                onItemClickListener.onItemClick(getAdapterPosition(), radios.get(getAdapterPosition()));
        }
    }


}
