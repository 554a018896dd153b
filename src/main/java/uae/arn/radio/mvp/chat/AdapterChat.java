/*
 * Binds a shared list of ChatMessageContent rows to a RecyclerView, picking an outgoing text,
 * image or video layout, an incoming layout or a load-more layout from each row's view type. Each
 * bind reads the row's creation time from a Date, a formatted String, a Firebase Timestamp or a
 * Gson map. It shows a day header only when that day differs from the row above, and sets delivery
 * marks. The host must be a MainActivity, which receives the last row's summary and button taps. A
 * MyCustomListener must be set before rows are appended, and loadingMore blocks repeat page
 * requests until a notifiy method clears it.
 */
package uae.arn.radio.mvp.chat;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.Timestamp;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import uae.arn.radio.MyApplication;
import uae.arn.radio.R;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.chat.activities.ImagePreviewActivity;
import uae.arn.radio.mvp.chat.activities.VideoViewPreviewActivity;
import uae.arn.radio.mvp.chat.adapters.BtnAdapter;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.chat.welcome_message.ButtonBlock;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.utils.DateTimeUtil;

/**
 * Adapter for the chat screen. It also implements BtnAdapter.MyCustomListener, because
 * onBindViewHolder passes this adapter to the BtnAdapter it builds for each incoming row that has
 * buttons, so taps on those buttons come back to onButtonClicked. Rows are read from the messages
 * list by index on every bind, and several steps also look at the row before, so the list order is
 * the display order from oldest at index 0 to newest at the end.
 */
public class AdapterChat extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements BtnAdapter.MyCustomListener {
    /**
     * The five constants serve as both the view type stored in each ChatMessageContent and the
     * RecyclerView view type. getItemViewType passes 1, 11 and 111 through unchanged. Any other
     * stored value, 2 included, becomes VIEW_OTHERS_MSG. VIEW_LOAD_MORE is returned only for a
     * null element in the list, not for a stored value of 3.
     */
    public static final int VIEW_MY_MSG_TEXT = 1;
    public static final int VIEW_MY_MSG_IMAGE = 11;
    public static final int VIEW_MY_MSG_VIDEO = 111;
    public static final int VIEW_OTHERS_MSG = 2;
    public static final int VIEW_LOAD_MORE = 3;
    private static final String TAG = "AdapterChat";
    /**
     * Receives page requests from onBindViewHolder when row 0 or 1 is bound. It can be assigned
     * directly or through setOnLoadMoreListner, and while it is null no page is requested and
     * loadingMore stays false.
     */
    public OnLoadMoreListner onLoadMoreListner;
    /**
     * Set to true just before onLoadMore is called, so binding row 0 right after row 1 does not
     * ask for the same page twice. Only notifiyListChanged and notifiyRangeChanged set it back to
     * false, so the page loader must call one of them when it finishes, or no further pages are
     * requested.
     */
    boolean loadingMore = false;
    /**
     * Starts true. The loader sets it false through setMoreDataAvailable once nothing older is
     * left, and from then on binding the top rows requests no more pages.
     */
    boolean moreDataAvailable = true;
    /**
     * Day label of the row being bound. It is compared with previousDateText to decide whether
     * this row shows a day header. For the last row it is also passed to saveLastMsgTimeToSP.
     * Being a field, it keeps the value from an earlier bind whenever the current row's date
     * cannot be read.
     */
    private String lastDateText = "";
    /**
     * Day label of the row just above the one being bound, built by formatDate in the same way as
     * lastDateText. It is carried over from earlier binds when no branch manages to set it.
     */
    private String previousDateText = "";
    /**
     * Hex colour string such as "#ff8000". The constructor builds it from the station's message
     * icon colour, and every branch that fills a day header passes it to Color.parseColor.
     */
    private String textColor="";
    /**
     * Host activity used for intents, drawables, toasts and Glide. Several steps cast it to
     * MainActivity, so a different Activity type makes those casts throw ClassCastException inside
     * the bind's catch blocks.
     */
    private final Activity activity;
    /**
     * Holds the same list object the caller passed in, so rows the caller adds or clears are seen
     * here, and removals made here are seen by the caller. A null element stands for a load-more
     * row.
     */
    private List<ChatMessageContent> messages;
    /**
     * Callback for scrolling and fetching, set with setMyClickListener. Every send method, addAll
     * and the load-more bind call it without a null check, so it must be set before any of them
     * runs.
     */
    private MyCustomListener chatListener;
    /**
     * Station this chat belongs to. Its slug picks the stored list of unsent messages in the video
     * branch, and it is handed to each BtnAdapter so button taps can report the station name.
     */
    private Radio station;

    /**
     * Keeps the activity, list and station, then turns each of the station's six "r,g,b" colour
     * attributes into a hex string. Only the icon colour is kept, as textColor. Each attribute
     * must hold at least three comma-separated integers with no spaces. Otherwise Integer.parseInt
     * throws NumberFormatException or the array index throws ArrayIndexOutOfBoundsException, and
     * the adapter is not built. The context argument is not read.
     */
    public AdapterChat(Activity act, List<ChatMessageContent> data, Radio stationDta, MyApplication context) {
        this.activity = act;
        this.messages = data;
        // Resets the shared static AppConst.dateToCompare to an empty string, so creating a new
        // adapter clears whatever an earlier chat screen left there.
        AppConst.dateToCompare = "";
        station = stationDta;

        // Each attribute getter returns one comma-separated colour string for a part of the chat
        // screen. A null attribute makes the split below throw a NullPointerException.
        String minimizedTextColor = stationDta.getStationAttributes().getSmallPlayerTxtColor();
        String[] minicolor_value = minimizedTextColor.split(",");
        String msgBgColorTop = stationDta.getStationAttributes().getMsgBgColorTop();
        String msgBgColorBottom = stationDta.getStationAttributes().getMsgBgColorBottom();
        String msgDateTextColor = stationDta.getStationAttributes().getMsgDateTextColor();
        String msgTxtIconColorTop = stationDta.getStationAttributes().getMsgTxtIconColorTop();
        String msgInputTextBarBgColor = stationDta.getStationAttributes().getMsgInputTextBarBgColor();
        String msgInputTextBarColor = stationDta.getStationAttributes().getMsgInputTextBarColor();

        // Splitting "255,128,0" on commas gives {"255","128","0"}. Only the first three parts are
        // read, so any fourth part, such as an alpha value, is ignored.
        String[] bgTopParts = msgBgColorTop.split(",");
        String[] bgBottomParts = msgBgColorBottom.split(",");
        String[] dateTextParts = msgDateTextColor.split(",");
        String[] iconTopParts = msgTxtIconColorTop.split(",");
        String[] inputBarBgParts = msgInputTextBarBgColor.split(",");
        String[] inputBarParts = msgInputTextBarColor.split(",");

        // Each component is printed as two lowercase hex digits, so "255,128,0" becomes "#ff8000"
        // and "12,5,200" becomes "#0c05c8". Components must stay within 0 to 255: a value such as
        // 300 prints three digits ("12c"), which changes the length of the string that
        // Color.parseColor later has to accept.
        String hexColorBgColorTop = String.format("#%02x%02x%02x", Integer.parseInt(bgTopParts[0]), Integer.parseInt(bgTopParts[1]), Integer.parseInt(bgTopParts[2]));
        String hexColorBgColorBottom = String.format("#%02x%02x%02x", Integer.parseInt(bgBottomParts[0]), Integer.parseInt(bgBottomParts[1]), Integer.parseInt(bgBottomParts[2]));
        String hexColorDateTextColor = String.format("#%02x%02x%02x", Integer.parseInt(dateTextParts[0]), Integer.parseInt(dateTextParts[1]), Integer.parseInt(dateTextParts[2]));
        String hexColorTextColor = String.format("#%02x%02x%02x", Integer.parseInt(iconTopParts[0]), Integer.parseInt(iconTopParts[1]), Integer.parseInt(iconTopParts[2]));
        String hexColorIputTextBarBgColor = String.format("#%02x%02x%02x", Integer.parseInt(inputBarBgParts[0]), Integer.parseInt(inputBarBgParts[1]), Integer.parseInt(inputBarBgParts[2]));
        String hexColorIputTextBarColor = String.format("#%02x%02x%02x", Integer.parseInt(inputBarParts[0]), Integer.parseInt(inputBarParts[1]), Integer.parseInt(inputBarParts[2]));

        // Only the icon colour leaves the constructor. onBindViewHolder uses it for the day header
        // text on all four message layouts.
        textColor = hexColorTextColor;
    }

    /**
     * Opens ImagePreviewActivity with the row's media URL under the "imageUrl" extra. Outgoing
     * image rows call it from their image tap. The URL is passed even when it is null or empty, so
     * the preview screen has to deal with that case.
     */
    private void openImagePreview(ChatMessageContent contentItem, View view) {
        ARNLog.e(TAG, "K image clicked ");
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("imageUrl", contentItem.getMediaUrl());
        activity.startActivity(intent);
    }

    /**
     * Tap handler for the thumbnail of an outgoing video. It opens VideoViewPreviewActivity with
     * the media URL under "video_media_url", and does nothing when that URL is null.
     */
    private void openVideoPreviewFromImage(ChatMessageContent contentItem, View view) {
        if (contentItem.getMediaUrl() != null) {
            ARNLog.e(TAG, "K image video clicked ");
            ARNLog.e(TAG, "K video url : " + contentItem.getMediaUrl());
            Intent intent = new Intent(activity, VideoViewPreviewActivity.class);
            intent.putExtra("video_media_url", contentItem.getMediaUrl());
            activity.startActivity(intent);
        }
    }

    /**
     * Tap handler for the play button on an outgoing video row. It does the same as
     * openVideoPreviewFromImage: no screen opens for a null media URL, and otherwise the URL goes
     * to VideoViewPreviewActivity under "video_media_url".
     */
    private void onPlayVideoClicked(ChatMessageContent chatData, View view) {
        if (chatData.getMediaUrl() != null) {
            ARNLog.e(TAG, "K video url : " + chatData.getMediaUrl());
            Intent intent = new Intent(activity, VideoViewPreviewActivity.class);
            intent.putExtra("video_media_url", chatData.getMediaUrl());
            activity.startActivity(intent);
        }
    }


    /**
     * Play handler for incoming VIDEO messages. Unlike the outgoing video handlers, it starts
     * VideoViewPreviewActivity without checking the media URL, so a null URL is passed through as
     * the extra.
     */
    private void playVideoUrl(ChatMessageContent welcomeMsgItem, View view) {
        ARNLog.e(TAG, "K video url : " + welcomeMsgItem.getMediaUrl());
        Intent intent = new Intent(activity, VideoViewPreviewActivity.class);
        intent.putExtra("video_media_url", welcomeMsgItem.getMediaUrl());
        activity.startActivity(intent);
    }

    /**
     * Tap handler for incoming non-GIF images. It opens ImagePreviewActivity only when the media
     * URL is neither null nor empty, because TextUtils.isEmpty treats both the same way.
     */
    private void openIncomingImagePreview(ChatMessageContent contentItem, View view) {
        ARNLog.e(TAG, "K image video clicked for incoming");
        if (!TextUtils.isEmpty(contentItem.getMediaUrl())) {
            Intent intent = new Intent(activity, ImagePreviewActivity.class);
            intent.putExtra("imageUrl", contentItem.getMediaUrl());
            ARNLog.e(TAG, "K thumbnail url : " + contentItem.getMediaUrl());
            activity.startActivity(intent);
        }
    }

    /**
     * Builds the day label that decides whether a day header is shown. It first asks
     * DateTimeUtil.date2DayTime for a relative label. When that comes back null or empty, it falls
     * back to the full month name, two-digit day and four-digit year in the default locale. Two
     * rows hide the header between them only when this method returns equal text for both.
     */
    private String formatDate(Date serverDate, int position) {
        ARNLog.e(TAG, "K date came is : " + serverDate);
        String inputTime = DateTimeUtil.date2DayTime(serverDate);
        if (!TextUtils.isEmpty(inputTime)) {
            return inputTime;
        } else {
            // A new SimpleDateFormat is built on every call. The class is not thread-safe, so
            // sharing one instance between binds would need a guard.
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy");
            String dateFormated1 = dateFormat.format(serverDate);
            ARNLog.e(TAG, "K date came for date is : " + dateFormated1);
            return dateFormated1;
        }
    }

