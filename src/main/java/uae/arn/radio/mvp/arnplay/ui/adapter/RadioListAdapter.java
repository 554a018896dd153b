/*
 * Shows radio stations as a RecyclerView list, each row holding a rounded logo loaded by Glide and
 * the station name. The adapter owns a private list. Callers fill it through addAll, which
 * replaces it, or addItem, which appends one row. Binding and clicks both read from this list by
 * adapter position. A tap on a station flagged to play in the browser opens its URL with an
 * ACTION_VIEW intent; any other tap goes to the listener set by setOnItemClickListener, if there
 * is one.
 */
package uae.arn.radio.mvp.arnplay.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import uae.arn.radio.databinding.ItemRadioBinding;
import uae.arn.radio.mvp.arnplay.model.home_updated.Radio;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;

/**
 * Responsible for data population
 */
public class RadioListAdapter extends RecyclerView.Adapter<RadioListAdapter.RadioViewHolder> {

    private static final String TAG = "RadioListAdapter";
    private Context context;
    /**
     * Created in the constructor and only changed in place by addAll and addItem, so the null
     * check in getItemCount does not fire after construction.
     */
    private List<Radio> radios;
    /**
     * Stays null until setOnItemClickListener is called; until then, taps on non-browser stations
     * do nothing.
     */
    private OnItemClickListener itemClickListener;


    public interface OnItemClickListener {
        /**
         * Receives the adapter position at tap time and the Radio stored at that position.
         */
        void onItemClick(int position, Radio channelsModel);
    }

    public RadioListAdapter(Context context) {
        this.context = context;
        this.radios = new ArrayList<>();

    }

    /**
     * Replaces the rows with the given list and refreshes the list.
     */
    public void addAll(List<Radio> radios) {
        // Because the list is cleared first, passing an empty list empties the adapter. The
        // elements are copied into this adapter's own list, so later changes to the caller's list
        // do not show up here.
        this.radios.clear();
        this.radios.addAll(radios);
        notifyDataSetChanged();
    }

    public void addItem(Radio radio) {
        this.radios.add(radio);
        // For example, adding to a 3-row list makes the size 4, so position 3 is reported as
        // inserted and only that row is bound.
        notifyItemInserted(this.radios.size() - 1);
    }

    @Override
    public int getItemCount() {

        return radios == null ? 0 : radios.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @NonNull
    @Override
    public RadioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        ItemRadioBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_radio, parent, false);
        return new RadioViewHolder(binding);
    }

    /**
     * Both the logo and the name are written on every bind. A non-empty logo URL is decoded at
     * 250x250 pixels, can use the memory cache and Glide's automatic disk cache, and fades in.
     */
    @Override
    public void onBindViewHolder(@NonNull RadioViewHolder holder, int position) {
        // Blank logo and name are cleared, so a recycled row does not keep the previous
        // station's image or text.
        if (!TextUtils.isEmpty(radios.get(position).getStationAttributes().getLogoRounded()))
            Glide
                    .with(context)
                    .load(radios.get(position).getStationAttributes().getLogoRounded())
                    .apply(new RequestOptions().override(250, 250))
                    .apply(RequestOptions.skipMemoryCacheOf(false))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.binding.image);
        else
            Glide.with(context).clear(holder.binding.image);

        if (!TextUtils.isEmpty(radios.get(position).getName())) {
            holder.binding.shortDescription.setText(radios.get(position).getName());
        } else {
            holder.binding.shortDescription.setText("");
        }

    }


    class RadioViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRadioBinding binding;

        public RadioViewHolder(ItemRadioBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() returns NO_POSITION (-1) while the row is being removed or
            // rebound, and such a click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            // Uses the position checked above, so the index is valid for the list at this moment.
            Radio radio = radios.get(position);
            // Logs the browser flag, the browser URL and the position at error level on every tap.
            ARNLog.e(TAG, " position - " + radio.getStationAttributes().isPlayOnBrowser() + " - " + radio.getStationAttributes().getPlay_on_browser_url() + " - " + getAdapterPosition());

            // Browser stations never reach itemClickListener. The URL is parsed as given, and any
            // exception while starting the activity, such as no app handling the URL, is caught
            // and printed.
            if (radio.getStationAttributes().isPlayOnBrowser()) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(radio.getStationAttributes().getPlay_on_browser_url()));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                try {
                    // The position is read again here rather than reused. Any exception thrown by
                    // the listener or by the lookup is swallowed without logging.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(getAdapterPosition(), radios.get(getAdapterPosition()));
                    }
                } catch (Exception e) {

                }


            }


        }


    }

}
