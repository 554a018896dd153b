/*
 * Lists stations from a List<Object> as rows with a round logo and a name, binding each row's
 * views with ButterKnife. The constructor keeps the caller's list itself rather than a copy, and
 * casts the context to IMethodCaller, so that context must implement it. Each position gets its
 * own view type and every holder is marked non-recyclable, so holders are not reused across
 * positions. Items are cast to Radio when bound; any other object is caught and printed, leaving
 * its row unfilled.
 */
package uae.arn.radio.mvp.arnplay.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.model.home_updated.Radio;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IMethodCaller;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;

/**
 * RecyclerView adapter to populate station items
 */
public class StationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String tag = "NewsAdapter";
    Context context;
    LayoutInflater inflater = null;
    /**
     * This is the same list object the caller passed in, so the caller's own changes show up after
     * a notify.
     */
    List<Object> items;
    private IMethodCaller methodCaller;

    public StationsAdapter(Context context, List<Object> items) {
        if (this.items != null) {
            this.items.clear();
        }
        this.context = context;
        this.items = items;
        // Throws ClassCastException if the context does not implement IMethodCaller.
        methodCaller = (IMethodCaller) context;
        ARNLog.e(tag, "K allInterest: " + items.toString());
    }

    @Override
    public int getItemViewType(int position) {
        // For example, 10 rows give view types 0 through 9, so RecyclerView never hands one
        // position's holder to another.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends without notifying RecyclerView, so the new rows appear only after a notify call made
     * elsewhere.
     */
    public void addAll(List<Radio> trendings) {
        this.items.addAll(trendings);
    }

    public void addItem(Radio trending) {
        this.items.add(trending);
        notifyItemInserted(this.items.size() - 1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once, from the first parent's context, and then reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.view_interest_item, parent, false);
        return new InterestItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            ARNLog.e(tag, "onBindViewHolder: " + position);
            // Keeps this holder out of the recycled pool.
            holder.setIsRecyclable(false);
            ((InterestItemHolder) holder).setData(items.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running animation on the row when it leaves the window.
        holder.itemView.clearAnimation();
    }

    public class InterestItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_interest)
        public ImageView imageInterest;
        @BindView(R.id.tv_interest_name)
        public TextView textInterest;
        @BindView(R.id.fm_interest)
        public FrameLayout fmParentImage;

        public InterestItemHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields, which the listener line below needs before it can use
            // fmParentImage.
            ButterKnife.bind(this, itemView);
            fmParentImage.setOnClickListener((v) -> {
                onParentImageClicked(v);
            });
        }

        private void onParentImageClicked(View v) {
            // A click on the framed image only logs the position.
            ARNLog.e("K", "K items clicked : " + getAdapterPosition());
        }

        public void setData(Object item) {

            try {
                // A non-Radio item throws ClassCastException here, which the catch below prints.
                Radio radio = (Radio) item;
                // An empty name leaves the text view unchanged.
                if (!TextUtils.isEmpty(radio.getName())) {
                    textInterest.setText(radio.getName());
                }
                // A non-empty logo URL is decoded at 200x200, can use the memory and automatic
                // disk caches, and fades in.
                if (!TextUtils.isEmpty(radio.getStationAttributes().getLogoRounded())) {
                    Glide
                            .with(context)
                            .load(radio.getStationAttributes().getLogoRounded())
                            .apply(new RequestOptions().override(200, 200))
                            .apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(imageInterest);
                }


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

}
