package uae.arn.radio.mvp.chat.adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;

public class BtnAdapter extends RecyclerView.Adapter<BtnAdapter.ViewHolder> {

    private Context context;
    private ArrayList<String> labels = new ArrayList<>();
    private ArrayList<String> links = new ArrayList<>();
    private MyCustomListener listener;
    private ChatMessageContent message;
    private Radio radio;

    // data is passed into the constructor
    public BtnAdapter(Context context, ArrayList<String> data, ArrayList<String> links) {
        this.labels = data;
        this.links = links;
        this.context = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.welcome_message_btn, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the button in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ARNLog.e("BtnAdapter","K onBindViewHolder Called. Position - "+position);
        holder.button.setText(labels.get(position));
        holder.button.setBackgroundColor(Color.parseColor("#005eb7"));

        // The listener reads position as captured at bind time, so rows inserted or removed later
        // without a rebind use a stale index.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARNLog.e("BtnAdapter","K Button from message was clicked - "+links.get(position));

                // The listener is called before the link opens, and it must be set through
                // setMyClickListener first, since nothing here checks it for null.
                listener.onButtonClicked(labels.get(position), links.get(position), message, radio);
                // Each link is handed to Uri.parse and opened as ACTION_VIEW; a link that no
                // installed app can handle is only logged.
                Uri uri = Uri.parse(links.get(position));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ARNLog.e("BtnAdapter","K No app found to open link - "+links.get(position));
                }
            }
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        // The row count follows labels only, so extra links are never shown.
        return labels.size();
    }

    // holds the button of a row
    public class ViewHolder extends RecyclerView.ViewHolder {
        Button button;

        public ViewHolder(View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.linkBtn);
        }
    }

    // allows clicks events to be caught
    public void setMyClickListener(MyCustomListener listener, ChatMessageContent msg, Radio radio) {
        this.listener = listener;
        this.message = msg;
        this.radio = radio;
    }

    // callback invoked when a link button is clicked
    public interface MyCustomListener {
        void onButtonClicked(String label, String link, ChatMessageContent msg, Radio radio);
    }
}
