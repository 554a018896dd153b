/*
 * Lists chat message entries in a RecyclerView, one item view per entry, each with an image, a
 * name and a tappable parent layout. The adapter keeps the caller's list by reference and builds a
 * holder per row. Binding hands the entry to the holder's setData, and a tap looks the entry up
 * again by adapter position and logs its document id. Errors while binding are printed and passed
 * to ARNLog.sendException rather than rethrown.
 */
package uae.arn.radio.mvp.arnplay.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IChatMethodCaller;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;

public class MessagesForChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "MessagesForChatAdapter";
    private List<ChatMessageContent> messages;
    LayoutInflater inflater = null;
    Context context;

    private IChatMethodCaller methodCaller;

    /**
     * labels must be non-null, since the log line calls toString() on it. The list is shared with
     * the caller, not copied.
     */
    public MessagesForChatAdapter(Context context, IChatMethodCaller mCallBack, List<ChatMessageContent> labels) {
        if (this.messages != null) {
            this.messages.clear();
        }
        this.context = context;
        this.messages = labels;
        this.methodCaller = mCallBack;
        ARNLog.e(TAG, "K all messages  : " + labels.toString());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {

            ARNLog.e(TAG, "onBindViewHolder: " + position);
            // Holders are kept out of the recycle pool. Together with the per-position view type
            // below, this means each row keeps its own holder.
            holder.setIsRecyclable(false);

            ((InterestItemHolder) holder).setData(messages.get(position));

        } catch (Exception e) {
            e.printStackTrace();
            // A new ARNLog is built for each failure to report the exception with the adapter's
            // context.
            new ARNLog(context).sendException(e);

        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created once from the first parent and reused for later rows.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.view_chat_radio_item, parent, false);
        return new InterestItemHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so row 2 has id 2, and ids move when rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type per position, so no holder is shared between rows.
        return position;
    }


    public class InterestItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_chat_radio)
        public ImageView imageRadio;
        @BindView(R.id.tv_chat_Radio_name)
        public TextView textRadio;
        @BindView(R.id.rl_chat_radio_parent)
        public RelativeLayout rlParentChat;

        public InterestItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Set after ButterKnife.bind, which is what assigns rlParentChat.
            rlParentChat.setOnClickListener(v -> {
                handleClick(v);
            });
        }

        private void handleClick(View v) {
            // Ignores taps while the holder has no adapter position (-1).
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ChatMessageContent mChatMessage = messages.get(getAdapterPosition());

            ARNLog.e("K", "K message clicked for chat at position : " + getAdapterPosition() +
                    " message id: " + mChatMessage.getMessageDocId());
        }

        /**
         * Casts its argument to Radio. Any exception from the cast or from reading the station is
         * caught and reported, leaving the views unchanged.
         */
        public void setData(Object object) {
            try {
                Radio mStation = (Radio) object;
                if (!TextUtils.isEmpty(mStation.getName())) {
                    textRadio.setText(mStation.getName());
                }
                // The rounded logo is cropped to a circle at 250 by 250 pixels. A null or empty
                // URL skips the load.
                if (!TextUtils.isEmpty(mStation.getStationAttributes().getLogoRounded())) {
                    Glide.with(context)
                            .load(mStation.getStationAttributes().getLogoRounded())
                            .apply(new RequestOptions().override(250, 250))
                            .apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(RequestOptions.circleCropTransform())
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(imageRadio);
                }

            } catch (Exception e) {
                e.printStackTrace();

                new ARNLog(context).sendException(e);

            }

        }
    }
}
