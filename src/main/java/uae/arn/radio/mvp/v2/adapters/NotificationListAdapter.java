/*
 * Shows stored notification messages as a RecyclerView list. loadList swaps in a new list and
 * redraws every row. onCreateViewHolder inflates one row layout, and onBindViewHolder fills it
 * with the message's title and createAt text and loads its image with Glide. Each holder keeps the
 * message it last bound, so a tap on the row opens NotificationViewContent with that message's id
 * under "content_id".
 */
package uae.arn.radio.mvp.v2.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.v2.persistent.NotificationMessage;
import uae.arn.radio.mvp.v2.views.NotificationViewContent;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {
    private static final String TAG = NotificationListAdapter.class.getSimpleName();
    /**
     * Starts empty, so getItemCount is 0 until loadList runs; loadList replaces this reference
     * rather than copying into it.
     */
    List<NotificationMessage> messages=new ArrayList<>();
    Context context;

    public NotificationListAdapter(Context context) {
        this.context=context;
        ARNLog.e(TAG,"adapter called - "+context+" - "+messages);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * The passed list is kept by reference and must not be null, because getItemCount calls size
     * on it.
     */
    public void loadList(List<NotificationMessage> messages) {
        ARNLog.e(TAG,"loadList called - messages "+messages);
        this.messages=messages;
        // Every row is rebound, since no difference between the old and new lists is worked out.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationListAdapter.ViewHolder holder, int position) {
        NotificationMessage message=messages.get(position);
        // Stored on the holder because its click listener is set only once, in the constructor,
        // and must read whichever message the recycled row shows now.
        holder.message=message;
        ARNLog.e(TAG,"onBindViewHolder item "+position+" - "+ JsonUtil.toJson(message));
        holder.titleView.setText(message.getTitle());
        holder.dateView.setText(message.getCreateAt());
        // Glide loads the image asynchronously with the adapter's context and replaces whatever
        // image the recycled view showed before.
        Glide.with(context).load(message.getImage()).into(holder.imageView);
    }

    @NonNull
    @Override
    public NotificationListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ARNLog.e(TAG," onCreateViewHolder");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_notification_list_adapter, parent, false);
        return new NotificationListAdapter.ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Null until the first bind, then overwritten on each rebind of this holder.
         */
        NotificationMessage message;
        TextView titleView, dateView;
        ImageView imageView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.notification_adapter_title);
            dateView = itemView.findViewById(R.id.notification_adapter_date);
            imageView = itemView.findViewById(R.id.notification_adapter_image);
            // A row opens its message's content, as the notification's own intent does.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.getContext().startActivity(new Intent(v.getContext(), NotificationViewContent.class).putExtra("content_id", message.getId()));
                }
            });

        }

    }
}