    /**
     * Formats only the clock time for the small sent-time label, in twelve-hour form with a
     * marker. A time of 15:07 comes out as "03:07 PM" under an English default locale. Other
     * locales may print a different marker text.
     */
    private String formatTime(Date serverDate) {
        ARNLog.e(TAG, "K date came for Time is : " + serverDate);
        SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        String dateFormated1 = dateFormat.format(serverDate);
        ARNLog.e(TAG, "K date came out for time is 1: " + dateFormated1);
        return dateFormated1;
    }

    /**
     * Shows a short toast naming the position. The only caller shown is actOnItem.
     */
    private void showSwipeToast(int position) {
        Toast.makeText(activity, "Called swipe act position: " + position, Toast.LENGTH_SHORT).show();
    }

    /**
     * Public entry for a swipe on the row at the given position. It does nothing besides the toast
     * from showSwipeToast.
     */
    public void actOnItem(int position) {
        showSwipeToast(position);
    }

    /**
     * Redraws every row and asks the listener to scroll to the last index of the shared list.
     * postItems is read only for its size in the log, so the new rows must already be in the list
     * this adapter holds before this is called. For an empty shared list the scroll target is -1.
     */
    public void addAll(List<ChatMessageContent> postItems) {
        ARNLog.e(TAG, "K list : " + postItems.size());
        ARNLog.e(TAG, "K size b4 add : " + messages.size());
        ARNLog.e(TAG, "K  adding new items :" + postItems.size());
        notifyDataSetChanged();
        // Scrolls to the newest row, so on a list of 40 rows this asks for index 39. chatListener
        // must be set before this runs, or it throws.
        chatListener.scrollToNew(messages.size() - 1);
        ARNLog.e(TAG, "K  added  new items : " + messages.size());
    }

    /**
     * Empties the list shared with the caller, not a copy, and then redraws. The caller's own
     * reference sees the empty list too.
     */
    public void clearAll() {
        this.messages.clear();
        ARNLog.e(TAG, "K clear size now : " + messages.size());
        notifyDataSetChanged();
    }

    /**
     * Reads straight from the shared list. An index outside 0 to size - 1 throws
     * IndexOutOfBoundsException, and a load-more slot returns null.
     */
    public ChatMessageContent getItemAtPosition(int pos) {
        return this.messages.get(pos);
    }

    /**
     * Reports the number of rows, including the null load-more slots, so those slots are drawn as
     * rows.
     */
    @Override
    public int getItemCount() {
        ARNLog.e(TAG, "K1 size : " + messages.size());
        return messages != null ? messages.size() : 0;
    }

