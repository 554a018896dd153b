package uae.arn.radio.mvp.arnplay.ui.adapter;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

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
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import uae.arn.radio.R;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.ui.interfaces.IChatMethodCaller;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.constant.AppConst;

public class RadioForChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = "RadioForChatAdapter";

    Context context;
    LayoutInflater inflater = null;
    private List<Radio> radios;
    private IChatMethodCaller chatMethodCaller;

    public RadioForChatAdapter(Context context, IChatMethodCaller activitt, List<Radio> allradios) {
        if (this.radios != null) {
            this.radios.clear();
        }
        this.context = context;
        this.radios = allradios;
        this.chatMethodCaller = activitt;

        ARNLog.e(TAG, "K all radios : " + allradios.toString());
    }

    @Override
    public int getItemCount() {
        return radios.size();
    }

    public void notifyCountChanged() {
        ARNLog.e(TAG, "K notify radio list changed ");
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        try {

            ARNLog.e(TAG, "onBindViewHolder: " + position);

            viewHolder.setIsRecyclable(false);

            ((RadioForChatAdapter.InterestItemHolder) viewHolder).setData(radios.get(position));

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at onBindViewHolder : " + e);
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(viewGroup.getContext());
        }
        View view = inflater.inflate(R.layout.view_chat_radio_item, viewGroup, false);

        return new InterestItemHolder(view);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class InterestItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_chat_radio)
        public ImageView imageRadio;
        @BindView(R.id.tv_chat_Radio_name)
        public TextView textRadio;
        @BindView(R.id.rl_chat_radio_parent)
        public RelativeLayout rlParentRadio;
        @BindView(R.id.tv_notifi_count)
        public TextView tvNotificationCount;
        @BindView(R.id.tv_chat_last_message)
        public TextView chatLastMessage;
        @BindView(R.id.iv_notifi_bg)
        ImageView iv_notifi_bg;

        @BindView(R.id.viewType)
        ImageView viewType;
        @BindView(R.id.seenRadioChat)
        ImageView seenRadioChat;
        @BindView(R.id.dateSent)
        public TextView dateSentt;

        public InterestItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            rlParentRadio.setOnClickListener(view1 -> {
                onRadioClicked(view1);
            });
        }

        private void onRadioClicked(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Radio radio = radios.get(getAdapterPosition());
            AppConst.currentRadio = radio;
            ARNLog.e("K", "K radio clicked for chat at position : " + getAdapterPosition() + " id: " + radio.getId());
            openChatOfThisRadio(radio);
        }

        public void setData(Object item) {
            try {

                Radio radio = (Radio) item;

                if (!TextUtils.isEmpty(radio.getName())) {
                    textRadio.setText(radio.getName());
                }

                if (!TextUtils.isEmpty(radio.getStationAttributes().getLogoRounded())) {
                    Glide.with(context).load(radio.getStationAttributes().getLogoRounded())
                            .apply((new RequestOptions().override(250, 250)))
                            .apply(RequestOptions.skipMemoryCacheOf(false))
                            .apply(RequestOptions.circleCropTransform())
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                            .transition(withCrossFade())
                            .into(imageRadio);
                }

                //set notifi count text
                int fcmPushNotificationFromSP = 0;
                if (!TextUtils.isEmpty(radio.getSlug())) {
                    String radioSlug = "fcm" + radio.getSlug();
                    fcmPushNotificationFromSP = ((MainActivity) context).getFcmPushNotificationFromSP(radioSlug);
                    ARNLog.e(TAG, "K FCM notificount : " + fcmPushNotificationFromSP + " saved for key : " + radioSlug);
                }

                ARNLog.e(TAG, "K FCM notification count : " + fcmPushNotificationFromSP);
                long notificationCount = fcmPushNotificationFromSP;
                if (notificationCount > 0) {
                    ARNLog.e(TAG, "K  settign count : " + notificationCount);
                    tvNotificationCount.setText("" + notificationCount);
                    tvNotificationCount.setVisibility(View.VISIBLE);
                    iv_notifi_bg.setVisibility(View.VISIBLE);
                } else {
                    tvNotificationCount.setText("0");
                    tvNotificationCount.setVisibility(View.GONE);
                    iv_notifi_bg.setVisibility(View.GONE);
                }

                //set chat last message
                String radioKey = radio.getSlug();

                //lastMsg
                String lastMsgKey = "lastMsg" + radioKey;
                String lastMessage = ((MainActivity) context).getLastMsgFromSP(lastMsgKey);
                if (!TextUtils.isEmpty(lastMessage)) {
                    chatLastMessage.setText(lastMessage);
                } else {
                    chatLastMessage.setText("");
                }

                //lastMsgTime
                String lastMsgTimeKey = "lastMsgTime" + radioKey;
                String lastMsgTime = ((MainActivity) context).getLastMsgTimeFromSP(lastMsgTimeKey);
                if (!TextUtils.isEmpty(lastMsgTime)) {
                    dateSentt.setText(lastMsgTime);
                } else {
                    dateSentt.setText("");
                }

                //viewType: text/image/video
                String lastMsgTypeKey = "lastMsgType" + radioKey;
                String msgTypeSent = ((MainActivity) context).getLastMsgTypeFromSP(lastMsgTypeKey);
                ARNLog.e(TAG, "K msgTypeSent: " + msgTypeSent);
                try {
                    String lastViewTypeKey = "lastViewType" + radioKey;
                    int viewTypeSent = ((MainActivity) context).getLastViewTypeFromSP(lastViewTypeKey);
                    ARNLog.e(TAG, "K msgTypeSent viewTypeSent: " + viewTypeSent);

                    switch (viewTypeSent) {
                        case 0:
                            viewType.setVisibility(View.GONE);
                            seenRadioChat.setVisibility(View.INVISIBLE);
                            break;
                        case 1:
                            viewType.setVisibility(View.GONE);
                            seenRadioChat.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            seenRadioChat.setVisibility(View.GONE);
                            if (msgTypeSent.equalsIgnoreCase("TEXT")) {
                                viewType.setVisibility(View.GONE);
                            } else if (msgTypeSent.equalsIgnoreCase("IMAGE")) {
                                viewType.setVisibility(View.VISIBLE);
                                viewType.setBackground(context.getDrawable(R.drawable.ic_image_icon));
                                if (TextUtils.isEmpty(lastMessage)) {
                                    chatLastMessage.setText(" Photo");
                                }
                            } else if (msgTypeSent.equalsIgnoreCase("VIDEO")) {
                                viewType.setVisibility(View.VISIBLE);
                                viewType.setBackground(context.getDrawable(R.drawable.ic_video_icon));
                                if (TextUtils.isEmpty(lastMessage)) {
                                    chatLastMessage.setText(" Video");
                                }
                            }
                            break;
                        case 3:
                            viewType.setVisibility(View.GONE);
                            seenRadioChat.setVisibility(View.INVISIBLE);
                            break;
                        case 11:
                            viewType.setVisibility(View.VISIBLE);
                            viewType.setBackground(context.getDrawable(R.drawable.ic_image_icon));
                            if (TextUtils.isEmpty(lastMessage)) {
                                chatLastMessage.setText(" Photo");
                            }
                            seenRadioChat.setVisibility(View.VISIBLE);
                            break;
                        case 111:
                            viewType.setVisibility(View.VISIBLE);
                            viewType.setBackground(context.getDrawable(R.drawable.ic_video_icon));
                            if (TextUtils.isEmpty(lastMessage)) {
                                chatLastMessage.setText(" Video");
                            }
                            seenRadioChat.setVisibility(View.VISIBLE);
                            break;
                        default:
                            viewType.setVisibility(View.GONE);
                            seenRadioChat.setVisibility(View.INVISIBLE);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ARNLog.e(TAG, "K exception in gettin last view type / msge type : " + e);
                }

            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at setData : " + e);
            }
        }
    }

    public void openChatOfThisRadio(Radio radio) {
        try {
            ((MainActivity) context).addChatFragment(radio, "fromRadio");
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at openChatOfThisRadio : " + e);
        }
    }
}
