/*
 * Shows selectable interest labels, each with a name, an image and a selection badge, and lets the
 * user toggle them. A tap flips the badge and writes the new state into the Label. It also moves
 * the shared counter AppConst.userSelectedInterest and hands the whole label list to the
 * IMethodCaller. Deselecting is refused while that counter is 3 or less, which keeps at least
 * three interests chosen. Binding redraws each badge from Label.isSelected(), so the badge and the
 * Label agree after a rebind.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.model.settings.Label;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IMethodCaller;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.constant.AppConst;

public class InterestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "InterestAdapter";
    List<Label> labels;
    LayoutInflater inflater = null;
    Context context;

    private IMethodCaller methodCaller;

    /**
     * labels must be non-null, because the log line calls toString() on it. The list is kept by
     * reference, so the caller and this adapter share it.
     */
    public InterestAdapter(Context context, IMethodCaller mCallBack, List<Label> labels) {
        if (this.labels != null) {
            this.labels.clear();
        }
        this.context = context;
        this.labels = labels;
        this.methodCaller = mCallBack;
        ARNLog.e(TAG, "K allInterest: " + labels.toString());
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {

            ARNLog.e(TAG, "onBindViewHolder: " + position);
            // Paired with a distinct view type per position, this keeps each holder tied to one
            // row.
            holder.setIsRecyclable(false);

            ((InterestItemHolder) holder).setData(labels.get(position));

        } catch (Exception e) {
            // Any failure while binding, including a holder of another type, is printed and
            // logged, and the row's views stay as they were.
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at is onBindViewHolder : " + e);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent and reused for later rows.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.view_interest_item, parent, false);
        return new InterestItemHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so row 4 has id 4, and ids shift when rows are inserted
        // or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView never reuses a holder built for one
        // row at another. With 20 rows there are 20 types.
        return position;
    }


    public class InterestItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_interest)
        public ImageView imageInterest;
        @BindView(R.id.tv_interest_name)
        public TextView textInterest;
        @BindView(R.id.fm_interest)
        public FrameLayout fmParentImage;

        @BindView(R.id.cv_interest_selected)
        CardView cvImageSelected;

        public InterestItemHolder(View view) {
            super(view);
            // ButterKnife.bind must run before the listener is set, since fmParentImage is only
            // assigned by the binding.
            ButterKnife.bind(this, view);
            fmParentImage.setOnClickListener(v -> {
                handleClick(v);
            });
        }

        private void handleClick(View v) {
            // Returns early on NO_POSITION (-1), which the holder reports while its row is being
            // removed.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Label mStation = labels.get(getAdapterPosition());

            ARNLog.e("K", "K items clicked : " + getAdapterPosition() +
                    " id: " + mStation.getId());

            // The badge's visibility serves as the current state: hidden means not selected, so
            // this branch selects the label.
            if (cvImageSelected.getVisibility() == View.GONE) {
                mStation.setSelected(true);
                cvImageSelected.setVisibility(View.VISIBLE);

                // The counter is static, so it is shared by every instance. Selecting has no upper
                // limit.
                AppConst.userSelectedInterest += 1;

                methodCaller.interestUpdated(labels);

            } else {
                // A label may only be deselected above 3. At 4, the tap drops the counter to 3. At
                // 3, the Snackbar is shown and nothing changes.
                if (AppConst.userSelectedInterest > 3) {
                    cvImageSelected.setVisibility(View.GONE);
                    mStation.setSelected(false);
                    AppConst.userSelectedInterest -= 1;
                    methodCaller.interestUpdated(labels);
                } else
                    Snackbar.make(fmParentImage, "Please select a minimum of 3 interests", Snackbar.LENGTH_LONG).show();
            }
        }

        /**
         * Takes Object but expects a Label. A cast failure or any other error is logged and leaves
         * the views as they were.
         */
        public void setData(Object object) {
            try {
                Label mStation = (Label) object;
                if (!TextUtils.isEmpty(mStation.getName())) {
                    textInterest.setText(mStation.getName());
                }
                if (!TextUtils.isEmpty(mStation.getImageUrl())) {
                    Glide.with(context)
                            .load(mStation.getImageUrl())
                            .apply(new RequestOptions().override(250, 250))
                            .apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(imageInterest);
                }

                // Syncs the badge with the model, so a rebind shows the stored selection.
                if (mStation.isSelected()) {
                    if (cvImageSelected != null)
                        cvImageSelected.setVisibility(View.VISIBLE);
                } else {
                    if (cvImageSelected != null)
                        cvImageSelected.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at setData : " + e);
            }

        }
    }
}