    /**
     * Maps each row to a layout type. The first check only writes a log line. A null element
     * becomes a load-more row, the three outgoing types pass through unchanged, and every other
     * stored value becomes VIEW_OTHERS_MSG. Any exception, such as an index out of range, returns
     * 0, and onCreateViewHolder gives type 0 the load-more layout.
     */
    @Override
    public int getItemViewType(int position) {

        try {
            if (messages != null && messages.get(position) != null) {
                ARNLog.e(TAG, "K position + " + position + " view type = " + messages.get(position).getViewType());
            }
            // A null element marks the slot where a load-more row is drawn. Binding that row calls
            // chatListener.onFetchMore.
            if (messages.get(position) == null) {
                return VIEW_LOAD_MORE;
            }

            // The stored value is returned as the layout type, so setViewType in the send methods
            // decides which holder a row gets. A row stored as 11 gets OutgoingImageHolder.
            if (messages.get(position).getViewType() == VIEW_MY_MSG_TEXT) {
                return VIEW_MY_MSG_TEXT;
            }
            if (messages.get(position).getViewType() == VIEW_MY_MSG_IMAGE) {
                return VIEW_MY_MSG_IMAGE;
            }
            if (messages.get(position).getViewType() == VIEW_MY_MSG_VIDEO) {
                return VIEW_MY_MSG_VIDEO;
            } else {
                return VIEW_OTHERS_MSG;
            }
        } catch (Exception ex1) {
            ex1.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + ex1);
        }
        // Reached only after an exception. onCreateViewHolder has no case for 0, so its else
        // branch gives the load-more layout, and onBindViewHolder then finds no matching type and
        // binds nothing.
        return 0;
    }

    /**
     * Clears the loading flag and redraws every row. The page loader calls this when a fetch ends,
     * so binding the top rows can request another page.
     */
    public void notifiyListChanged() {
        loadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * Clears the loading flag and reports size rows inserted at the start of the list, which suits
     * older messages placed before the current first row. With size 20, rows that were at 0 to 29
     * become 20 to 49. The new rows must already be at indices 0 to size - 1.
     */
    public void notifiyRangeChanged(int size) {
        loadingMore = false;
        notifyItemRangeInserted(0, size);
    }

    /**
     * Fills one row. First it may request an older page, then reads the row and the one above it,
     * then runs the branch for the holder's type. Each message branch sets text, delivery marks,
     * the day header from both rows' creation times, media and buttons. It finishes by passing the
     * last row's summary to MainActivity. The whole body sits in one try, so an exception anywhere
     * stops the rest of that row's setup and leaves earlier steps in place.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            ARNLog.e(TAG, "KK position : " + position);
            // Rows 0 and 1 are the oldest shown. Binding either one while more data exists and no
            // request is running fires one page request. With 30 rows scrolled to the top, binding
            // row 1 fires onLoadMore(1), and binding row 0 straight after finds loadingMore
            // already set and skips.
            if (position <= 1) {
                if (moreDataAvailable && !loadingMore) {
                    if (onLoadMoreListner != null) {
                        // The flag is set before the callback, so a bind started from inside
                        // onLoadMore sees it as true and does not request again.
                        loadingMore = true;
                        onLoadMoreListner.onLoadMore(position);
                    }
                }
            }

            // data is the row shown here, and dataOld is the row above it. At position 0 there is
            // no row above, so dataOld is the row itself. Its label then equals its own, which is
            // why position 0 is given separate handling that always shows its header.
            final ChatMessageContent data = messages.get(position);
            final ChatMessageContent dataOld;
            if (position == 0) {
                dataOld = messages.get(position);
            } else {
                dataOld = messages.get(position - 1);
            }

            // Outgoing text row. The steps are: body text, delivery mark, then the day header and
            // sent time, then the summary if this is the last row.
            if (holder.getItemViewType() == VIEW_MY_MSG_TEXT) {

                ARNLog.e(TAG, "K inside TEXT ");
                OutgoingTextHolder viewHolder = (OutgoingTextHolder) holder;

                // Empty or null text hides the bubble label. Because holders are reused, the
                // visibility is set in both branches, so a holder that last showed a hidden label
                // becomes visible again.
                if (!TextUtils.isEmpty(data.getMsgText())) {
                    viewHolder.messageText.setVisibility(View.VISIBLE);
                    viewHolder.messageText.setText(data.getMsgText());
                    viewHolder.messageText.setTextColor(activity.getResources().getColor(R.color.black));
                } else {
                    viewHolder.messageText.setVisibility(View.GONE);
                }

                // A document id means the message has been stored remotely. Its mark starts as a
                // single tick and moves to a double tick depending on syncAt. A row with no
                // document id gets the clock icon below.
                if (!TextUtils.isEmpty(messages.get(position).getMessageDocId())) {
                    ARNLog.e(TAG, "K doc id is der " + messages.get(position).getMessageDocId());
                    viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));

                    // syncAt is held as a plain Object because it arrives in several forms. A
                    // non-empty String gives a double tick, and an empty String, a Date or null
                    // gives a single tick. Any other non-null object, such as a Timestamp or a
                    // Gson map, gives a double tick. So "" gives a single tick and a Timestamp
                    // gives a double tick.
                    Object objSync = data.getSyncAt();

                    ARNLog.e(TAG, "K AD objSync : " + objSync);

                    // Errors while picking the mark are caught here, so the single tick set above
                    // stays and the date steps below still run.
                    try {
                        if (objSync != null) {
                            if (objSync instanceof String) {
                                ARNLog.e(TAG, "K AD instance of string ");
                                if (!TextUtils.isEmpty((String) data.getSyncAt())) {
                                    ARNLog.e(TAG, "K AD instance of string = not empty n null DT");
                                    viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.double_tick));
                                } else {
                                    ARNLog.e(TAG, "K AD instance of string = empty or null ST");
                                    viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));
                                }
                            } else if (objSync instanceof Date) {
                                ARNLog.e(TAG, "K AD instance of date ... needs to handle it ST");
                                viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));
                            } else if (objSync != null) {
                                ARNLog.e(TAG, "K AD instance of else obj= not null DT");
                                viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.double_tick));
                            } else {
                                ARNLog.e(TAG, "K AD instance of else obj= null ST");
                                viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));
                            }
                        } else {
                            ARNLog.e(TAG, "K AD instance =  null ST");
                            viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ARNLog.e(TAG, "K K AD instance ui exception: " + ex);
                    }

                } else {
                    // No document id yet means the message has not been stored remotely, so the
                    // clock icon is shown in place of a tick.
                    ARNLog.e(TAG, "K doc id is not der " + messages.get(position).getMessageDocId());
                    viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.ic_clock));
                }

                // Works out this row's and the previous row's day labels, shows or hides the
                // header, and fills the sent-time label. Any failure inside is caught at the end
                // of this block, which leaves header visibility as the reused holder last had it.
                if (data != null && dataOld != null) {

                    try {
                        // createdOn is untyped because a row may come from a local Date, a saved
                        // formatted string, a Firebase Timestamp, or a Gson map when a stored row
                        // was read back from JSON. Each form has its own branch below.
                        Object dateData = data.getCreatedOn();
                        Object dateDataOld = dataOld.getCreatedOn();
                        ARNLog.e(TAG, "K createdOn TEXT date = " + dateData + " , dateOld = " + dateDataOld);

                        // A Date is used as it is. formatDate runs twice, once for lastDateText
                        // and once for the header, and both give the same text.
                        if (dateData instanceof Date) {
                            Date createdOn = (Date) dateData;
                            if (dateData != null) {
                                lastDateText = formatDate(createdOn, position);
                                viewHolder.dateText.setText(formatDate(createdOn, position));
                                viewHolder.dateText.setTextColor(Color.parseColor(textColor));
                                viewHolder.sentTimeText.setText(formatTime(createdOn));
                            }
                        } else if (dateData instanceof String) {
                            String date_old = (String) data.getCreatedOn();
                            SimpleDateFormat formatter;
                            if (date_old.contains("PM") || date_old.contains("AM") || date_old.contains("pm") || date_old.contains("am")) {
                                formatter = new SimpleDateFormat("MMM dd',' yyyy hh:mm:ss aaa", Locale.US);
                            } else {
                                formatter = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS", Locale.US);
                            }
                            ARNLog.e(TAG, "K date new  = " + formatter);
                            // A string that fits neither pattern throws ParseException. The catch
                            // at the end of the date block then skips the header visibility step
                            // for this row.
                            Date d = formatter.parse(date_old);
                            ARNLog.e(TAG, "K date new  d = " + d);
                            if (d != null) {
                                lastDateText = formatDate(d, position);
                                viewHolder.dateText.setText(formatDate(d, position));
                                viewHolder.dateText.setTextColor(Color.parseColor(textColor));
                                viewHolder.sentTimeText.setText(formatTime(d));
                            }
                        } else {
                            ARNLog.e(TAG, "K createdOn TEXT date = instanceof else ");
                            // Firebase Timestamp form, found on rows read from the database.
                            // toDate gives a Date, which is printed and parsed back with one
                            // pattern, and the result fills the same labels as the Date branch. A
                            // failure here is caught locally, so the old-date steps still run.
                            if (dateData instanceof Timestamp) {
                                ARNLog.e(TAG, "K createdOn TEXT date = instanceof else = com.google.firebase.Timestamp");
                                try {
                                    Timestamp stamp = (Timestamp) dateData;
                                    Date d = stamp.toDate();
                                    ARNLog.e(TAG, "K createdOn TEXT date  = instanceof else d: " + d);
                                    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS");
                                    String strDate = sdf.format(d);
                                    ARNLog.e(TAG, "K createdOn TEXT date  = instanceof else strDate: " + strDate);
                                    Date dateLocal;
                                    // The parsed value, not the raw Timestamp, feeds formatDate
                                    // and formatTime. Day labels therefore come from the same
                                    // local time as the string was printed in.
                                    dateLocal = sdf.parse(strDate);

                                    if (dateLocal != null) {
                                        lastDateText = formatDate(dateLocal, position);
                                        viewHolder.dateText.setText(formatDate(dateLocal, position));
                                        viewHolder.dateText.setTextColor(Color.parseColor(textColor));
                                        viewHolder.sentTimeText.setText(formatTime(dateLocal));
                                    }
                                } catch (Exception ex3) {
                                    ARNLog.e(TAG, "K createdOn TEXT date = instanceof else = bad exception : " + ex3);
                                }

                            } else if (dateData instanceof LinkedTreeMap) {
                                ARNLog.e(TAG, "K createdOn TEXT date = instanceof else = com.google.gson.internal.LinkedTreeMap");
                                try {
                                    // Unchecked cast: a value that is not a Double throws
                                    // ClassCastException when read in the loop. The outer catch
                                    // just below the loop's block handles it and leaves the labels
                                    // unset.
                                    Map<String, Double> ltm = (Map<String, Double>) dateData;
                                    Double nanoseconds = null;
                                    Double seconds = null;
                                    for (Map.Entry<String, Double> entry : ltm.entrySet()) {
                                        ARNLog.e(TAG, "K createdOn TEXT date = instanceof else = com.google.gson.internal.LinkedTreeMap created map : key =  " + entry.getKey() + " , value = " + entry.getValue());
                                        switch (entry.getKey()) {
                                            case "nanoseconds":
                                                nanoseconds = entry.getValue();
                                                break;
                                            case "seconds":
                                                seconds = entry.getValue();
                                                break;
                                        }
                                    }

                                    // Only whole seconds are used. A seconds value of 90.9 is cut
                                    // to 90 and becomes 90000 milliseconds after the epoch. If the
                                    // map has no "seconds" key, seconds stays null and longValue
                                    // throws NullPointerException, which the catch below handles,
                                    // leaving lastDateText from an earlier bind.
                                    Date d = new Date(seconds.longValue() * 1000L);
                                    ARNLog.e(TAG, "K createdOn TEXT date = instanceof else = com.google.gson.internal.LinkedTreeMap created map date d : " + d);
                                    try {
                                        Date dateLocal;
                                        // The Date is printed and parsed back in the default zone.
                                        // Since it already holds whole seconds, the round trip
                                        // gives the same instant, and the result fills the header
                                        // and sent-time labels.
                                        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss");
                                        String strDate = sdf.format(d);
                                        dateLocal = sdf.parse(strDate);
                                        ARNLog.e(TAG, "K createdOn TEXT date = instanceof else = com.google.gson.internal.LinkedTreeMap created mapSync date after format d : " + dateLocal);
                                        if (dateLocal != null) {
                                            lastDateText = formatDate(dateLocal, position);
                                            viewHolder.dateText.setText(formatDate(dateLocal, position));
                                            viewHolder.dateText.setTextColor(Color.parseColor(textColor));
                                            viewHolder.sentTimeText.setText(formatTime(dateLocal));
                                        }
                                    } catch (Exception ex3) {
                                        ex3.printStackTrace();
                                        ARNLog.e(TAG, "K created  instance of obj exception : " + ex3);
                                    }
                                } catch (Exception ex3) {
                                    ex3.printStackTrace();
                                    ARNLog.e(TAG, "K createdOn TEXT date = instanceof else exception parsing date ");
                                }
                            }
                        }

                        // Builds the previous row's label the same way, but sets only
                        // previousDateText and touches no view. At position 0 the row is compared
                        // with itself.
                        if (dateDataOld instanceof Date) {
                            Date createdOn = (Date) dateDataOld;
                            if (dateDataOld != null) {
                                previousDateText = formatDate(createdOn, position);
                            }
                        } else if (dateDataOld instanceof String) {
                            // The previous row's string is read in the "Asia/Dubai" zone with the
                            // default locale, while the current row's string is read with
                            // Locale.US in the default zone. The two labels can therefore come
                            // from different clocks.
                            String date_old = (String) dataOld.getCreatedOn();
                            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss", Locale.getDefault());
                            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Dubai"));
                            Date d = sdf.parse(date_old);
                            if (d != null) {
                                previousDateText = formatDate(d, position);
                            }
                        } else {
                            ARNLog.e(TAG, "K createdOn TEXT date old = instanceof else ");
                            // Same Timestamp round trip as for the current row, kept only as
                            // previousDateText. Errors are logged and leave the previous value in
                            // place.
                            if (dateDataOld instanceof Timestamp) {
                                ARNLog.e(TAG, "K createdOn TEXT date old = instanceof else = com.google.firebase.Timestamp");
                                try {
                                    Timestamp stamp = (Timestamp) dateDataOld;
                                    Date d = stamp.toDate();
                                    ARNLog.e(TAG, "K createdOn TEXT date old = instanceof else d: " + d);
                                    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS");
                                    String strDate = sdf.format(d);
                                    ARNLog.e(TAG, "K createdOn TEXT date  = instanceof else strDate: " + strDate);


                                    Date dateLocal;
                                    dateLocal = sdf.parse(strDate);
                                    if (dateLocal != null) {
                                        previousDateText = formatDate(dateLocal, position);
                                    }
                                } catch (Exception ex3) {
                                    ARNLog.e(TAG, "K createdOn TEXT dateOld = instanceof else = bad exception : " + ex3);
                                }

                            } else if (dateDataOld instanceof LinkedTreeMap) {
                                ARNLog.e(TAG, "K createdOn TEXT date old = instanceof else = com.google.gson.internal.LinkedTreeMap");
                                try {
                                    Map<String, Double> ltm = (Map<String, Double>) dateDataOld;
                                    Double nanoseconds = null;
                                    Double seconds = null;
                                    for (Map.Entry<String, Double> entry : ltm.entrySet()) {
                                        ARNLog.e(TAG, "K createdOn TEXT date old = instanceof else = com.google.gson.internal.LinkedTreeMap created map : key =  " + entry.getKey() + " , value = " + entry.getValue());
                                        switch (entry.getKey()) {
                                            case "nanoseconds":
                                                nanoseconds = entry.getValue();
                                                break;
                                            case "seconds":
                                                seconds = entry.getValue();
                                                break;
                                        }
                                    }

                                    Date d = new Date(seconds.longValue() * 1000L);
                                    ARNLog.e(TAG, "K createdOn TEXT date old = instanceof else = com.google.gson.internal.LinkedTreeMap created map date d : " + d);
                                    try {
                                        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss");
                                        String strDate = sdf.format(d);
                                        Date dateLocal = sdf.parse(strDate);
                                        ARNLog.e(TAG, "K createdOn TEXT date old = instanceof else = com.google.gson.internal.LinkedTreeMap created mapSync date after format d : " + dateLocal);
                                        if (dateLocal != null) {
                                            previousDateText = formatDate(dateLocal, position);
                                        }
                                    } catch (Exception ex3) {
                                        ex3.printStackTrace();
                                        ARNLog.e(TAG, "K createdOn TEXT date old = instanceof else created  instance of obj exception : " + ex3);

                                    }
                                } catch (Exception ex3) {
                                    ex3.printStackTrace();
                                    ARNLog.e(TAG, "K exception parsing date ");
                                }
                            }
                        }

                        // The header shows when the day changes. If rows 4 and 5 give equal
                        // labels, ignoring case, row 5 hides its header, and a different label at
                        // row 6 shows it. Row 0 always shows its header, since it has no real row
                        // above.
                        if (position != 0) {
                            if (lastDateText.equalsIgnoreCase(previousDateText)) {
                                viewHolder.dateText.setVisibility(View.GONE);
                            } else {
                                viewHolder.dateText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            viewHolder.dateText.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex3) {
                        ARNLog.e(TAG, "K date exception e1 : " + ex3);
                        ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + ex3);
                    }

                } else {
                    viewHolder.dateText.setVisibility(View.GONE);
                }

                // When the newest row is bound, its text, day label, view type and message type go
                // to MainActivity's save methods. The keys join a fixed prefix with the value of
                // getUserChatStationSlugIdFromSP. The same block repeats in the other message
                // branches, so whichever type the newest row has, it is the one saved.
                if (position == messages.size() - 1) {
                    ((MainActivity) activity).saveLastMsgToSP("lastMsg" + ((MainActivity) activity).getUserChatStationSlugIdFromSP(), data.getMsgText());
                    ((MainActivity) activity).saveLastMsgTimeToSP("lastMsgTime" + ((MainActivity) activity).getUserChatStationSlugIdFromSP(), lastDateText);
                    ((MainActivity) activity).saveLastViewTypeToSP("lastViewType" + ((MainActivity) activity).getUserChatStationSlugIdFromSP(), data.getViewType());
                    ARNLog.e(TAG, "K savedMsgType 2 = " + data.getMsgType());
                    ((MainActivity) activity).saveLastMsgTypeToSP("lastMsgType" + ((MainActivity) activity).getUserChatStationSlugIdFromSP(), data.getMsgType());
                }

            } else if (holder.getItemViewType() == VIEW_MY_MSG_IMAGE) {

                ARNLog.e(TAG, "K this is IMAGE with text = " + data.getMsgText());
                OutgoingImageHolder viewHolder = (OutgoingImageHolder) holder;

                // Caption under the image, hidden when empty, with both visibility states set
                // explicitly for reused holders.
                if (!TextUtils.isEmpty(data.getMsgText())) {
                    viewHolder.messageText.setVisibility(View.VISIBLE);
                    viewHolder.messageText.setText(data.getMsgText());
                    viewHolder.messageText.setTextColor(activity.getResources().getColor(R.color.black));
                } else {
                    viewHolder.messageText.setVisibility(View.GONE);
                }

                // Same mark rules as the text row. A document id gives a single or double tick
                // depending on syncAt, and no id gives the clock icon.
                if (!TextUtils.isEmpty(messages.get(position).getMessageDocId())) {
                    ARNLog.e(TAG, "K doc id is der " + messages.get(position).getMessageDocId());
                    viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));

                    Object objSync = data.getSyncAt();

                    ARNLog.e(TAG, "K AD objSync : " + objSync);

                    // Here, too, a non-empty String, a Timestamp or a map gives a double tick, and
                    // an empty String, a Date or null leaves the single tick. Exceptions are only
                    // printed, so the single tick set above remains.
                    try {
                        if (objSync != null) {
                            if (objSync instanceof String) {
                                ARNLog.e(TAG, "K AD instance of string ");
                                if (!TextUtils.isEmpty((String) data.getSyncAt())) {
                                    ARNLog.e(TAG, "K AD instance of string not empty n null ST");
                                    viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.double_tick));
                                } else {
                                    ARNLog.e(TAG, "K AD instance of string not empty n null DT");
                                    viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));
                                }
                            } else if (objSync instanceof Date) {
                                ARNLog.e(TAG, "K AD instance of date ... needs to handle it ");
                                viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));
                            } else {
                                ARNLog.e(TAG, "K AD instance of obj ..  needs to handle it ");
                                if (objSync != null) {
                                    ARNLog.e(TAG, "K AD instance of string not empty n null");
                                    viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.double_tick));
                                } else {
                                    viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));
                                }
                            }
                        } else {
                            viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    ARNLog.e(TAG, "K doc id is not der " + messages.get(position).getMessageDocId());
                    viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.ic_clock));
                }

                // Day header and sent time for the image row. Each createdOn form is handled as in
                // the text branch, and failures end at the catch below with header visibility
                // unchanged.
                if (data != null && dataOld != null) {
                    try {
                        Object dateData = data.getCreatedOn();
                        Object dateDataOld = dataOld.getCreatedOn();
                        ARNLog.e(TAG, "K createdOn IMAGE date = " + dateData + " , dateOld = " + dateDataOld);

                        // Date form: one formatDate call for lastDateText and one for the header
                        // text, plus formatTime for the small label.
                        if (dateData instanceof Date) {
                            Date createdOn = (Date) dateData;
                            if (dateData != null) {
                                lastDateText = formatDate(createdOn, position);
                                viewHolder.dateText.setText(formatDate(createdOn, position));
                                viewHolder.dateText.setTextColor(Color.parseColor(textColor));
                                viewHolder.sentTimeText.setText(formatTime(createdOn));
                            }
                        } else if (dateData instanceof String) {
                            String date_old = (String) data.getCreatedOn();
                            SimpleDateFormat formatter;
                            if (date_old.contains("PM") || date_old.contains("AM") || date_old.contains("pm") || date_old.contains("am")) {
                                formatter = new SimpleDateFormat("MMM dd',' yyyy hh:mm:ss aaa", Locale.US);
                            } else {
                                formatter = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS", Locale.US);
                            }
                            ARNLog.e(TAG, "K date new  = " + formatter);
                            Date d = formatter.parse(date_old);
                            ARNLog.e(TAG, "K date new  d = " + d);
                            if (d != null) {
                                lastDateText = formatDate(d, position);
                                viewHolder.dateText.setText(formatDate(d, position));
                                viewHolder.dateText.setTextColor(Color.parseColor(textColor));
                                viewHolder.sentTimeText.setText(formatTime(d));
                            }
                        } else {
                            ARNLog.e(TAG, "K createdOn IMAGE date = instanceof else ");
                            // Timestamp form: it is converted with toDate, printed and read back,
                            // and fills both labels. Errors are logged here and do not stop the
                            // old-date step.
                            if (dateData instanceof Timestamp) {
                                ARNLog.e(TAG, "K createdOn IMAGE date = instanceof else = com.google.firebase.Timestamp");
                                try {
                                    Timestamp stamp = (Timestamp) dateData;

                                    Date d = stamp.toDate();
                                    ARNLog.e(TAG, "K createdOn IMAGE date  = instanceof else d: " + d);
                                    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS");

                                    String strDate = sdf.format(d);
                                    ARNLog.e(TAG, "K createdOn IMAGE date  = instanceof else strDate: " + strDate);

                                    Date dateLocal;
                                    dateLocal = sdf.parse(strDate);

                                    if (dateLocal != null) {
                                        lastDateText = formatDate(dateLocal, position);
                                        viewHolder.dateText.setText(formatDate(dateLocal, position));
                                        viewHolder.dateText.setTextColor(Color.parseColor(textColor));
                                        viewHolder.sentTimeText.setText(formatTime(dateLocal));
                                    }
                                } catch (Exception ex3) {
                                    ARNLog.e(TAG, "K createdOn IMAGE date = instanceof else = bad exception : " + ex3);
                                }

                            } else if (dateData instanceof LinkedTreeMap) {
                                ARNLog.e(TAG, "K createdOn IMAGE date = instanceof else = com.google.gson.internal.LinkedTreeMap");
                                try {
                                    Map<String, Double> ltm = (Map<String, Double>) dateData;
                                    Double nanoseconds = null;
                                    Double seconds = null;
                                    for (Map.Entry<String, Double> entry : ltm.entrySet()) {
                                        ARNLog.e(TAG, "K createdOn IMAGE date = instanceof else = com.google.gson.internal.LinkedTreeMap created map : key =  " + entry.getKey() + " , value = " + entry.getValue());
                                        switch (entry.getKey()) {
                                            case "nanoseconds":
                                                nanoseconds = entry.getValue();
                                                break;
                                            case "seconds":
                                                seconds = entry.getValue();
                                                break;
                                        }
                                    }

                                    Date d = new Date(seconds.longValue() * 1000L);
                                    ARNLog.e(TAG, "K createdOn IMAGE date = instanceof else = com.google.gson.internal.LinkedTreeMap created map date d : " + d);
                                    try {
                                        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss");
                                        String strDate = sdf.format(d);
                                        Date dateLocal = sdf.parse(strDate);
                                        ARNLog.e(TAG, "K createdOn IMAGE date = instanceof else = com.google.gson.internal.LinkedTreeMap created mapSync date after format d : " + dateLocal);

                                        if (dateLocal != null) {
                                            lastDateText = formatDate(dateLocal, position);
                                            viewHolder.dateText.setText(formatDate(dateLocal, position));
                                            viewHolder.dateText.setTextColor(Color.parseColor(textColor));
                                            viewHolder.sentTimeText.setText(formatTime(dateLocal));
                                        }
                                    } catch (Exception ex3) {
                                        ex3.printStackTrace();
                                        ARNLog.e(TAG, "K createdOn IMAGE date = instanceof else created  instance of obj exception : " + ex3);
                                    }
                                } catch (Exception ex3) {
                                    ex3.printStackTrace();
                                    ARNLog.e(TAG, "K createdOn IMAGE date = instanceof else exception parsing date ");
                                }
                            }
                        }

                        // Previous row's label for the image row, built like the text branch's and
                        // stored only in previousDateText.
                        if (dateDataOld instanceof Date) {
                            Date createdOn = (Date) dateDataOld;
                            if (dateDataOld != null) {
                                previousDateText = formatDate(createdOn, position);
                            }
                        } else if (dateDataOld instanceof String) {
                            // Previous-row strings are parsed in the "Asia/Dubai" zone with the
                            // default locale. If parsing throws, the date block's catch skips the
                            // header visibility step.
                            String date_old = (String) dataOld.getCreatedOn();
                            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss", Locale.getDefault());
                            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Dubai"));
                            Date d = sdf.parse(date_old);
                            if (d != null) {
                                previousDateText = formatDate(d, position);
                            }
                        } else {
                            ARNLog.e(TAG, "K createdOn IMAGE date old = instanceof else ");
                            // Timestamp form of the previous row: converted, printed, parsed back
                            // and turned into previousDateText. Failures are logged and keep the
                            // older value.
                            if (dateDataOld instanceof Timestamp) {
                                ARNLog.e(TAG, "K createdOn IMAGE date old = instanceof else = com.google.firebase.Timestamp");
                                try {
                                    Timestamp stamp = (Timestamp) dateDataOld;
                                    Date d = stamp.toDate();
                                    ARNLog.e(TAG, "K createdOn IMAGE date old = instanceof else d: " + d);

                                    SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS");
                                    String strDate = sdf.format(d);
                                    ARNLog.e(TAG, "K createdOn IMAGE date  = instanceof else strDate: " + strDate);


                                    Date dateLocal;
                                    dateLocal = sdf.parse(strDate);
                                    if (dateLocal != null) {
                                        previousDateText = formatDate(dateLocal, position);
                                    }
                                } catch (Exception ex3) {
                                    ARNLog.e(TAG, "K createdOn IMAGE dateOld = instanceof else = bad exception : " + ex3);
                                }

                            } else if (dateDataOld instanceof LinkedTreeMap) {
                                ARNLog.e(TAG, "K createdOn IMAGE date old = instanceof else = com.google.gson.internal.LinkedTreeMap");
                                try {
                                    Map<String, Double> ltm = (Map<String, Double>) dateDataOld;
                                    Double nanoseconds = null;
                                    Double seconds = null;
                                    for (Map.Entry<String, Double> entry : ltm.entrySet()) {
                                        ARNLog.e(TAG, "K createdOn IMAGE date old = instanceof else = com.google.gson.internal.LinkedTreeMap created map : key =  " + entry.getKey() + " , value = " + entry.getValue());
                                        switch (entry.getKey()) {
                                            case "nanoseconds":
                                                nanoseconds = entry.getValue();
                                                break;
                                            case "seconds":
                                                seconds = entry.getValue();
                                                break;
                                        }
                                    }

                                    Date d = new Date(seconds.longValue() * 1000L);
                                    ARNLog.e(TAG, "K createdOn IMAGE date old = instanceof else = com.google.gson.internal.LinkedTreeMap created map date d : " + d);
                                    try {
                                        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss");
                                        String strDate = sdf.format(d);
                                        Date dateLocal = sdf.parse(strDate);
                                        ARNLog.e(TAG, "K createdOn IMAGE date old = instanceof else = com.google.gson.internal.LinkedTreeMap created mapSync date after format d : " + dateLocal);
                                        if (dateLocal != null) {
                                            previousDateText = formatDate(dateLocal, position);
                                        }
                                    } catch (Exception ex3) {
                                        ex3.printStackTrace();
                                        ARNLog.e(TAG, "K createdOn IMAGE date old = instanceof else created  instance of obj exception : " + ex3);
                                    }
                                } catch (Exception ex3) {
                                    ex3.printStackTrace();
                                    ARNLog.e(TAG, "K createdOn IMAGE date old = instanceof else  exception parsing date ");
                                }
                            }
                        }

                        // Same header rule as the text row: rows after position 0 hide the header
                        // when the two labels match, ignoring case, and row 0 always shows it.
                        if (position != 0) {
                            if (lastDateText.equalsIgnoreCase(previousDateText)) {
                                viewHolder.dateText.setVisibility(View.GONE);
                            } else {
                                viewHolder.dateText.setVisibility(View.VISIBLE);
                            }
                        } else {
                            viewHolder.dateText.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex3) {
                        ARNLog.e(TAG, "K date exception e2: " + ex3);
                        ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + ex3);
                    }
                } else {
                    viewHolder.dateText.setVisibility(View.GONE);
                }


                // Only logging. The following contains calls assume the thumbnail URL is not null.
                // A null URL throws there, and the outer catch then stops binding this row before
                // its image and summary are set.
                if (data.getThumbnailUrl() != null) {
                    ARNLog.e(TAG, "K this is IMAGE with thumbnail url only : " + data.getThumbnailUrl());
                } else {
                    ARNLog.e(TAG, "K this is IMAGE with thumbnail url only : " + null);
                }


                // A thumbnail URL containing ".png.png" has its container background removed.
                // Other URLs leave the background as the layout or an earlier bind set it, since
                // this view is not reset in the else branch.
                if (data.getThumbnailUrl().contains(".png.png")) {

                    ARNLog.e(TAG, "K this is IMAGE with thumbnail url contains .png.png ");
                    viewHolder.container.setBackground(null);

                } else {
                    ARNLog.e(TAG, "K this is IMAGE with thumbnail url  contains no sub type ");
                }

                // GIF thumbnails are first shown as a still bitmap with a play button, and animate
                // only when tapped. Other images load directly and open a preview on tap.
                if (data.getThumbnailUrl().contains(".gif")) {
                    ARNLog.e(TAG, "K this is IMAGE with thumbnail url  contains .gif ");

                    // asBitmap decodes the GIF as a single still bitmap, so the row stays still
                    // until the button is tapped. The bitmap is placed by hand through a
                    // SimpleTarget, not bound to the view.
                    Glide.with(activity).asBitmap().load(data.getThumbnailUrl()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            viewHolder.imageView.setImageBitmap(resource);
                        }
                    });

                    // The play button is shown for GIF rows, and the non-GIF branch hides it,
                    // since a reused holder may still show it from an earlier GIF row.
                    viewHolder.playGifButton.setVisibility(View.VISIBLE);
                    viewHolder.playGifButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            ARNLog.e(TAG, "K play GIF 1");
                            viewHolder.playGifButton.setVisibility(View.GONE);

                            // The tap hides the button and loads the same URL as an animated
                            // GifDrawable into the image view. The listener restores the still
                            // frame and the button when the load fails or the animation stops.
                            Glide.with(activity).asGif().load(data.getThumbnailUrl())
                                    .listener(new RequestListener<GifDrawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {

                                            ARNLog.e(TAG, "K play GIF 1 failed to load");
                                            viewHolder.imageView.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Glide.with(activity).asBitmap().load(data.getThumbnailUrl()).into(new SimpleTarget<Bitmap>() {
                                                        @Override
                                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                            viewHolder.imageView.setImageBitmap(resource);
                                                        }
                                                    });
                                                    viewHolder.playGifButton.setVisibility(View.VISIBLE);
                                                }
                                            });
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target
                                                , DataSource dataSource, boolean isFirstResource) {

                                            // With a loop count of 4 the animation plays four
                                            // times and then stops. That stop is what the waiting
                                            // thread started below looks for.
                                            resource.setLoopCount(4);

                                            // Waits on a background thread until the GIF stops, then restores the still frame
                                            Thread  t= new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    while (resource.isRunning()){
                                                        ARNLog.e(TAG, "K play GIF 1 running ... ");
                                                    }

                                                    ARNLog.e(TAG, "K play GIF 1 running stopped ");

                                                    viewHolder.imageView.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Glide.with(activity).asBitmap().load(data.getThumbnailUrl()).into(new SimpleTarget<Bitmap>() {
                                                                @Override
                                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                                    viewHolder.imageView.setImageBitmap(resource);
                                                                }
                                                            });
                                                            viewHolder.playGifButton.setVisibility(View.VISIBLE);

                                                        }
                                                    });
                                                }
                                            });
                                            // The thread starts once Glide has the GIF ready. The
                                            // restore runs through imageView.post, so the view is
                                            // changed only on the UI thread.
                                            t.start();

                                            // Returning false lets Glide put the GifDrawable into
                                            // imageView and start the animation. Returning true
                                            // would leave the view unchanged.
                                            return false;
                                        }
                                    }).into(viewHolder.imageView);
                        }
                    });


                } else {
                    // Non-GIF image: tapping opens the full preview, the play button is hidden,
                    // and the thumbnail comes from the network or a local file.
                    ARNLog.e(TAG, "K this is IMAGE with thumbnail url  contains NO .Gif  ");


                    if (data.getThumbnailUrl() != null) {
                        // The tap opens the preview with the media URL, not the thumbnail URL, so
                        // the preview screen shows the full file.
                        viewHolder.imageView.setOnClickListener(view -> {
                            openImagePreview(data, view);
                        });
                    }

                    // Hidden here because holders are reused, and one that last showed a GIF would
                    // otherwise keep its play button.
                    viewHolder.playGifButton.setVisibility(View.GONE);

                    // A URL starting with "http" is loaded by Glide from the network. Any other
                    // value is taken to be a local message that has not been uploaded yet, and its
                    // media path is decoded as a file on the device.
                    if (data.getThumbnailUrl().startsWith("http")) {
                        ARNLog.e(TAG, "K this is IMAGE with thumbnail url  contains https://3  ");
                        ARNLog.e(TAG, "KCA thumbnail image loading = " + data.getThumbnailUrl());
                        Glide.with(activity).load(data.getThumbnailUrl()).into(viewHolder.imageView);
                    } else {
                        ARNLog.e(TAG, "K this is IMAGE with thumbnail url  contains NO https:s3  ");
                        // BitmapFactory.decodeFile reads getMediaUrl as a file path and returns
                        // null when the file is missing or cannot be decoded. It runs on the UI
                        // thread during the bind.
                        Bitmap bitmap_image = BitmapFactory.decodeFile(data.getMediaUrl());
                        Glide.with(activity).load(bitmap_image).into(viewHolder.imageView);
                    }
                }


                // Newest-row summary again, with the image caption as text and lastDateText as the
                // time value.
                if (position == messages.size() - 1) {
                    ((MainActivity) activity).saveLastMsgToSP("lastMsg" + ((MainActivity) activity).getUserChatStationSlugIdFromSP(), data.getMsgText());
                    ((MainActivity) activity).saveLastMsgTimeToSP("lastMsgTime" + ((MainActivity) activity).getUserChatStationSlugIdFromSP(), lastDateText);
                    ((MainActivity) activity).saveLastViewTypeToSP("lastViewType" + ((MainActivity) activity).getUserChatStationSlugIdFromSP(), data.getViewType());
                    ARNLog.e(TAG, "K savedMsgType 3 = " + data.getMsgType());
                    ((MainActivity) activity).saveLastMsgTypeToSP("lastMsgType" + ((MainActivity) activity).getUserChatStationSlugIdFromSP(), data.getMsgType());
                }

            } else if (holder.getItemViewType() == VIEW_MY_MSG_VIDEO) {
                OutgoingVideoHolder viewHolder = (OutgoingVideoHolder) holder;
                if (!TextUtils.isEmpty(data.getMsgText())) {
                    viewHolder.messageText.setVisibility(View.VISIBLE);
                    viewHolder.messageText.setText(data.getMsgText());
                    viewHolder.messageText.setTextColor(activity.getResources().getColor(R.color.black));
                } else {
                    viewHolder.messageText.setVisibility(View.GONE);
                }

                // A document id means the video has been sent. Only the play button is visible,
                // and the upload, progress and retry views are hidden, because a reused holder may
                // still show them.
                if (!TextUtils.isEmpty(messages.get(position).getMessageDocId())) {
                    ARNLog.e(TAG, "K video --> message doc id available = " + messages.get(position).getMessageDocId());
                    viewHolder.uploadButton.setVisibility(View.GONE);
                    viewHolder.progressBar.setVisibility(View.GONE);
                    viewHolder.playButton.setVisibility(View.VISIBLE);
                    viewHolder.retryLayout.setVisibility(View.GONE);
                } else {
                    ARNLog.e(TAG, "K video --> message doc id not available  ");
                    // AppConst.isVideoUploading is one shared static flag, not one per row. While
                    // it is set, every unsent video row shows the upload button and progress bar.
                    if (AppConst.isVideoUploading) {
                        ARNLog.e(TAG, "K video --> show progress video ");
                        viewHolder.uploadButton.setVisibility(View.VISIBLE);
                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                        viewHolder.playButton.setVisibility(View.GONE);
                        viewHolder.retryLayout.setVisibility(View.GONE);
                    } else {
                        // Upload is not running: drop the unsent video from the stored and shown lists
                        try {
                            ARNLog.e(TAG, "K video --> show retry ");

                            // The unsent video is removed from the preferences copy for this
                            // station's slug and saved back during binding. Its removal from the
                            // shown list is posted to run after the current layout pass, so the
                            // rest of this bind still sees the same rows.
                            List<ChatMessageContent> listMessagesSP = ((MainActivity) activity).getLastNMessagesFromSP(station.getSlug());
                            // UUIDs are compared ignoring case. The loop breaks right after the
                            // first match, so the index is never used again after remove shifts
                            // the later elements.
                            for (int jj = 0; jj < listMessagesSP.size(); jj++) {
                                if (listMessagesSP.get(jj).getUUID().equalsIgnoreCase(messages.get(position).getUUID())) {
                                    listMessagesSP.remove(jj);
                                    ((MainActivity) activity).saveLastNMessagesToSP(listMessagesSP, station.getSlug());
                                    // By the time the posted code runs, rows may have been added
                                    // or removed, so the row is looked up again with indexOf. A
                                    // result of -1 means it is already gone, and nothing is
                                    // changed.
                                    viewHolder.itemView.post(() -> {
                                        int idx = messages.indexOf(data);
                                        if (idx >= 0) {
                                            messages.remove(idx);
                                            notifyItemRemoved(idx);
                                        }
                                    });
                                    break;
                                }
                            }

                        } catch (Exception ex1) {
                            ex1.printStackTrace();
                            ARNLog.e(TAG, "K exception : " + ex1);
                        }

                    }
                }


                // Delivery marks for the video row, with the same rules as the image row: a double
                // tick for a non-empty String or any other non-Date object, a single tick for an
                // empty String, a Date or null, and the clock icon when there is no document id.
                if (!TextUtils.isEmpty(messages.get(position).getMessageDocId())) {
                    ARNLog.e(TAG, "K doc id is der " + messages.get(position).getMessageDocId());
                    viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));

                    Object objSync = data.getSyncAt();

                    ARNLog.e(TAG, "K AD objSync : " + objSync);
                    try {
                        if (objSync != null) {
                            if (objSync instanceof String) {
                                ARNLog.e(TAG, "K AD instance of string ");
                                if (!TextUtils.isEmpty((String) data.getSyncAt())) {
                                    ARNLog.e(TAG, "K AD instance of string not empty n null");
                                    viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.double_tick));
                                } else {
                                    viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));
                                }
                            } else if (objSync instanceof Date) {
                                ARNLog.e(TAG, "K AD instance of date ... needs to handle it ");
                                viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));
                            } else {
                                ARNLog.e(TAG, "K AD instance of obj ..  needs to handle it ");
                                if (objSync != null) {
                                    ARNLog.e(TAG, "K AD instance of string not empty n null");
                                    viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.double_tick));
                                } else {
                                    viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));
                                }
                            }
                        } else {
                            viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + ex);
                    }
                } else {
                    ARNLog.e(TAG, "K doc id is not der " + messages.get(position).getMessageDocId());
                    viewHolder.seenImage.setBackground(activity.getDrawable(R.drawable.ic_clock));
                }

                // Day header and sent time for the video row. This branch also skips the
                // current-row or previous-row decoding when that createdOn is null, which leaves
                // the label from an earlier bind in place.
                if (data != null && dataOld != null) {

                    try {
                        Object dateData = data.getCreatedOn();
                        Object dateDataOld = dataOld.getCreatedOn();
                        ARNLog.e(TAG, "K createdOn VIDEO date = " + dateData + " , dateOld = " + dateDataOld);

                        if (dateData != null) {
                            // Date form, handled as in the other branches: the label is stored,
                            // the header text and colour are set, and formatTime fills the
                            // sent-time label.
                            if (dateData instanceof Date) {
                                Date createdOn = (Date) dateData;
                                if (dateData != null) {
                                    lastDateText = formatDate(createdOn, position);
                                    viewHolder.dateText.setText(formatDate(createdOn, position));
                                    viewHolder.dateText.setTextColor(Color.parseColor(textColor));
                                    viewHolder.sentTimeText.setText(formatTime(createdOn));
                                }
                            } else if (dateData instanceof String) {
                                String date_old = (String) data.getCreatedOn();
                                SimpleDateFormat formatter;
                                if (date_old.contains("PM") || date_old.contains("AM") || date_old.contains("pm") || date_old.contains("am")) {
                                    formatter = new SimpleDateFormat("MMM dd',' yyyy hh:mm:ss aaa", Locale.US);
                                } else {
                                    formatter = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS", Locale.US);
                                }
                                ARNLog.e(TAG, "K date new  = " + formatter);
                                Date d = formatter.parse(date_old);
                                ARNLog.e(TAG, "K date new  d = " + d);
                                if (d != null) {
                                    lastDateText = formatDate(d, position);
                                    viewHolder.dateText.setText(formatDate(d, position));
                                    viewHolder.dateText.setTextColor(Color.parseColor(textColor));
                                    viewHolder.sentTimeText.setText(formatTime(d));
                                }
                            } else {
                                ARNLog.e(TAG, "K createdOn VIDEO date = instanceof else ");
                                // Timestamp form, converted, printed and parsed back, then used
                                // for both labels. Errors stay inside this try.
                                if (dateData instanceof Timestamp) {
                                    ARNLog.e(TAG, "K createdOn IMAGE date = instanceof else = com.google.firebase.Timestamp");
                                    try {
                                        Timestamp stamp = (Timestamp) dateData;

                                        Date d = stamp.toDate();
                                        ARNLog.e(TAG, "K createdOn VIDEO date  = instanceof else d: " + d);
                                        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS");

                                        String strDate = sdf.format(d);
                                        ARNLog.e(TAG, "K createdOn VIDEO date  = instanceof else strDate: " + strDate);

                                        Date dateLocal;
                                        dateLocal = sdf.parse(strDate);

                                        if (dateLocal != null) {
                                            lastDateText = formatDate(dateLocal, position);
                                            viewHolder.dateText.setText(formatDate(dateLocal, position));
                                            viewHolder.dateText.setTextColor(Color.parseColor(textColor));
                                            viewHolder.sentTimeText.setText(formatTime(dateLocal));
                                        }
                                    } catch (Exception ex3) {
                                        ARNLog.e(TAG, "K createdOn VIDEO date = instanceof else = bad exception : " + ex3);
                                    }

                                } else if (dateData instanceof LinkedTreeMap) {
                                    ARNLog.e(TAG, "K createdOn VIDEO date = instanceof else = com.google.gson.internal.LinkedTreeMap");
                                    try {
                                        Map<String, Double> ltm = (Map<String, Double>) dateData;
                                        Double nanoseconds = null;
                                        Double seconds = null;
                                        for (Map.Entry<String, Double> entry : ltm.entrySet()) {
                                            ARNLog.e(TAG, "K createdOn VIDEO date = instanceof else = com.google.gson.internal.LinkedTreeMap created map : key =  " + entry.getKey() + " , value = " + entry.getValue());
                                            switch (entry.getKey()) {
                                                case "nanoseconds":
                                                    nanoseconds = entry.getValue();
                                                    break;
                                                case "seconds":
                                                    seconds = entry.getValue();
                                                    break;
                                            }
                                        }

                                        Date d = new Date(seconds.longValue() * 1000L);
                                        ARNLog.e(TAG, "K createdOn VIDEO date = instanceof else = com.google.gson.internal.LinkedTreeMap created map date d : " + d);
                                        try {
                                            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss");
                                            String strDate = sdf.format(d);
                                            Date dateLocal = sdf.parse(strDate);
                                            ARNLog.e(TAG, "K createdOn VIDEO date = instanceof else = com.google.gson.internal.LinkedTreeMap created mapSync date after format d : " + dateLocal);

                                            if (dateLocal != null) {
                                                lastDateText = formatDate(dateLocal, position);
                                                viewHolder.dateText.setText(formatDate(dateLocal, position));
                                                viewHolder.dateText.setTextColor(Color.parseColor(textColor));
                                                viewHolder.sentTimeText.setText(formatTime(dateLocal));
                                            }
                                        } catch (Exception ex3) {
                                            ex3.printStackTrace();
                                            ARNLog.e(TAG, "K createdOn VIDEO date = instanceof else created  instance of obj exception : " + ex3);
                                        }
                                    } catch (Exception ex3) {
                                        ex3.printStackTrace();
                                        ARNLog.e(TAG, "K createdOn VIDEO date = instanceof else exception parsing date ");
                                    }
                                }
                            }
                        }
                        // Previous-row label for the video row. The Date branch inside checks the
                        // current row's createdOn for null, so previousDateText is set whenever
                        // the previous value is a Date, because dateData is already known to be
                        // non-null at that point only when it was present.
                        if (dateDataOld != null) {
                            if (dateDataOld instanceof Date) {
                                Date createdOn = (Date) dateDataOld;
                                if (dateData != null) {
                                    previousDateText = formatDate(createdOn, position);
                                }
                            } else if (dateDataOld instanceof String) {
                                // Previous-row strings are read with the twenty-four-hour pattern
                                // in the "Asia/Dubai" zone. If parsing throws, the header
                                // visibility step below is skipped for this row.
                                String date_old = (String) dataOld.getCreatedOn();
                                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss", Locale.getDefault());
                                sdf.setTimeZone(TimeZone.getTimeZone("Asia/Dubai"));
                                Date d = sdf.parse(date_old);
                                if (d != null) {
                                    previousDateText = formatDate(d, position);
                                }
                            } else {
                                ARNLog.e(TAG, "K createdOn VIDEO date old = instanceof else ");
                                // Timestamp form of the previous row, turned into previousDateText
                                // through the same print-and-parse round trip.
                                if (dateDataOld instanceof Timestamp) {
                                    ARNLog.e(TAG, "K createdOn VIDEO date old = instanceof else = com.google.firebase.Timestamp");
                                    try {
                                        Timestamp stamp = (Timestamp) dateDataOld;
                                        Date d = stamp.toDate();
                                        ARNLog.e(TAG, "K createdOn VIDEO date old = instanceof else d: " + d);

                                        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS");
                                        String strDate = sdf.format(d);
                                        ARNLog.e(TAG, "K createdOn VIDEO date  = instanceof else strDate: " + strDate);


                                        Date dateLocal;
                                        dateLocal = sdf.parse(strDate);
                                        if (dateLocal != null) {
                                            previousDateText = formatDate(dateLocal, position);
                                        }
                                    } catch (Exception ex3) {
                                        ARNLog.e(TAG, "K createdOn VIDEO dateOld = instanceof else = bad exception : " + ex3);
                                    }

                                } else if (dateDataOld instanceof LinkedTreeMap) {
                                    ARNLog.e(TAG, "K createdOn VIDEO date old = instanceof else = com.google.gson.internal.LinkedTreeMap");
                                    try {
                                        Map<String, Double> ltm = (Map<String, Double>) dateDataOld;
                                        Double nanoseconds = null;
                                        Double seconds = null;
                                        for (Map.Entry<String, Double> entry : ltm.entrySet()) {
                                            ARNLog.e(TAG, "K createdOn VIDEO date old = instanceof else = com.google.gson.internal.LinkedTreeMap created map : key =  " + entry.getKey() + " , value = " + entry.getValue());
                                            switch (entry.getKey()) {
                                                case "nanoseconds":
                                                    nanoseconds = entry.getValue();
                                                    break;
                                                case "seconds":
                                                    seconds = entry.getValue();
                                                    break;
                                            }
                                        }

                                        Date d = new Date(seconds.longValue() * 1000L);
                                        ARNLog.e(TAG, "K createdOn VIDEO date old = instanceof else = com.google.gson.internal.LinkedTreeMap created map date d : " + d);
                                        try {
                                            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss");
                                            String strDate = sdf.format(d);
                                            Date dateLocal = sdf.parse(strDate);
                                            ARNLog.e(TAG, "K createdOn VIDEO date old = instanceof else = com.google.gson.internal.LinkedTreeMap created mapSync date after format d : " + dateLocal);
                                            if (dateLocal != null) {
                                                previousDateText = formatDate(dateLocal, position);
                                            }
                                        } catch (Exception ex3) {
                                            ex3.printStackTrace();
                                            ARNLog.e(TAG, "K createdOn VIDEO date old = instanceof else created  instance of obj exception : " + ex3);
                                        }
                                    } catch (Exception ex3) {
                                        ex3.printStackTrace();
                                        ARNLog.e(TAG, "K createdOn VIDEO date old = instanceof else  exception parsing date ");
                                    }
                                }
                            }
                        }

                        // Same header rule as the other rows. The extra null checks leave
                        // visibility unchanged if either label field is ever null.
                        if (position != 0) {
                            if (lastDateText != null && previousDateText != null) {
                                if (lastDateText.equalsIgnoreCase(previousDateText)) {
                                    viewHolder.dateText.setVisibility(View.GONE);
                                } else {
                                    viewHolder.dateText.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            viewHolder.dateText.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex3) {
                        ARNLog.e(TAG, "K date exception e3: " + ex3);
                        ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + ex3);
                    }
                } else {
                    viewHolder.dateText.setVisibility(View.GONE);
                }


                // An "http" thumbnail loads from the network. Otherwise ThumbnailUtils builds a
                // MINI_KIND frame from the local video at getMediaUrl, on the UI thread.
                // createVideoThumbnail returns null when the file cannot be read.
                if (data.getThumbnailUrl().startsWith("http")) {
                    ARNLog.e(TAG, "KCA thumbnail loading = " + data.getThumbnailUrl());
                    Glide.with(activity).load(data.getThumbnailUrl()).into(viewHolder.thumbnailView);
                } else {
                    Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(data.getMediaUrl(), MediaStore.Video.Thumbnails.MINI_KIND);
                    Glide.with(activity).load(bmThumbnail).into(viewHolder.thumbnailView);
                }

                // Tapping the thumbnail opens the video preview, the same as the play button.
                viewHolder.thumbnailView.setOnClickListener(view -> {
                    openVideoPreviewFromImage(data, view);
                });

                // findViewById on a view checks the view itself first, so this gives back
                // playButton when that view carries playMessageButton, which the holder's
                // constructor looked up by that id.
                ImageButton playV = (ImageButton) viewHolder.playButton.findViewById(R.id.playMessageButton);
                playV.setOnClickListener(view -> {
                    onPlayVideoClicked(data, view);
                });

                // Newest-row summary for a video: the caption text, day label, view type and
                // message type go to MainActivity's save methods.
                if (position == messages.size() - 1) {

                    ((MainActivity) activity).saveLastMsgToSP("lastMsg" + ((MainActivity) activity).getUserChatStationSlugIdFromSP(), data.getMsgText());
                    ((MainActivity) activity).saveLastMsgTimeToSP("lastMsgTime" + ((MainActivity) activity).getUserChatStationSlugIdFromSP(), lastDateText);
                    ((MainActivity) activity).saveLastViewTypeToSP("lastViewType" + ((MainActivity) activity).getUserChatStationSlugIdFromSP(), data.getViewType());
                    ARNLog.e(TAG, "K savedMsgType 4 = " + data.getMsgType());
                    ((MainActivity) activity).saveLastMsgTypeToSP("lastMsgType" + ((MainActivity) activity).getUserChatStationSlugIdFromSP(), data.getMsgType());

                }

                // The retry area's tap only writes a log line, and nothing is re-sent here.
                viewHolder.retryLayout.setOnClickListener(view -> {
                    ARNLog.e(TAG, "K Retry called ");
                });

            } else if (holder.getItemViewType() == VIEW_OTHERS_MSG) {
                IncomingTextHolder viewHolder = (IncomingTextHolder) holder;
                ARNLog.e(TAG, "K  OTHER text = " + data.getMsgText());
                ARNLog.e(TAG, "K  OTHER text = " + data.getMsg());

                // Body text, hidden when empty. Both visibility states are set, because incoming
                // holders are reused across rows.
                if (!TextUtils.isEmpty(data.getMsgText())) {
                    viewHolder.messageText.setVisibility(View.VISIBLE);
                    viewHolder.messageText.setText(data.getMsgText());
                    viewHolder.messageText.setTextColor(activity.getResources().getColor(R.color.black));
                } else {
                    viewHolder.messageText.setVisibility(View.GONE);
                }


                // Day header and sent time for incoming rows, decoded like the outgoing branches.
                // A null createdOn skips its decoding and keeps the label from an earlier bind.
                if (data != null && dataOld != null) {

                    try {
                        Object dateData = data.getCreatedOn();
                        Object dateDataOld = dataOld.getCreatedOn();
                        ARNLog.e(TAG, "K createdOn OTHER date = " + dateData + " , dateOld = " + dateDataOld);

                        if (dateData != null) {
                            // Date form: the label is stored and used for the header text, and
                            // formatTime fills the sent-time label.
                            if (dateData instanceof Date) {
                                ARNLog.e(TAG, "K createdOn OTHER date = instanceof Date");
                                Date createdOn = (Date) dateData;
                                if (dateData != null) {
                                    lastDateText = formatDate(createdOn, position);
                                    viewHolder.dateText.setText(formatDate(createdOn, position));
                                    viewHolder.dateText.setTextColor(Color.parseColor(textColor));
                                    viewHolder.sentTimeText.setText(formatTime(createdOn));
                                }
                            } else if (dateData instanceof String) {
                                ARNLog.e(TAG, "K createdOn OTHER date = instanceof String");
                                String date_old = (String) data.getCreatedOn();
                                ARNLog.e(TAG, "K date old  = " + date_old);
                                SimpleDateFormat formatter;
                                if (date_old.contains("PM") || date_old.contains("AM") || date_old.contains("pm") || date_old.contains("am")) {
                                    formatter = new SimpleDateFormat("MMM dd',' yyyy hh:mm:ss aaa", Locale.US);
                                } else {
                                    formatter = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS", Locale.US);
                                }
                                ARNLog.e(TAG, "K date new  = " + formatter);
                                Date d = formatter.parse(date_old);
                                ARNLog.e(TAG, "K date new  d = " + d);

                                if (d != null) {
                                    lastDateText = formatDate(d, position);
                                    viewHolder.dateText.setText(formatDate(d, position));
                                    viewHolder.dateText.setTextColor(Color.parseColor(textColor));
                                    viewHolder.sentTimeText.setText(formatTime(d));
                                }
                            } else {
                                ARNLog.e(TAG, "K createdOn OTHER date = instanceof else ");
                                // Timestamp form, used for rows read from the database. It is
                                // converted, printed and parsed back, and errors are only logged.
                                if (dateData instanceof Timestamp) {
                                    ARNLog.e(TAG, "K createdOn OTHER date = instanceof else = com.google.firebase.Timestamp");
                                    try {
                                        Timestamp stamp = (Timestamp) dateData;
                                        Date d = stamp.toDate();
                                        ARNLog.e(TAG, "K createdOn OTHER date  = instanceof else d: " + d);
                                        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS");
                                        String strDate = sdf.format(d);
                                        ARNLog.e(TAG, "K createdOn OTHER date  = instanceof else strDate: " + strDate);
                                        Date dateLocal;
                                        dateLocal = sdf.parse(strDate);

                                        if (dateLocal != null) {
                                            lastDateText = formatDate(dateLocal, position);
                                            viewHolder.dateText.setText(formatDate(dateLocal, position));
                                            viewHolder.dateText.setTextColor(Color.parseColor(textColor));
                                            viewHolder.sentTimeText.setText(formatTime(dateLocal));
                                        }
                                    } catch (Exception ex3) {
                                        ARNLog.e(TAG, "K createdOn OTHER date = instanceof else = bad exception : " + ex3);
                                    }

                                } else if (dateData instanceof LinkedTreeMap) {
                                    ARNLog.e(TAG, "K createdOn OTHER date = instanceof else = com.google.gson.internal.LinkedTreeMap");
                                    try {
                                        Map<String, Double> ltm = (Map<String, Double>) dateData;
                                        Double nanoseconds = null;
                                        Double seconds = null;
                                        for (Map.Entry<String, Double> entry : ltm.entrySet()) {
                                            ARNLog.e(TAG, "K createdOn OTHER date = instanceof else = com.google.gson.internal.LinkedTreeMap created map : key =  " + entry.getKey() + " , value = " + entry.getValue());
                                            switch (entry.getKey()) {
                                                case "nanoseconds":
                                                    nanoseconds = entry.getValue();
                                                    break;
                                                case "seconds":
                                                    seconds = entry.getValue();
                                                    break;
                                            }
                                        }

                                        Date d = new Date(seconds.longValue() * 1000L);
                                        ARNLog.e(TAG, "K createdOn OTHER date = instanceof else = com.google.gson.internal.LinkedTreeMap created map date d : " + d);
                                        try {
                                            Date dateLocal;
                                            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss");
                                            String strDate = sdf.format(d);
                                            dateLocal = sdf.parse(strDate);
                                            ARNLog.e(TAG, "K createdOn OTHER date = instanceof else = com.google.gson.internal.LinkedTreeMap created mapSync date after format d : " + dateLocal);
                                            if (dateLocal != null) {
                                                lastDateText = formatDate(dateLocal, position);
                                                viewHolder.dateText.setText(formatDate(dateLocal, position));
                                                viewHolder.dateText.setTextColor(Color.parseColor(textColor));
                                                viewHolder.sentTimeText.setText(formatTime(dateLocal));
                                            }
                                        } catch (Exception ex3) {
                                            ex3.printStackTrace();
                                            ARNLog.e(TAG, "K createdOn OTHER date = instanceof else created  instance of obj exception : " + ex3);
                                        }
                                    } catch (Exception ex3) {
                                        ex3.printStackTrace();
                                        ARNLog.e(TAG, "K createdOn OTHER date = instanceof else exception parsing date ");
                                    }
                                }
                            }
                        }
                        // Previous-row label for incoming rows, skipped when that row's createdOn
                        // is null.
                        if (dateDataOld != null) {
                            if (dateDataOld instanceof Date) {
                                Date createdOn = (Date) dateDataOld;
                                if (dateDataOld != null) {
                                    previousDateText = formatDate(createdOn, position);
                                }
                            } else if (dateDataOld instanceof String) {
                                // Previous-row strings are parsed in the "Asia/Dubai" zone with
                                // the default locale, using the twenty-four-hour pattern.
                                String date_old = (String) dataOld.getCreatedOn();
                                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss", Locale.getDefault());
                                sdf.setTimeZone(TimeZone.getTimeZone("Asia/Dubai"));
                                Date d = sdf.parse(date_old);
                                if (d != null) {
                                    previousDateText = formatDate(d, position);
                                }
                            } else {
                                ARNLog.e(TAG, "K createdOn OTHER date old = instanceof else ");
                                // Timestamp form of the previous row. Failures are logged and keep
                                // the older previousDateText.
                                if (dateDataOld instanceof Timestamp) {
                                    ARNLog.e(TAG, "K createdOn OTHER date old = instanceof else = com.google.firebase.Timestamp");
                                    try {
                                        Timestamp stamp = (Timestamp) dateDataOld;
                                        Date d = stamp.toDate();
                                        ARNLog.e(TAG, "K createdOn OTHER date old = instanceof else d: " + d);

                                        SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS");
                                        String strDate = sdf.format(d);
                                        ARNLog.e(TAG, "K createdOn OTHER date  = instanceof else strDate: " + strDate);


                                        Date dateLocal;
                                        dateLocal = sdf.parse(strDate);
                                        if (dateLocal != null) {
                                            previousDateText = formatDate(dateLocal, position);
                                        }
                                    } catch (Exception ex3) {
                                        ARNLog.e(TAG, "K createdOn OTHER dateOld = instanceof else = bad exception : " + ex3);
                                    }

                                } else if (dateDataOld instanceof LinkedTreeMap) {
                                    ARNLog.e(TAG, "K createdOn OTHER date old = instanceof else = com.google.gson.internal.LinkedTreeMap");
                                    try {
                                        Map<String, Double> ltm = (Map<String, Double>) dateDataOld;
                                        Double nanoseconds = null;
                                        Double seconds = null;
                                        for (Map.Entry<String, Double> entry : ltm.entrySet()) {
                                            ARNLog.e(TAG, "K createdOn OTHER date old = instanceof else = com.google.gson.internal.LinkedTreeMap created map : key =  " + entry.getKey() + " , value = " + entry.getValue());
                                            switch (entry.getKey()) {
                                                case "nanoseconds":
                                                    nanoseconds = entry.getValue();
                                                    break;
                                                case "seconds":
                                                    seconds = entry.getValue();
                                                    break;
                                            }
                                        }
                                        Date d = new Date(seconds.longValue() * 1000L);
                                        ARNLog.e(TAG, "K createdOn OTHER date old = instanceof else = com.google.gson.internal.LinkedTreeMap created map date d : " + d);
                                        try {
                                            SimpleDateFormat sdf = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss");
                                            String strDate = sdf.format(d);
                                            Date dateLocal = sdf.parse(strDate);
                                            ARNLog.e(TAG, "K createdOn OTHER date old = instanceof else = com.google.gson.internal.LinkedTreeMap created mapSync date after format d : " + dateLocal);
                                            if (dateLocal != null) {
                                                previousDateText = formatDate(dateLocal, position);
                                            }
                                        } catch (Exception ex3) {
                                            ex3.printStackTrace();
                                            ARNLog.e(TAG, "K createdOn OTHER date old = instanceof else created  instance of obj exception : " + ex3);

                                        }
                                    } catch (Exception ex3) {
                                        ex3.printStackTrace();
                                        ARNLog.e(TAG, "K createdOn OTHER date old = instanceof else  exception parsing date ");
                                    }
                                }
                            }
                        }


                        // Header shown on a day change or at row 0. Otherwise it is hidden when
                        // the labels match, ignoring case.
                        if (position != 0) {
                            if (lastDateText != null && previousDateText != null) {
                                if (lastDateText.equalsIgnoreCase(previousDateText)) {
                                    viewHolder.dateText.setVisibility(View.GONE);
                                } else {
                                    viewHolder.dateText.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            viewHolder.dateText.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex3) {
                        ARNLog.e(TAG, "K date exception e4: " + ex3);
                        ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + ex3);
                    }

                } else {
                    viewHolder.dateText.setVisibility(View.GONE);
                }

                // The message type chooses the media area. A null type throws here, and the outer
                // catch then stops the bind before buttons and summary are set. A type other than
                // TEXT, VIDEO or IMAGE leaves the media views as the reused holder had them.
                if (data.getMsgType().equalsIgnoreCase("TEXT")) {
                    ARNLog.e(TAG, "K toServerVal adapter view : " + holder.getItemViewType() + " : TEXT");
                    // Text-only messages hide the media area and the GIF button, both of which a
                    // reused holder may have shown before.
                    viewHolder.layout.setVisibility(View.GONE);
                    viewHolder.playGifButton.setVisibility(View.GONE);
                } else if (data.getMsgType().equalsIgnoreCase("VIDEO")) {
                    ARNLog.e(TAG, "K toServerVal adapter view : " + holder.getItemViewType() + " : VIDEO");

                    ARNLog.e(TAG, "K msg type: VIDEO ");
                    viewHolder.layout.setVisibility(View.VISIBLE);
                    viewHolder.playVideoButton.setVisibility(View.VISIBLE);
                    viewHolder.playGifButton.setVisibility(View.GONE);
                    viewHolder.playVideoButton.setOnClickListener(view -> {
                        playVideoUrl(data, view);
                    });

                    if (!TextUtils.isEmpty(data.getThumbnailUrl())) {
                        Glide.with(activity).load(data.getThumbnailUrl()).into(viewHolder.imageView);
                    }
                } else if (data.getMsgType().equalsIgnoreCase("IMAGE")) {

                    ARNLog.e(TAG, "K toServerVal adapter view : " + holder.getItemViewType() + " : IMAGE");
                    ARNLog.e(TAG, "K msg type: IMAGE ");

                    viewHolder.layout.setVisibility(View.VISIBLE);
                    viewHolder.playVideoButton.setVisibility(View.GONE);

                    // A null thumbnail URL throws here before any image is set. The outer catch of
                    // onBindViewHolder then ends the bind.
                    if (data.getThumbnailUrl().contains(".gif")) {

                        // Shows the GIF's still frame until the play button is tapped.
                        Glide.with(activity).asBitmap().load(data.getThumbnailUrl()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                viewHolder.imageView.setImageBitmap(resource);
                            }
                        });

                        viewHolder.playGifButton.setVisibility(View.VISIBLE);
                        viewHolder.playGifButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                ARNLog.e(TAG, "K play GIF ");
                                viewHolder.playGifButton.setVisibility(View.GONE);

                                // On tap, the GIF animates in place. Failure or the end of the
                                // animation brings back the still frame and the button.
                                Glide.with(activity).asGif().load(data.getThumbnailUrl())
                                        .listener(new RequestListener<GifDrawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                                // A failed animated load reloads the still frame and
                                                // shows the button again, so the row returns to its
                                                // state before the tap.
                                                viewHolder.imageView.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Glide.with(activity).asBitmap().load(data.getThumbnailUrl()).into(new SimpleTarget<Bitmap>() {
                                                            @Override
                                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                                viewHolder.imageView.setImageBitmap(resource);
                                                            }
                                                        });
                                                        viewHolder.playGifButton.setVisibility(View.VISIBLE);
                                                    }
                                                });
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target
                                                    , DataSource dataSource, boolean isFirstResource) {

                                                // Four loops, then the animation stops, which ends
                                                // the wait on the thread below and triggers the
                                                // restore.
                                                resource.setLoopCount(4);
                                                // Waits on a background thread until the GIF stops, then restores the still frame
                                                Thread t = new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        while (resource.isRunning()) ;

                                                        viewHolder.imageView.post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                Glide.with(activity).asBitmap().load(data.getThumbnailUrl()).into(new SimpleTarget<Bitmap>() {
                                                                    @Override
                                                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                                        viewHolder.imageView.setImageBitmap(resource);
                                                                    }
                                                                });
                                                                viewHolder.playGifButton.setVisibility(View.VISIBLE);

                                                            }
                                                        });
                                                    }
                                                });
                                                // The restore is posted to the image view, so the
                                                // view changes happen on the UI thread after the
                                                // loops end.
                                                t.start();

                                                // False lets Glide place the GifDrawable into
                                                // imageView, where it animates.
                                                return false;
                                            }
                                        }).into(viewHolder.imageView);
                            }
                        });

                    } else {
                        // A non-GIF thumbnail is loaded only when the URL is not empty. The tap
                        // handler is attached either way, and does nothing itself when the media
                        // URL is empty.
                        if (!TextUtils.isEmpty(data.getThumbnailUrl())) {
                            Glide.with(activity).load(data.getThumbnailUrl()).into(viewHolder.imageView);
                        }

                        viewHolder.imageView.setOnClickListener(view -> {
                            openIncomingImagePreview(data, view);
                        });
                    }

                }

                // Link buttons come from getButtonBlocks, a JSON array of ButtonBlock objects. A
                // null value hides the button list, and parse errors hide it too.
                if (data != null) {
                    try {
                        if (data.getButtonBlocks() == null) {
                            ARNLog.e(TAG, "K buttonblocks = null");
                            viewHolder.buttonsRecycler.setVisibility(View.GONE);
                        } else {
                            ARNLog.e(TAG, "K buttonblocks not null: " + data.getButtonBlocks());
                            try {
                                List<ButtonBlock> buttonsArr = new ArrayList<>();
                                Gson gson = new Gson();
                                // An empty string skips parsing, so buttonsArr stays an empty
                                // list. It then reaches the final else, which only logs, and the
                                // button list keeps the visibility the reused holder last had.
                                if (!TextUtils.isEmpty(data.getButtonBlocks())) {
                                    Type type = new TypeToken<List<ButtonBlock>>() {
                                    }.getType();
                                    // The TypeToken carries the generic List<ButtonBlock> type,
                                    // which Gson needs to build ButtonBlock elements and not plain
                                    // maps. Malformed JSON throws, and the catch below hides the
                                    // list.
                                    buttonsArr = gson.fromJson(data.getButtonBlocks(), type);
                                }

                                // Gson.fromJson can return null, for example for a JSON null. This
                                // branch hides the list in that case.
                                if (buttonsArr == null) {
                                    ARNLog.e(TAG, "K buttonblocks = null");
                                    viewHolder.buttonsRecycler.setVisibility(View.GONE);
                                } else if (buttonsArr.size() >= 1) {
                                    viewHolder.buttonsRecycler.setVisibility(View.VISIBLE);
                                    // Labels and links are built as two lists in step, so index k
                                    // in both describes the same button. BtnAdapter receives them
                                    // as a pair.
                                    ArrayList<String> labelsArr = new ArrayList<String>();
                                    ArrayList<String> linksArr = new ArrayList<String>();

                                    for (int k = 0; k < buttonsArr.size(); k++) {
                                        labelsArr.add(buttonsArr.get(k).getLabel());
                                        linksArr.add(buttonsArr.get(k).getLink());
                                    }

                                    BtnAdapter adapter = new BtnAdapter(activity, labelsArr, linksArr);

                                    // This adapter is the click listener. The row and the station
                                    // are passed along with it, so onButtonClicked knows which
                                    // message type and station name to report.
                                    adapter.setMyClickListener(AdapterChat.this, data, station);

                                    viewHolder.buttonsRecycler.setAdapter(adapter);
                                    // A new adapter and vertical layout manager are set on every
                                    // bind, so a reused holder never keeps the buttons of a
                                    // different message.
                                    viewHolder.buttonsRecycler.setLayoutManager(new LinearLayoutManager(activity));
                                } else {
                                    ARNLog.e(TAG, "K buttonblocks == null");
                                }

                            } catch (Exception ex1) {
                                ex1.printStackTrace();
                                ARNLog.e(TAG, "K buttonblocks exception : " + ex1);
                                viewHolder.buttonsRecycler.setVisibility(View.GONE);
                            }


                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + ex);
                        ARNLog.e(TAG, "K buttonblocks = null");
                        viewHolder.buttonsRecycler.setVisibility(View.GONE);
                    }
                }

                // Newest-row summary for an incoming message, the same as the outgoing branches.
                if (position == messages.size() - 1) {

                    ((MainActivity) activity).saveLastMsgToSP("lastMsg" + ((MainActivity) activity).getUserChatStationSlugIdFromSP(), data.getMsgText());
                    ((MainActivity) activity).saveLastMsgTimeToSP("lastMsgTime" + ((MainActivity) activity).getUserChatStationSlugIdFromSP(), lastDateText);
                    ((MainActivity) activity).saveLastViewTypeToSP("lastViewType" + ((MainActivity) activity).getUserChatStationSlugIdFromSP(), data.getViewType());
                    ARNLog.e(TAG, "K savedMsgType 1 = " + data.getMsgType());
                    ((MainActivity) activity).saveLastMsgTypeToSP("lastMsgType" + ((MainActivity) activity).getUserChatStationSlugIdFromSP(), data.getMsgType());
                }

            } else if (holder.getItemViewType() == VIEW_LOAD_MORE) {
                ARNLog.e(TAG, "K inside load more : ");
                chatListener.onFetchMore();
            }

        } catch (Exception ex1) {
            ex1.printStackTrace();
            ARNLog.e(TAG, "K exception on bind view : " + ex1);
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + ex1);
        }
    }

    /**
     * Called by BtnAdapter when a button is tapped. It passes the label, the station name, the
     * message type and the link to MainActivity's event method. It does not open the link here.
     */
    @Override
    public void onButtonClicked(String buttonLabel, String btn_link, ChatMessageContent chatMessage, Radio stationn) {

        ARNLog.e(TAG, "K on button clicked : " + buttonLabel + " : btn link : " + btn_link);
        MainActivity mainA = (MainActivity) activity;
        mainA.triggerFirebaseEventForMessageButtonClicks(buttonLabel, stationn.getName(), chatMessage.getMsgType(), btn_link);
    }


    /**
     * Inflates the layout for each view type from getItemViewType. VIEW_LOAD_MORE and any other
     * value, 0 included, get the load-more layout, so an unexpected type still yields a holder and
     * never null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        ARNLog.e(TAG, "K toServerVal adapter view : " + viewType);
        if (viewType == VIEW_MY_MSG_TEXT) {
            viewHolder = new OutgoingTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.message_outgoing_text, parent, false));
        } else if (viewType == VIEW_MY_MSG_IMAGE) {
            viewHolder = new OutgoingImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.message_outgoing_image, parent, false));
        } else if (viewType == VIEW_MY_MSG_VIDEO) {
            viewHolder = new OutgoingVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.message_outgoing_video, parent, false));
        } else if (viewType == VIEW_OTHERS_MSG) {
            viewHolder = new IncomingTextHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.message_incoming_text, parent, false));
        } else if (viewType == VIEW_LOAD_MORE) {
            viewHolder = new LoadMore(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_load_more, parent, false));
        } else {
            viewHolder = new LoadMore(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_load_more, parent, false));
        }

        return viewHolder;
    }

    /**
     * Appends an outgoing image row at the end, marks it as VIEW_MY_MSG_IMAGE so it gets the image
     * holder, reports one insertion at the new last index, and scrolls there. On a list of 10
     * rows, the new row is index 10.
     */
    public void sendImageMsg(ChatMessageContent chatMessageContent) {
        ARNLog.e(TAG, "K1 added send IMAGE message ");
        chatMessageContent.setViewType(VIEW_MY_MSG_IMAGE);
        messages.add(chatMessageContent);
        notifyItemInserted(messages.size() - 1);
        chatListener.scrollToNew(messages.size() - 1);
    }

    /**
     * Appends a row as VIEW_OTHERS_MSG, whatever type it had before, so it is drawn with the
     * incoming holder, then scrolls to it.
     */
    public void sendIncomingMsg(ChatMessageContent chatMessageContent) {
        ARNLog.e(TAG, "K1 added INCOMING message ");
        chatMessageContent.setViewType(VIEW_OTHERS_MSG);
        messages.add(chatMessageContent);
        notifyItemInserted(messages.size() - 1);
        chatListener.scrollToNew(messages.size() - 1);
    }

    /**
     * Appends an outgoing text row at the end and scrolls to it. chatListener must be set first.
     */
    public void sendTextMsg(ChatMessageContent chatMessageContent) {
        ARNLog.e(TAG, "K1 added send TEXT message ");
        chatMessageContent.setViewType(VIEW_MY_MSG_TEXT);
        messages.add(chatMessageContent);
        notifyItemInserted(messages.size() - 1);
        chatListener.scrollToNew(messages.size() - 1);
    }


    /**
     * Appends an outgoing video row. Its thumbnail and media path are read during binding, which
     * chooses between a network thumbnail and a frame taken from the local file.
     */
    public void sendVideoMsg(ChatMessageContent chatMessageVideo) {
        ARNLog.e(TAG, "K1 added send VIDEO message ");
        ARNLog.e(TAG, "K single thumbnail form sendVideo : " + chatMessageVideo.getThumbnailUrl());
        chatMessageVideo.setViewType(VIEW_MY_MSG_VIDEO);
        messages.add(chatMessageVideo);
        notifyItemInserted(messages.size() - 1);
        chatListener.scrollToNew(messages.size() - 1);
    }

    /**
     * The page loader sets this false when no older messages are left, which stops the page
     * requests made while the top rows are bound.
     */
    public void setMoreDataAvailable(boolean moreDataAvailable) {
        this.moreDataAvailable = moreDataAvailable;
    }

    /**
     * Sets the listener used for scrolling and fetching. It must be set before any send method,
     * addAll or load-more bind runs.
     */
    public void setMyClickListener(MyCustomListener myRoomsObj) {
        this.chatListener = myRoomsObj;
    }

    /**
     * Sets the page-request callback used when rows 0 and 1 are bound.
     */
    public void setOnLoadMoreListner(OnLoadMoreListner onLoadMoreListner) {
        this.onLoadMoreListner = onLoadMoreListner;
    }


    /**
     * Redraws only the newest row, for example after its document id or syncAt changes so its
     * delivery mark updates. On an empty list the index passed is -1.
     */
    public void updateLast() {
        notifyItemChanged(messages.size() - 1);
    }

    /**
     * Callbacks into the chat screen. scrollToNew receives the index of a newly added row, and
     * onFetchMore is called each time a load-more row is bound.
     */
    public interface MyCustomListener {
        public void onItemClicked(View view, int Position);

        public void scrollToNew(int Position);

        public void onFetchMore();
    }

    /**
     * Page-request callback. onLoadMore receives the position, 0 or 1, whose bind triggered it.
     */
    public interface OnLoadMoreListner {
        public void onLoadMore(int Position);
    }

    /**
     * Holder for a load-more row. It keeps no views, because binding it only calls onFetchMore.
     */
    public class LoadMore extends RecyclerView.ViewHolder {

        LoadMore(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for incoming messages. It covers the text, the day and time labels, the media area
     * with its image and play buttons, and the nested RecyclerView for link buttons.
     */
    class IncomingTextHolder extends RecyclerView.ViewHolder {
        private TextView messageText;
        private TextView dateText;
        private TextView sentTimeText;
        RelativeLayout layout;
        RecyclerView buttonsRecycler;
        ImageView imageView;
        ImageButton playVideoButton;
        ImageButton playGifButton;

        IncomingTextHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.incomingTextLabel);
            dateText = itemView.findViewById(R.id.dateTxt);
            sentTimeText = itemView.findViewById(R.id.dateSent);
            layout = itemView.findViewById(R.id.relativeLayout4);
            buttonsRecycler = itemView.findViewById(R.id.recyclerViewBtn);
            imageView = itemView.findViewById(R.id.imageWelcomeMessage);
            playVideoButton = itemView.findViewById(R.id.msgPlayVideoBtn);
            playGifButton = itemView.findViewById(R.id.playGIFButton);

        }
    }

    /**
     * Holder for outgoing videos. Besides the text, date and tick views, it keeps the play,
     * upload, progress and retry views that the bind toggles by send state.
     */
    class OutgoingVideoHolder extends RecyclerView.ViewHolder {
        private TextView messageText;
        private TextView dateText;
        private TextView sentTimeText;
        private ImageView thumbnailView;
        private ImageButton playButton;
        private ImageView seenImage;
        private ImageButton uploadButton;
        private ProgressBar progressBar;
        private LinearLayout retryLayout;

        private OutgoingVideoHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.outgoingVideoLabel);
            dateText = itemView.findViewById(R.id.dateTxt);
            sentTimeText = itemView.findViewById(R.id.dateSent2);
            thumbnailView = itemView.findViewById(R.id.outgoingVideoImage);
            RelativeLayout rlV = itemView.findViewById(R.id.rl_parent_outgoing_video);
            playButton = itemView.findViewById(R.id.playMessageButton);
            seenImage = itemView.findViewById(R.id.seenImage2);
            uploadButton = itemView.findViewById(R.id.videoUpload);
            progressBar = itemView.findViewById(R.id.progressVideo);
            retryLayout = itemView.findViewById(R.id.ll_retry);
        }
    }

    /**
     * Holder for outgoing images. It keeps the caption, date and tick views, the image, a GIF play
     * button, and the container whose background is cleared for ".png.png" thumbnails.
     */
    class OutgoingImageHolder extends RecyclerView.ViewHolder {
        private TextView messageText;
        private TextView dateText;
        private TextView sentTimeText;
        private ImageView imageView;
        private ConstraintLayout container;
        private ImageView seenImage;
        private ImageButton playGifButton;

        OutgoingImageHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.outgoingImageLabel);
            dateText = itemView.findViewById(R.id.dateTxt);
            sentTimeText = itemView.findViewById(R.id.dateSent);
            imageView = itemView.findViewById(R.id.outgoingImageImage);
            container = itemView.findViewById(R.id.cl_parent_outgoing_image);
            seenImage = itemView.findViewById(R.id.seenImage);
            playGifButton = itemView.findViewById(R.id.playGIFButton);
        }
    }

    /**
     * Holder for outgoing text: the bubble text, day header, sent-time label and delivery mark.
     */
    class OutgoingTextHolder extends RecyclerView.ViewHolder {
        private TextView messageText;
        private TextView dateText;
        private TextView sentTimeText;
        private ImageView seenImage;

        OutgoingTextHolder(View itemView) {
            super(itemView);

            messageText = itemView.findViewById(R.id.outgoingTextLabel);
            dateText = itemView.findViewById(R.id.dateTxt);
            sentTimeText = itemView.findViewById(R.id.dateSent);
            RelativeLayout rl = itemView.findViewById(R.id.parent_outgoing_text);
            seenImage = itemView.findViewById(R.id.seenImage);
        }
    }
}
