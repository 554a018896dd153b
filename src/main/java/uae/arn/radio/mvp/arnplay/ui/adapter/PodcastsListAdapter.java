package uae.arn.radio.mvp.arnplay.ui.adapter;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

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

import uae.arn.radio.R;
import uae.arn.radio.databinding.ItemPodcastsBindingImpl;
import uae.arn.radio.mvp.arnplay.model.home_updated.Radio;

public class PodcastsListAdapter extends RecyclerView.Adapter<PodcastsListAdapter.PodcastsViewHolder> {

    private Context context;
    private List<Radio> radios;
    private OnItemClickListener onItemClickListener;

    public PodcastsListAdapter(Context context) {
        this.context = context;
        radios = new ArrayList<>();
    }

    public void addAll(List<Radio> radios) {
        this.radios.clear();
        this.radios.addAll(radios);
        notifyDataSetChanged();
    }

    public void addItem(Radio radios) {
        this.radios.add(radios);
        notifyItemInserted(this.radios.size() - 1);
    }

    @Override
    public int getItemCount() {
        return radios == null ? 0 : radios.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, Radio radio);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull PodcastsViewHolder viewHolder, int position) {

        if (!TextUtils.isEmpty(radios.get(position).getStationAttributes().getLogoRounded())) {
            Glide.with(context).load(radios.get(position).getStationAttributes().getLogoRounded())
                    .apply((new RequestOptions().override(250, 250)))
                    .apply(RequestOptions.skipMemoryCacheOf(false))
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .transition(withCrossFade())
                    .into(viewHolder.binding.image);
        }

        if (!TextUtils.isEmpty(radios.get(position).getStationName())) {
            viewHolder.binding.shortDescription.setText(radios.get(position).getStationName());
        }

    }

    @Override
    @NonNull
    public PodcastsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemPodcastsBindingImpl binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_podcasts, viewGroup, false);
        return new PodcastsViewHolder(binding);
    }

    class PodcastsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemPodcastsBindingImpl binding;

        public PodcastsViewHolder(ItemPodcastsBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (PodcastsListAdapter.this.onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                PodcastsListAdapter.this.onItemClickListener.onItemClick(getAdapterPosition(), radios.get(getAdapterPosition()));
            }
        }
    }
}
