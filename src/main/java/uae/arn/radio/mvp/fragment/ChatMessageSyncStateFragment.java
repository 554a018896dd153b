/*
 * Displays one chat message the user sent, with its delivery state, on a screen tinted in the
 * selected station's colors. newInstance packs the message and the station as JSON arguments.
 * onCreateView parses them with Gson, wires the back button, runs applyStationColors (which stores
 * textColorHex), then runs inflateMessageView, which inflates a layout by view type and calls the
 * matching bind method. Each bind method sets clock, single or double tick icons on the bubble and
 * on the delivered and studio rows, and fills time labels from createdOn and syncAt in whatever
 * form they arrive. updateStudio swaps in the stored copy of the message and re-inflates.
 */
package uae.arn.radio.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.firebase.Timestamp;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.skoumal.fragmentback.BackFragment;

import uae.arn.radio.R;
import uae.arn.radio.mvp.BaseActivity;
import uae.arn.radio.mvp.MainActivity;
import uae.arn.radio.mvp.arnplay.model.all_radio_stations.Radio;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.arnplay.utils.JsonUtil;
import uae.arn.radio.mvp.chat.activities.ImagePreviewActivity;
import uae.arn.radio.mvp.chat.activities.VideoViewPreviewActivity;
import uae.arn.radio.mvp.chat.local_messages.ChatMessageContent;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.utils.DateTimeUtil;
import uae.arn.radio.mvp.chat.AdapterChat;

/**
 * Hosts a single message detail screen. As a BackFragment it takes the back key through
 * onBackPressed, and as a click listener it handles only the back button registered in
 * onCreateView. All view binding happens inside onCreateView's try block, so a failure in any step
 * leaves the screen partly built but still returned.
 */
public class ChatMessageSyncStateFragment extends Fragment implements View.OnClickListener, BackFragment {
    public static final String TAG = ChatMessageSyncStateFragment.class.getSimpleName();

    /**
     * Set in onAttach only when the host is a BaseActivity, and stays null otherwise. The bind
     * methods and click handlers call it for drawables, colors and startActivity, so a null here
     * makes them throw; onCreateView or updateStudio then catch and log the exception.
     */
    private BaseActivity activity = null;
    /**
     * Inflated in onCreateView. The bind methods look up the delivered and studio status rows
     * (iv_seen_delivered, iv_seen_studio, tv_time_delivered, tv_time_studio) here rather than in
     * the inflated bubble. Those rows therefore live in the fragment layout and are shared by
     * every message type.
     */
    private View rootView;

    private ImageView backButton;
    private LinearLayout chatParent;
    private TextView sectionHeading;
    private FrameLayout messageContainer;

    /**
     * Holds the "#rrggbb" icon color built by applyStationColors, and each bind method reads it to
     * tint the date label above the bubble. It is null until applyStationColors finishes, so that
     * method has to run before inflateMessageView.
     */
    private String textColorHex;

    /**
     * Parsed from the arguments in onCreateView, and replaced by updateStudio with the stored copy
     * that has the same UUID. Its syncAt and createdOn are plain Objects, and their runtime type
     * decides which branch each bind method takes.
     */
    private ChatMessageContent message;
    /**
     * Parsed from the arguments in onCreateView and read only by applyStationColors, for its
     * station color attributes.
     */
    private Radio radio;

    /**
     * Opens the full image. The bubble shows the thumbnail URL, but the preview activity receives
     * the media URL under the "imageUrl" extra. Reached from the thumbnail click set in
     * bindOutgoingImage.
     */
    private void openImagePreview(View v) {
        ARNLog.e(TAG, "K image clicked ");
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("imageUrl", message.getMediaUrl());
        activity.startActivity(intent);
    }

    /**
     * Reached from the video thumbnail click. It builds the same intent as playVideoMessage, with
     * the media URL under "video_media_url", so tapping the thumbnail or the play button opens the
     * same preview.
     */
    private void openVideoPreview(View v) {
        ARNLog.e(TAG, "K image video clicked ");
        ARNLog.e(TAG, "K video url : " + message.getMediaUrl());
        Intent intent = new Intent(activity, VideoViewPreviewActivity.class);
        intent.putExtra("video_media_url", message.getMediaUrl());
        activity.startActivity(intent);
    }

    /**
     * Reached from the play button wired at the end of bindOutgoingVideo; its effect matches
     * openVideoPreview.
     */
    private void playVideoMessage(View v) {
        ARNLog.e(TAG, "K video url : " + message.getMediaUrl());
        Intent intent = new Intent(activity, VideoViewPreviewActivity.class);
        intent.putExtra("video_media_url", message.getMediaUrl());
        activity.startActivity(intent);
    }

    /**
     * Fills an outgoing image bubble in order: the caption; then tick icons and studio time from
     * the document id and syncAt; then the date labels and delivered row from createdOn; and
     * finally the Glide thumbnail. Icons move from clock to single tick once a document id exists,
     * and to double tick once syncAt is present. Unlike the text and video binders, its String
     * syncAt branch splits the text before deciding on ticks.
     */
    private void bindOutgoingImage(View view) {
        TextView messageText = view.findViewById(R.id.outgoingImageLabel);
        TextView dateOnTop = view.findViewById(R.id.dateTxt);
        TextView timeOfMessage = view.findViewById(R.id.dateSent);
        ImageView imageThumbnail = view.findViewById(R.id.outgoingImageImage);
        ConstraintLayout parentRl = view.findViewById(R.id.cl_parent_outgoing_image);

        ImageView seenImage = (ImageView) view.findViewById(R.id.seenImage);

        // Color.parseColor needs textColorHex to be set by applyStationColors, and throws on null.
        // This line sits outside any try in this method, so the exception reaches the caller's
        // catch before inflateMessageView adds the bubble.
        dateOnTop.setTextColor(Color.parseColor(textColorHex));

        // TextUtils.isEmpty covers both null and "", so a media message without a caption
        // collapses the label with GONE rather than leaving an empty line.
        if (!TextUtils.isEmpty(message.getMsgText())) {
            messageText.setText(message.getMsgText());
            messageText.setTextColor(activity.getResources().getColor(R.color.black));
            messageText.setVisibility(View.VISIBLE);
        } else {
            messageText.setVisibility(View.GONE);
        }

        // syncAt is read once into objSync. The instanceof chain below picks a branch by its
        // runtime type: String, Date, Firebase Timestamp, or the LinkedTreeMap Gson produces for
        // an untyped JSON object.
        Object objSync = message.getSyncAt();
        ARNLog.e(TAG, "K AD objSync : " + objSync);

        // An empty or null document id leads to the clock icons in the else branch. A non-empty
        // one first sets the bubble and delivered row to single tick, and the sync step below may
        // then raise them to double tick.
        if (!TextUtils.isEmpty(message.getMessageDocId())) {
            seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));
            rootView.findViewById(R.id.iv_seen_delivered).setBackground(activity.getDrawable(R.drawable.single_tick));
            try {
                // With a null syncAt, only the studio time label is hidden; the studio tick keeps
                // whatever the layout gives it.
                if (objSync != null) {

                    if (objSync instanceof String) {
                        ARNLog.e(TAG, "K AD instance of string ");
                        String syncDate = (String) message.getSyncAt();
                        ARNLog.e(TAG, "K syncDate = " + syncDate);

                        // Splits on commas and keeps the digits of the first two parts; "s=12,
                        // n=34" yields "12" and "34", which are only logged. A string with no
                        // comma has one part, so get(1) throws IndexOutOfBoundsException. The
                        // outer catch then runs and the icons stay at single tick.
                        List<String> elephantList = Arrays.asList(syncDate.split(","));

                        String seconds = elephantList.get(0);
                        String nanoseconds = elephantList.get(1);
                        seconds = seconds.replaceAll("\\D+", "");
                        nanoseconds = nanoseconds.replaceAll("\\D+", "");
                        ARNLog.e(TAG, "K syncDate seconds = " + seconds);
                        ARNLog.e(TAG, "K syncDate nanoseconds = " + nanoseconds);

                        // Text that got past the split gives double ticks on the bubble and the
                        // studio row. In this branch the studio time label is neither filled nor
                        // hidden.
                        if (!TextUtils.isEmpty((String) message.getSyncAt())) {
                            ARNLog.e(TAG, "K AD instance of string not empty n null");
                            seenImage.setBackground(activity.getDrawable(R.drawable.double_tick));
                            rootView.findViewById(R.id.iv_seen_studio).setBackground(activity.getDrawable(R.drawable.double_tick));
                        } else {
                            rootView.findViewById(R.id.iv_seen_studio).setBackground(activity.getDrawable(R.drawable.single_tick));
                        }
                    } else if (objSync instanceof java.util.Date) {
                        // A Date syncAt is only logged: the ticks stay at single tick and the
                        // studio row is left untouched.
                        ARNLog.e(TAG, "K AD instance of date ... needs to handle it ");
                    } else {
                        ARNLog.e(TAG, "K AD instance of obj ..  needs to handle it ");

                        if (objSync instanceof com.google.firebase.Timestamp) {
                            ARNLog.e(TAG, "K AD instance of else = com.google.firebase.Timestamp");
                            try {
                                // Timestamp.toDate gives the instant, which is then formatted and
                                // parsed back with one pattern in the device locale. The Date
                                // passed on therefore holds only the fields that pattern writes. A
                                // ParseException lands in the catch below and leaves the studio
                                // time label as it was.
                                Date d = ((com.google.firebase.Timestamp) objSync).toDate();
                                ARNLog.e(TAG, "K AD instanceof else d: " + d);

                                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS");
                                String strDate = dateFormat.format(d);
                                ARNLog.e(TAG, "K AD instanceof else strDate: " + strDate);

                                Date date = dateFormat.parse(strDate);
                                TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_studio);
                                if (date != null) {
                                    // The studio label shows formatDate and formatTime joined by a
                                    // comma, the same shape used for the delivered label further
                                    // down.
                                    seenTime.setText(formatDate(date) + ", " + formatTime(date));
                                    seenTime.setVisibility(View.VISIBLE);
                                    ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 9");
                                } else {
                                    seenTime.setVisibility(View.GONE);
                                }
                            } catch (Exception r) {
                                r.printStackTrace();
                                ARNLog.e(TAG, "K AD instanceof else = bad exception : " + r);
                            }

                        } else if (objSync instanceof com.google.gson.internal.LinkedTreeMap) {
                            // Firestore timestamp deserialized by Gson as a seconds/nanoseconds map
                            try {
                                ARNLog.e(TAG, "K AD instance of obj ..  needs to handle it ");
                                LinkedTreeMap<?, ?> object = (LinkedTreeMap<?, ?>) objSync;
                                Map<?, ?> map = (Map<?, ?>) object;

                                // Gson reads untyped JSON numbers as Double, hence the Double
                                // casts. Keys other than "seconds" and "nanoseconds" are ignored.
                                // A non-String key or a non-Double value throws ClassCastException
                                // into the outer catch of this branch.
                                Double seconds = null, nanoseconds = null;
                                for (Map.Entry<?, ?> entry : map.entrySet()) {
                                    ARNLog.e(TAG, "K mapSync : key =  " + entry.getKey() + " , value = " + entry.getValue());
                                    switch ((String) entry.getKey()) {
                                        case "nanoseconds":
                                            nanoseconds = (Double) entry.getValue();
                                            break;
                                        case "seconds":
                                            seconds = (Double) entry.getValue();
                                            break;
                                    }
                                }

                                // Only whole seconds reach the Date: 1700000000.0 seconds becomes
                                // 1700000000000 ms, and the nanoseconds drop out. A map without a
                                // "seconds" key leaves seconds null, so longValue throws and the
                                // catch skips the studio time.
                                long l = seconds.longValue();
                                java.util.Date d = new Date(l * 1000);
                                ARNLog.e(TAG, "K mapSync date d : " + d);

                                try {
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss", Locale.US);
                                    // Formatting and parsing with one Locale.US formatter makes
                                    // parse meet exactly the text that format wrote, whatever the
                                    // device language. The result feeds the same studio label as
                                    // the Timestamp branch.
                                    Date date = dateFormat.parse(dateFormat.format(d));
                                    ARNLog.e(TAG, "K mapSync date after format d : " + date);

                                    TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_studio);
                                    if (date != null) {
                                        seenTime.setText(formatDate(date) + ", " + formatTime(date));
                                        seenTime.setVisibility(View.VISIBLE);
                                        ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 10");
                                    } else {
                                        seenTime.setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ARNLog.e(TAG, "K AD instance of obj exception : " + e);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ARNLog.e(TAG, "K exception in getting sync date :  " + e);
                            }
                        }

                        // Reached for every syncAt that is neither String nor Date. A Timestamp, a
                        // map or any other type, even one whose time failed to parse above, ends
                        // with double ticks on the bubble and the studio row.
                        if (objSync != null) {
                            ARNLog.e(TAG, "K AD instance of string not empty n null");
                            seenImage.setBackground(activity.getDrawable(R.drawable.double_tick));
                            rootView.findViewById(R.id.iv_seen_studio).setBackground(activity.getDrawable(R.drawable.double_tick));
                        } else {
                            rootView.findViewById(R.id.iv_seen_studio).setBackground(activity.getDrawable(R.drawable.single_tick));
                        }

                    }

                } else {
                    TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_studio);
                    seenTime.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at  loadImageUI : " + e);
            }
        } else {
            // Without a document id, both the bubble and the delivered row show the clock; the
            // studio row and its time are not touched.
            seenImage.setBackground(activity.getDrawable(R.drawable.ic_clock));

            rootView.findViewById(R.id.iv_seen_delivered).setBackground(activity.getDrawable(R.drawable.ic_clock));
        }


        // Second pass, from createdOn: it fills the date above the bubble, the time inside it and
        // the delivered row label. Date and String values only set labels, while Timestamp, map
        // and other types also turn the delivered icon to double tick.
        try {
            if (message != null) {
                Object obj = message.getCreatedOn();
                if (obj != null) {
                    // A Date needs no parsing, so its value goes straight to formatDate and
                    // formatTime.
                    if (obj instanceof Date) {
                        ARNLog.e(TAG, "K created on is instance of Date");
                        TextView seenTime = rootView.findViewById(R.id.tv_time_delivered);
                        Date date = (Date) obj;
                        if (date != null) {
                            dateOnTop.setText(formatDate(date));
                            timeOfMessage.setText(formatTime(date));
                            seenTime.setText(formatDate(date) + ", " + formatTime(date));
                            seenTime.setVisibility(View.VISIBLE);
                            ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 11");
                        } else {
                            seenTime.setVisibility(View.GONE);
                        }

                    } else if (obj instanceof String) {
                        ARNLog.e(TAG, "K created on is instance of String");
                        String createdOnDate = (String) message.getCreatedOn();
                        ARNLog.e(TAG, "K date got at sync created on : " + createdOnDate);

                        SimpleDateFormat formatter;
                        // Chooses the pattern by looking for an AM/PM marker in any case. With a
                        // marker it reads a 12-hour clock with "hh" and "aaa"; without one it
                        // reads a 24-hour clock with "HH". The parser uses Locale.US, so month
                        // names and markers are read in English on any device language.
                        if (createdOnDate.contains("PM") || createdOnDate.contains("AM") || createdOnDate.contains("pm") || createdOnDate.contains("am")) {
                            formatter = new SimpleDateFormat("MMM dd',' yyyy hh:mm:ss aaa", Locale.US);
                        } else {
                            formatter = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS", Locale.US);
                        }

                        ARNLog.e(TAG, "K date new  = " + formatter);
                        // parse throws ParseException when the String does not fit the chosen
                        // pattern. The outer catch then logs it and leaves the delivered label and
                        // the bubble's date labels as the layout set them.
                        Date date = formatter.parse(createdOnDate);
                        ARNLog.e(TAG, "K date new  d = " + date);

                        TextView seenTime = rootView.findViewById(R.id.tv_time_delivered);
                        if (date != null) {
                            dateOnTop.setText(formatDate(date));
                            timeOfMessage.setText(formatTime(date));
                            seenTime.setText(formatDate(date) + ", " + formatTime(date));
                            seenTime.setVisibility(View.VISIBLE);
                            ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 12");
                        } else {
                            seenTime.setVisibility(View.GONE);
                        }
                    } else {
                        if (obj instanceof com.google.firebase.Timestamp) {
                            ARNLog.e(TAG, "K AD instance of obj... com.google.firebase.Timestamp");
                            try {
                                // Same format-and-parse round trip as the syncAt Timestamp branch,
                                // but here the result feeds the date above the bubble, the bubble
                                // time and the delivered label.
                                Date d = ((com.google.firebase.Timestamp) obj).toDate();
                                ARNLog.e(TAG, "K AD instanceof else d: " + d);

                                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS");
                                String strDate = dateFormat.format(d);
                                ARNLog.e(TAG, "K AD instanceof else strDate: " + strDate);

                                Date date = dateFormat.parse(strDate);
                                TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_delivered);
                                if (date != null) {
                                    dateOnTop.setText(formatDate(date));
                                    timeOfMessage.setText(formatTime(date));
                                    seenTime.setText(formatDate(date) + ", " + formatTime(date));
                                    seenTime.setVisibility(View.VISIBLE);
                                    ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 13");
                                } else {
                                    seenTime.setVisibility(View.GONE);
                                }
                            } catch (Exception r) {
                                r.printStackTrace();
                                ARNLog.e(TAG, "K AD instanceof else = bad exception : " + r);
                            }

                        } else if (obj instanceof com.google.gson.internal.LinkedTreeMap) {
                            try {
                                ARNLog.e(TAG, "K created on instance of obj ..  com.google.gson.internal.LinkedTreeMap ");
                                // Same seconds extraction as in the syncAt map branch. A missing
                                // "seconds" key throws, and the catch leaves the createdOn labels
                                // unset.
                                LinkedTreeMap<?, ?> object = (LinkedTreeMap<?, ?>) obj;
                                Map<?, ?> map = (Map<?, ?>) object;

                                Double seconds = null, nanoseconds = null;
                                for (Map.Entry<?, ?> entry : map.entrySet()) {
                                    ARNLog.e(TAG, "K created mapSync : key =  " + entry.getKey() + " , value = " + entry.getValue());
                                    switch ((String) entry.getKey()) {
                                        case "nanoseconds":
                                            nanoseconds = (Double) entry.getValue();
                                            break;
                                        case "seconds":
                                            seconds = (Double) entry.getValue();
                                            break;
                                    }
                                }

                                long l = seconds.longValue();
                                java.util.Date d = new Date(l * 1000);
                                ARNLog.e(TAG, "K created mapSync date d : " + d);

                                try {
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss", Locale.US);
                                    Date date = dateFormat.parse(dateFormat.format(d));
                                    ARNLog.e(TAG, "K created mapSync date after format d : " + date);

                                    TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_delivered);

                                    if (date != null) {
                                        dateOnTop.setText(formatDate(date));
                                        timeOfMessage.setText(formatTime(date));
                                        seenTime.setText(formatDate(date) + ", " + formatTime(date));
                                        seenTime.setVisibility(View.VISIBLE);
                                        ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 14");
                                    } else {
                                        seenTime.setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ARNLog.e(TAG, "K created  instance of obj exception : " + e);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ARNLog.e(TAG, "K exception in getting sync date :  " + e);
                            }
                        }

                        // A Timestamp, a map or any other non-String, non-Date createdOn turns the
                        // delivered icon to double tick here. The Date and String branches above
                        // leave it at the single tick set by the sync pass.
                        if (obj != null) {
                            ARNLog.e(TAG, "K AD instance of obj not null ");
                            rootView.findViewById(R.id.iv_seen_delivered).setBackground(activity.getDrawable(R.drawable.double_tick));
                        } else {
                            rootView.findViewById(R.id.iv_seen_delivered).setBackground(activity.getDrawable(R.drawable.single_tick));
                        }
                    }

                } else {
                    // A null createdOn hides the delivered time label; the date labels in the
                    // bubble keep their layout text.
                    ARNLog.e(TAG, "K created on is null");
                    TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_delivered);

                    seenTime.setVisibility(View.GONE);
                }
            } else {
                ARNLog.e(TAG, "K created on this message is null ");
                TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_delivered);

                seenTime.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K date exception e: " + e);
        }


        // Calls equals on the URL, so a null thumbnail URL throws here, outside this method's try
        // blocks, and the caller's catch stops before the bubble is added. An empty URL skips
        // loading and leaves the image without a click handler.
        if (!message.getThumbnailUrl().equals("")) {
            Glide.with(activity).load(message.getThumbnailUrl()).into(imageThumbnail);
            imageThumbnail.setOnClickListener(v -> {
                openImagePreview(v);
            });
        }
    }

    /**
     * Picks the bubble layout from the message view type, binds it and adds it to the container.
     * onCreateView calls it once, and updateStudio calls it again after refreshing message.
     */
    private void inflateMessageView() {
        messageContainer = rootView.findViewById(R.id.fm_actual_message_container);
        // Clearing first keeps a second call from stacking bubbles, since updateStudio re-runs
        // this method on the same container.
        messageContainer.removeAllViews();

        // A view type matching none of the four cases leaves the container empty.
        switch (message.getViewType()) {
            case AdapterChat.VIEW_MY_MSG_TEXT:
                ARNLog.e(TAG, "KK user's text outgoing ");
                // Inflating with a null parent drops the root layout_ attributes of the bubble
                // layout, and addView then gives it the container's default layout parameters.
                // Binding happens before addView, so an exception from a bind method means nothing
                // is added.
                View outgoingTextView = getLayoutInflater().inflate(R.layout.message_outgoing_text, null);
                bindOutgoingText(outgoingTextView);
                messageContainer.addView(outgoingTextView);
                break;
            case AdapterChat.VIEW_MY_MSG_IMAGE:
                ARNLog.e(TAG, "KK user's image outgoing ");
                View outgoingImageView = getLayoutInflater().inflate(R.layout.message_outgoing_image, null);
                bindOutgoingImage(outgoingImageView);
                messageContainer.addView(outgoingImageView);
                break;
            case AdapterChat.VIEW_MY_MSG_VIDEO:
                ARNLog.e(TAG, "KK user's video outgoing ");
                View outgoingVideoView = getLayoutInflater().inflate(R.layout.message_outgoing_video, null);
                bindOutgoingVideo(outgoingVideoView);
                messageContainer.addView(outgoingVideoView);
                break;
            case AdapterChat.VIEW_OTHERS_MSG:
                ARNLog.e(TAG, "KK server's incoming ");
                View incomingTextView = getLayoutInflater().inflate(R.layout.message_incoming_text, null);
                messageContainer.addView(incomingTextView);
                break;
        }
    }


    /**
     * Fills an outgoing text bubble with the same two passes as bindOutgoingImage: sync ticks,
     * then createdOn labels. The differences are that the text is set unconditionally, a String
     * syncAt is judged only by emptiness without splitting, and there is no thumbnail. Its final
     * catch logs without printing the stack trace.
     */
    private void bindOutgoingText(View view) {
        TextView messageText = view.findViewById(R.id.outgoingTextLabel);
        TextView dateOnTop = view.findViewById(R.id.dateTxt);
        TextView timeOfMessage = view.findViewById(R.id.dateSent);
        RelativeLayout parentRl = view.findViewById(R.id.parent_outgoing_text);
        ImageView seenImage = (ImageView) view.findViewById(R.id.seenImage);

        // No emptiness check here: a null or empty text leaves an empty but visible label, unlike
        // the captions of image and video bubbles.
        messageText.setText(message.getMsgText());
        messageText.setTextColor(activity.getResources().getColor(R.color.black));
        dateOnTop.setTextColor(Color.parseColor(textColorHex));

        Object objSync = message.getSyncAt();
        ARNLog.e(TAG, "K AD objSync1 : " + objSync);

        if (!TextUtils.isEmpty(message.getMessageDocId())) {
            seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));
            rootView.findViewById(R.id.iv_seen_delivered).setBackground(activity.getDrawable(R.drawable.single_tick));
            try {
                if (objSync != null) {

                    if (objSync instanceof String) {
                        ARNLog.e(TAG, "K AD instance of string ");
                        // Any non-empty String syncAt gives double ticks, while "" resets the
                        // studio row to single tick. The studio time label is not changed in this
                        // branch.
                        if (!TextUtils.isEmpty((String) message.getSyncAt())) {
                            ARNLog.e(TAG, "K AD instance of string not empty n null");
                            seenImage.setBackground(activity.getDrawable(R.drawable.double_tick));
                            rootView.findViewById(R.id.iv_seen_studio).setBackground(activity.getDrawable(R.drawable.double_tick));
                        } else {
                            rootView.findViewById(R.id.iv_seen_studio).setBackground(activity.getDrawable(R.drawable.single_tick));
                        }
                    } else if (objSync instanceof java.util.Date) {
                        ARNLog.e(TAG, "K AD instance of date ... needs to handle it ");
                    } else {
                        if (objSync instanceof com.google.firebase.Timestamp) {
                            ARNLog.e(TAG, "K AD instance of obj... com.google.firebase.Timestamp");
                            try {
                                Date d = ((com.google.firebase.Timestamp) objSync).toDate();
                                ARNLog.e(TAG, "K AD instanceof else d: " + d);

                                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS");
                                String strDate = dateFormat.format(d);
                                ARNLog.e(TAG, "K AD instanceof else strDate: " + strDate);

                                Date date = dateFormat.parse(strDate);
                                TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_studio);

                                if (date != null) {
                                    seenTime.setText(formatDate(date) + ", " + formatTime(date));
                                    seenTime.setVisibility(View.VISIBLE);
                                    ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 15");
                                } else {
                                    seenTime.setVisibility(View.GONE);
                                }
                            } catch (Exception r) {
                                r.printStackTrace();
                                ARNLog.e(TAG, "K AD instanceof else = bad exception : " + r);
                            }

                        } else if (objSync instanceof com.google.gson.internal.LinkedTreeMap) {
                            try {
                                ARNLog.e(TAG, "K AD instance of obj ..  com.google.gson.internal.LinkedTreeMap");
                                LinkedTreeMap<?, ?> object = (LinkedTreeMap<?, ?>) objSync;
                                Map<?, ?> map = (Map<?, ?>) object;

                                Double seconds = null, nanoseconds = null;
                                for (Map.Entry<?, ?> entry : map.entrySet()) {
                                    ARNLog.e(TAG, "K mapSync : key =  " + entry.getKey() + " , value = " + entry.getValue());
                                    switch ((String) entry.getKey()) {
                                        case "nanoseconds":
                                            nanoseconds = (Double) entry.getValue();
                                            break;
                                        case "seconds":
                                            seconds = (Double) entry.getValue();
                                            break;
                                    }
                                }

                                long l = seconds.longValue();
                                java.util.Date d = new Date(l * 1000);
                                ARNLog.e(TAG, "K mapSync date d : " + d);

                                try {
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss", Locale.US);
                                    Date date = dateFormat.parse(dateFormat.format(d));
                                    ARNLog.e(TAG, "K mapSync date after format d : " + date);
                                    TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_studio);

                                    if (date != null) {
                                        seenTime.setText(formatDate(date) + ", " + formatTime(date));
                                        seenTime.setVisibility(View.VISIBLE);
                                        ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 16");
                                    } else {
                                        seenTime.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ARNLog.e(TAG, "K AD instance of obj exception : " + e);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ARNLog.e(TAG, "K exception in getting sync date :  " + e);
                            }
                        }

                        // As in the image binder, any non-String, non-Date syncAt ends here with
                        // double ticks on the bubble and the studio row, whether or not its time
                        // parsed.
                        if (objSync != null) {
                            ARNLog.e(TAG, "K AD instance of string not empty n null");
                            seenImage.setBackground(activity.getDrawable(R.drawable.double_tick));
                            rootView.findViewById(R.id.iv_seen_studio).setBackground(activity.getDrawable(R.drawable.double_tick));
                        } else {
                            ARNLog.e(TAG, "K AD instance of string  empty / null");
                            rootView.findViewById(R.id.iv_seen_studio).setBackground(activity.getDrawable(R.drawable.single_tick));
                        }

                    }
                } else {
                    TextView seenTime = rootView.findViewById(R.id.tv_time_studio);
                    seenTime.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at  loadImageUI : " + e);
            }
        } else {
            seenImage.setBackground(activity.getDrawable(R.drawable.ic_clock));
            rootView.findViewById(R.id.iv_seen_delivered).setBackground(activity.getDrawable(R.drawable.ic_clock));
        }


        try {
            if (message != null) {
                Object obj = message.getCreatedOn();
                if (obj != null) {
                    if (obj instanceof Date) {
                        ARNLog.e(TAG, "K created on is instance of Date");
                        TextView seenTime = rootView.findViewById(R.id.tv_time_delivered);
                        Date date = (Date) obj;
                        if (date != null) {
                            dateOnTop.setText(formatDate(date));
                            timeOfMessage.setText(formatTime(date));
                            seenTime.setText(formatDate(date) + ", " + formatTime(date));
                            seenTime.setVisibility(View.VISIBLE);
                            ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 1");
                        } else {
                            seenTime.setVisibility(View.GONE);
                        }

                    } else if (obj instanceof String) {
                        ARNLog.e(TAG, "K created on is instance of String");
                        String createdOnDate = (String) message.getCreatedOn();
                        ARNLog.e(TAG, "K date got at sync created on : " + createdOnDate);

                        SimpleDateFormat formatter;
                        // Same AM/PM pattern choice as in bindOutgoingImage. The same four
                        // substrings are searched, so lowercase and uppercase markers both select
                        // the 12-hour pattern.
                        if (createdOnDate.contains("PM") || createdOnDate.contains("AM") || createdOnDate.contains("pm") || createdOnDate.contains("am")) {
                            formatter = new SimpleDateFormat("MMM dd',' yyyy hh:mm:ss aaa", Locale.US);
                        } else {
                            formatter = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS", Locale.US);
                        }

                        ARNLog.e(TAG, "K date new  = " + formatter);
                        Date date = formatter.parse(createdOnDate);
                        ARNLog.e(TAG, "K date new  d = " + date);

                        TextView seenTime = rootView.findViewById(R.id.tv_time_delivered);
                        if (date != null) {
                            dateOnTop.setText(formatDate(date));
                            timeOfMessage.setText(formatTime(date));
                            seenTime.setText(formatDate(date) + ", " + formatTime(date));
                            seenTime.setVisibility(View.VISIBLE);
                            ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 17");
                        } else {
                            seenTime.setVisibility(View.GONE);
                        }
                    } else {
                        if (obj instanceof com.google.firebase.Timestamp) {
                            ARNLog.e(TAG, "K AD instance of obj... com.google.firebase.Timestamp");
                            try {
                                Date d = ((com.google.firebase.Timestamp) obj).toDate();
                                ARNLog.e(TAG, "K AD instanceof else d: " + d);

                                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS");
                                String strDate = dateFormat.format(d);
                                ARNLog.e(TAG, "K AD instanceof else strDate: " + strDate);

                                Date date = dateFormat.parse(strDate);
                                TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_delivered);
                                if (date != null) {
                                    dateOnTop.setText(formatDate(date));
                                    timeOfMessage.setText(formatTime(date));
                                    seenTime.setText(formatDate(date) + ", " + formatTime(date));
                                    seenTime.setVisibility(View.VISIBLE);
                                    ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 18");
                                } else {
                                    seenTime.setVisibility(View.GONE);
                                }
                            } catch (Exception r) {
                                ARNLog.e(TAG, "K AD instanceof else = bad exception : " + r);
                            }

                        } else if (obj instanceof com.google.gson.internal.LinkedTreeMap) {
                            try {
                                ARNLog.e(TAG, "K created on instance of obj .. com.google.gson.internal.LinkedTreeMap");
                                LinkedTreeMap<?, ?> object = (LinkedTreeMap<?, ?>) obj;
                                Map<?, ?> map = (Map<?, ?>) object;

                                Double seconds = null, nanoseconds = null;
                                for (Map.Entry<?, ?> entry : map.entrySet()) {
                                    ARNLog.e(TAG, "K created mapSync : key =  " + entry.getKey() + " , value = " + entry.getValue());
                                    switch ((String) entry.getKey()) {
                                        case "nanoseconds":
                                            nanoseconds = (Double) entry.getValue();
                                            break;
                                        case "seconds":
                                            seconds = (Double) entry.getValue();
                                            break;
                                    }
                                }

                                long l = seconds.longValue();
                                java.util.Date d = new Date(l * 1000);
                                ARNLog.e(TAG, "K created mapSync date d : " + d);

                                try {
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss", Locale.US);
                                    Date date = dateFormat.parse(dateFormat.format(d));
                                    ARNLog.e(TAG, "K created mapSync date after format d : " + date);

                                    TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_delivered);

                                    if (date != null) {
                                        dateOnTop.setText(formatDate(date));
                                        timeOfMessage.setText(formatTime(date));
                                        seenTime.setText(formatDate(date) + ", " + formatTime(date));
                                        seenTime.setVisibility(View.VISIBLE);
                                        ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 2");
                                    } else {
                                        seenTime.setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ARNLog.e(TAG, "K created  instance of obj exception : " + e);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ARNLog.e(TAG, "K exception in getting sync date :  " + e);
                            }
                        }

                        if (obj != null) {
                            ARNLog.e(TAG, "K AD instance of obj not null ");
                            rootView.findViewById(R.id.iv_seen_delivered).setBackground(activity.getDrawable(R.drawable.double_tick));
                        } else {
                            rootView.findViewById(R.id.iv_seen_delivered).setBackground(activity.getDrawable(R.drawable.single_tick));
                        }
                    }

                } else {
                    ARNLog.e(TAG, "K created on is null");
                    TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_delivered);

                    seenTime.setVisibility(View.GONE);
                }
            } else {
                ARNLog.e(TAG, "K created on this message is null ");
                TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_delivered);

                seenTime.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            ARNLog.e(TAG, "K date exception e: " + e);
        }
    }

    /**
     * Fills an outgoing video bubble: caption, sync ticks, createdOn labels, then the thumbnail
     * and play button. It writes the bubble time to dateSent2 and the tick to seenImage2, ids that
     * differ from the other two bubble layouts. A String syncAt is judged by emptiness alone, as
     * in bindOutgoingText.
     */
    private void bindOutgoingVideo(View view) {
        TextView messageText = view.findViewById(R.id.outgoingVideoLabel);
        TextView dateOnTop = view.findViewById(R.id.dateTxt);
        TextView timeOfMessage = view.findViewById(R.id.dateSent2);
        ImageView imageThumbnail = view.findViewById(R.id.outgoingVideoImage);
        RelativeLayout parentRl = view.findViewById(R.id.rl_parent_outgoing_video);

        ImageButton playButton = view.findViewById(R.id.playMessageButton);
        ImageView seenImage = (ImageView) view.findViewById(R.id.seenImage2);

        dateOnTop.setTextColor(Color.parseColor(textColorHex));

        if (!TextUtils.isEmpty(message.getMsgText())) {
            messageText.setText(message.getMsgText());
            messageText.setTextColor(activity.getResources().getColor(R.color.black));
            messageText.setVisibility(View.VISIBLE);
        } else {
            messageText.setVisibility(View.GONE);
        }

        Object objSync = message.getSyncAt();
        ARNLog.e(TAG, "K AD objSync : " + objSync);

        // Same tick rule as the other binders: clock without a document id, single tick with one,
        // and double tick once syncAt is present.
        if (!TextUtils.isEmpty(message.getMessageDocId())) {
            seenImage.setBackground(activity.getDrawable(R.drawable.single_tick));
            rootView.findViewById(R.id.iv_seen_delivered).setBackground(activity.getDrawable(R.drawable.single_tick));
            try {
                if (objSync != null) {

                    if (objSync instanceof String) {
                        ARNLog.e(TAG, "K AD instance of string ");
                        if (!TextUtils.isEmpty((String) message.getSyncAt())) {
                            ARNLog.e(TAG, "K AD instance of string not empty n null");
                            seenImage.setBackground(activity.getDrawable(R.drawable.double_tick));
                            rootView.findViewById(R.id.iv_seen_studio).setBackground(activity.getDrawable(R.drawable.double_tick));
                        } else {
                            rootView.findViewById(R.id.iv_seen_studio).setBackground(activity.getDrawable(R.drawable.single_tick));
                        }
                    } else if (objSync instanceof java.util.Date) {
                        ARNLog.e(TAG, "K AD instance of date ... needs to handle it ");
                    } else {
                        ARNLog.e(TAG, "K AD instance of obj ..  needs to handle it ");

                        if (objSync instanceof com.google.firebase.Timestamp) {
                            ARNLog.e(TAG, "K AD instance of else = com.google.firebase.Timestamp");
                            try {
                                Date d = ((com.google.firebase.Timestamp) objSync).toDate();
                                ARNLog.e(TAG, "K AD instanceof else d: " + d);

                                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS");
                                String strDate = dateFormat.format(d);
                                ARNLog.e(TAG, "K AD instanceof else strDate: " + strDate);

                                Date date = dateFormat.parse(strDate);

                                TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_studio);

                                if (date != null) {
                                    seenTime.setText(formatDate(date) + ", " + formatTime(date));
                                    seenTime.setVisibility(View.VISIBLE);
                                    ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 3");
                                } else {
                                    seenTime.setVisibility(View.GONE);
                                }
                            } catch (Exception r) {
                                r.printStackTrace();
                                ARNLog.e(TAG, "K AD instanceof else = bad exception : " + r);
                            }

                        } else if (objSync instanceof com.google.gson.internal.LinkedTreeMap) {
                            try {
                                ARNLog.e(TAG, "K AD instance of obj ..  needs to handle it ");
                                LinkedTreeMap<?, ?> object = (LinkedTreeMap<?, ?>) objSync;
                                Map<?, ?> map = (Map<?, ?>) object;

                                Double seconds = null, nanoseconds = null;
                                for (Map.Entry<?, ?> entry : map.entrySet()) {
                                    ARNLog.e(TAG, "K mapSync : key =  " + entry.getKey() + " , value = " + entry.getValue());
                                    switch ((String) entry.getKey()) {
                                        case "nanoseconds":
                                            nanoseconds = (Double) entry.getValue();
                                            break;
                                        case "seconds":
                                            seconds = (Double) entry.getValue();
                                            break;
                                    }
                                }

                                long l = seconds.longValue();
                                java.util.Date d = new Date(l * 1000);
                                ARNLog.e(TAG, "K mapSync date d : " + d);

                                try {
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss", Locale.US);
                                    Date date = dateFormat.parse(dateFormat.format(d));
                                    ARNLog.e(TAG, "K mapSync date after format d : " + date);

                                    TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_studio);
                                    if (date != null) {
                                        seenTime.setText(formatDate(date) + ", " + formatTime(date));
                                        seenTime.setVisibility(View.VISIBLE);
                                        ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 4");
                                    } else {
                                        seenTime.setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ARNLog.e(TAG, "K AD instance of obj exception : " + e);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ARNLog.e(TAG, "K exception in getting sync date :  " + e);
                            }
                        }

                        if (objSync != null) {
                            ARNLog.e(TAG, "K AD instance of obj not null ");
                            seenImage.setBackground(activity.getDrawable(R.drawable.double_tick));
                            rootView.findViewById(R.id.iv_seen_studio).setBackground(activity.getDrawable(R.drawable.double_tick));
                        } else {
                            rootView.findViewById(R.id.iv_seen_studio).setBackground(activity.getDrawable(R.drawable.single_tick));
                        }

                    }

                } else {
                    TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_studio);
                    seenTime.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ARNLog.e(TAG, "K exception at  loadVideoUI : " + e);
            }
        } else {
            seenImage.setBackground(activity.getDrawable(R.drawable.ic_clock));

            rootView.findViewById(R.id.iv_seen_delivered).setBackground(activity.getDrawable(R.drawable.ic_clock));
        }


        try {
            if (message != null) {
                Object obj = message.getCreatedOn();
                if (obj != null) {
                    if (obj instanceof Date) {
                        ARNLog.e(TAG, "K created on is instance of Date");
                        TextView seenTime = rootView.findViewById(R.id.tv_time_delivered);
                        Date date = (Date) obj;
                        if (date != null) {
                            dateOnTop.setText(formatDate(date));
                            timeOfMessage.setText(formatTime(date));
                            seenTime.setText(formatDate(date) + ", " + formatTime(date));
                            seenTime.setVisibility(View.VISIBLE);
                            ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 5");
                        } else {
                            seenTime.setVisibility(View.GONE);
                        }

                    } else if (obj instanceof String) {
                        ARNLog.e(TAG, "K created on is instance of String");
                        String createdOnDate = (String) message.getCreatedOn();
                        ARNLog.e(TAG, "K date got at sync created on : " + createdOnDate);

                        SimpleDateFormat formatter;
                        if (createdOnDate.contains("PM") || createdOnDate.contains("AM") || createdOnDate.contains("pm") || createdOnDate.contains("am")) {
                            formatter = new SimpleDateFormat("MMM dd',' yyyy hh:mm:ss aaa", Locale.US);
                        } else {
                            formatter = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS", Locale.US);
                        }

                        ARNLog.e(TAG, "K date new  = " + formatter);
                        Date date = formatter.parse(createdOnDate);
                        ARNLog.e(TAG, "K date new  d = " + date);

                        TextView seenTime = rootView.findViewById(R.id.tv_time_delivered);
                        if (date != null) {
                            dateOnTop.setText(formatDate(date));
                            timeOfMessage.setText(formatTime(date));
                            seenTime.setText(formatDate(date) + ", " + formatTime(date));
                            seenTime.setVisibility(View.VISIBLE);
                            ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 6");
                        } else {
                            seenTime.setVisibility(View.GONE);
                        }
                    } else {
                        if (obj instanceof com.google.firebase.Timestamp) {
                            ARNLog.e(TAG, "K AD instance of obj... com.google.firebase.Timestamp");
                            try {
                                Date d = ((com.google.firebase.Timestamp) obj).toDate();
                                ARNLog.e(TAG, "K AD instanceof else d: " + d);

                                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd',' yyyy HH:mm:SS");
                                String strDate = dateFormat.format(d);
                                ARNLog.e(TAG, "K AD instanceof else strDate: " + strDate);

                                Date date = dateFormat.parse(strDate);
                                TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_delivered);
                                if (date != null) {
                                    dateOnTop.setText(formatDate(date));
                                    timeOfMessage.setText(formatTime(date));
                                    seenTime.setText(formatDate(date) + ", " + formatTime(date));
                                    seenTime.setVisibility(View.VISIBLE);
                                    ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 7");
                                } else {
                                    seenTime.setVisibility(View.GONE);
                                }
                            } catch (Exception r) {
                                r.printStackTrace();
                                ARNLog.e(TAG, "K AD instanceof else = bad exception : " + r);
                            }

                        } else if (obj instanceof com.google.gson.internal.LinkedTreeMap) {
                            try {
                                ARNLog.e(TAG, "K created on instance of obj ..  needs to handle it ");
                                LinkedTreeMap<?, ?> object = (LinkedTreeMap<?, ?>) obj;
                                Map<?, ?> map = (Map<?, ?>) object;

                                Double seconds = null, nanoseconds = null;
                                for (Map.Entry<?, ?> entry : map.entrySet()) {
                                    ARNLog.e(TAG, "K created mapSync : key =  " + entry.getKey() + " , value = " + entry.getValue());
                                    switch ((String) entry.getKey()) {
                                        case "nanoseconds":
                                            nanoseconds = (Double) entry.getValue();
                                            break;
                                        case "seconds":
                                            seconds = (Double) entry.getValue();
                                            break;
                                    }
                                }

                                long l = seconds.longValue();
                                java.util.Date d = new Date(l * 1000);
                                ARNLog.e(TAG, "K created mapSync date d : " + d);

                                try {
                                    SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd',' yyyy HH:mm:ss", Locale.US);
                                    Date date = dateFormat.parse(dateFormat.format(d));
                                    ARNLog.e(TAG, "K created mapSync date after format d : " + date);

                                    TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_delivered);

                                    if (date != null) {
                                        dateOnTop.setText(formatDate(date));
                                        timeOfMessage.setText(formatTime(date));
                                        seenTime.setText(formatDate(date) + ", " + formatTime(date));
                                        seenTime.setVisibility(View.VISIBLE);
                                        ARNLog.e(TAG, "K AD instance of obj ..  d tv visible 8");
                                    } else {
                                        seenTime.setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ARNLog.e(TAG, "K created  instance of obj exception : " + e);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ARNLog.e(TAG, "K exception in getting sync date :  " + e);
                            }
                        }

                        if (obj != null) {
                            ARNLog.e(TAG, "K AD instance of obj not null ");
                            rootView.findViewById(R.id.iv_seen_delivered).setBackground(activity.getDrawable(R.drawable.double_tick));
                        } else {
                            rootView.findViewById(R.id.iv_seen_delivered).setBackground(activity.getDrawable(R.drawable.single_tick));
                        }
                    }

                } else {
                    ARNLog.e(TAG, "K created on is null");
                    TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_delivered);

                    seenTime.setVisibility(View.GONE);
                }
            } else {
                ARNLog.e(TAG, "K created on this message is null ");
                TextView seenTime = (TextView) rootView.findViewById(R.id.tv_time_delivered);

                seenTime.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K date exception e: " + e);
        }

        // A tap on the thumbnail opens the video preview rather than the image preview. As in
        // bindOutgoingImage, a null URL throws here.
        if (!message.getThumbnailUrl().equals("")) {
            Glide.with(activity).load(message.getThumbnailUrl()).into(imageThumbnail);
            imageThumbnail.setOnClickListener(v -> {
                openVideoPreview(v);
            });
        }

        // View.findViewById returns the view itself when its own id matches, so this is the play
        // button found above. Its click opens the video preview with the media URL.
        ImageButton button = playButton.findViewById(R.id.playMessageButton);
        button.setOnClickListener(v -> {
            playVideoMessage(v);
        });
    }

    /**
     * Builds the screen's colors from the station attributes, each stored as "r,g,b" text. The two
     * gradient colors become the chat background. The icon color tints the heading, the back
     * button and, through textColorHex, each bubble's date label. A parse failure throws to
     * onCreateView's catch, which then skips inflateMessageView, so no bubble appears.
     */
    private void applyStationColors() {
        chatParent = (LinearLayout) rootView.findViewById(R.id.ll_chat_parent);
        sectionHeading = (TextView) rootView.findViewById(R.id.tv_section_heading);


        // getStationAttributes and each color field read here must be non-null; a null field makes
        // split throw NullPointerException, which onCreateView catches.
        String stationDarkBgColor = radio.getStationAttributes().getDarkBgColor();
        String lightBgColor = radio.getStationAttributes().getLightBgColor();
        String stationComponentColor = radio.getStationAttributes().getSmallPlayerTxtColor();

        String[] componentColorRgb = stationComponentColor.split(",");

        // Each value must be numbers separated by commas with no spaces. " 128" makes
        // Integer.parseInt throw NumberFormatException, and fewer than three parts throws
        // ArrayIndexOutOfBoundsException.
        String[] stationDarkColorRgb = stationDarkBgColor.split(",");
        // "%02x" writes each channel as two lowercase hex digits: "255,128,0" becomes "#ff8000",
        // and "0,0,9" becomes "#000009".
        String parsedColorDark = String.format("#%02x%02x%02x", Integer.parseInt(stationDarkColorRgb[0]), Integer.parseInt(stationDarkColorRgb[1]), Integer.parseInt(stationDarkColorRgb[2]));

        String[] lightBgColorRgb = lightBgColor.split(",");
        String parsedColorLight = String.format("#%02x%02x%02x", Integer.parseInt(lightBgColorRgb[0]), Integer.parseInt(lightBgColorRgb[1]), Integer.parseInt(lightBgColorRgb[2]));

        String stationGradientTop = radio.getStationAttributes().getMsgBgColorTop();
        String stationGradientBottom = radio.getStationAttributes().getMsgBgColorBottom();
        String stationChatTextColor = radio.getStationAttributes().getMsgDateTextColor();
        String stationChatIconColor = radio.getStationAttributes().getMsgTxtIconColorTop();
        String stationChatMsgBg = radio.getStationAttributes().getMsgInputTextBarBgColor();
        String stationChatMsgText = radio.getStationAttributes().getMsgInputTextBarColor();

        String[] gradientRgbTop = stationGradientTop.split(",");
        String[] gradientRgbBottom = stationGradientBottom.split(",");
        String[] gradientTextColorRgb = stationChatTextColor.split(",");
        String[] gradientIconColorRgb = stationChatIconColor.split(",");
        String[] msgBgColorRgb = stationChatMsgBg.split(",");
        String[] msgTextColorRgb = stationChatMsgText.split(",");


        String parsedGradientTop = String.format("#%02x%02x%02x", Integer.parseInt(gradientRgbTop[0]), Integer.parseInt(gradientRgbTop[1]), Integer.parseInt(gradientRgbTop[2]));
        String parsedGradientBottom = String.format("#%02x%02x%02x", Integer.parseInt(gradientRgbBottom[0]), Integer.parseInt(gradientRgbBottom[1]), Integer.parseInt(gradientRgbBottom[2]));
        String parsedGradientTextColor = String.format("#%02x%02x%02x", Integer.parseInt(gradientTextColorRgb[0]), Integer.parseInt(gradientTextColorRgb[1]), Integer.parseInt(gradientTextColorRgb[2]));

        String parsedGradientIconColor = String.format("#%02x%02x%02x", Integer.parseInt(gradientIconColorRgb[0]), Integer.parseInt(gradientIconColorRgb[1]), Integer.parseInt(gradientIconColorRgb[2]));

        String parsedMsgBgColor = String.format("#%02x%02x%02x", Integer.parseInt(msgBgColorRgb[0]), Integer.parseInt(msgBgColorRgb[1]), Integer.parseInt(msgBgColorRgb[2]));
        String parsedMsgTextColor = String.format("#%02x%02x%02x", Integer.parseInt(msgTextColorRgb[0]), Integer.parseInt(msgTextColorRgb[1]), Integer.parseInt(msgTextColorRgb[2]));

        // Color.parseColor accepts "#rrggbb" and throws IllegalArgumentException on the
        // seven-digit string a channel above 255 produces; "256,0,0" gives "#1000000".
        int gradientBottom = Color.parseColor(parsedGradientBottom);
        int gradientTop = Color.parseColor(parsedGradientTop);

        // TOP_BOTTOM puts the first array color at the top edge, so the top attribute sits above
        // and the bottom attribute below.
        GradientDrawable gradientDrawableBg = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, new int[]{gradientTop, gradientBottom});
        // A zero radius keeps the background square-cornered.
        gradientDrawableBg.setCornerRadius(0f);

        chatParent.setBackground(gradientDrawableBg);
        sectionHeading.setTextColor(Color.parseColor(parsedGradientIconColor));
        // backButton has to be assigned before this call. onCreateView does that just before
        // calling applyStationColors, and swapping those steps would throw here.
        backButton.setColorFilter(Color.parseColor(parsedGradientIconColor));

        // Stored for the bind methods, which run after this in onCreateView and again in
        // updateStudio.
        textColorHex = parsedGradientIconColor;
    }

    /**
     * Returns DateTimeUtil.date2DayTime's text when it is non-empty. Otherwise it returns the full
     * month name, two-digit day and four-digit year in the device locale. Used for the date above
     * each bubble and as the first half of both status labels.
     */
    private String formatDate(Date date) {
        ARNLog.e(TAG, "K date came is : " + date);
        String today = DateTimeUtil.date2DayTime(date);
        if (!TextUtils.isEmpty(today)) return today;
        SimpleDateFormat format = new SimpleDateFormat("MMMM dd, yyyy");
        String strDate = format.format(date);
        ARNLog.e(TAG, "K date came for date is : " + strDate);
        return strDate;
    }

    /**
     * Twelve-hour time with a marker, in the device locale. Some locales write the marker as
     * "a.m." or "p.m.", so "03:07 p.m." becomes "03:07 PM"; other marker spellings pass through
     * unchanged.
     */
    private String formatTime(Date date) {
        String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date).replace("a.m.", "AM").replace("p.m.", "PM");
        ARNLog.e(TAG, "K time is : " + time);
        return time;
    }

    /**
     * onCreateView reads both argument keys back. Creating the fragment without this factory
     * leaves getArguments null, which the try in onCreateView catches, leaving an unbound layout.
     */
    public static ChatMessageSyncStateFragment newInstance(ChatMessageContent messageSelected, Radio radioSelected) {
        Bundle bundle = new Bundle();
        // Both objects travel as JSON strings in the arguments bundle. onCreateView parses them
        // back with Gson, so any Timestamp field comes back as a map of seconds and nanoseconds
        // rather than a Timestamp, and a Date as text in the form the bind methods parse.
        bundle.putString("messageSelected", JsonUtil.toChatJson((messageSelected)));
        // The key "messageSelectedOfRadio" carries the station, not a message, and onCreateView
        // reads it under the same name.
        bundle.putString("messageSelectedOfRadio", JsonUtil.toJson((radioSelected)));
        ChatMessageSyncStateFragment fragment = new ChatMessageSyncStateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Captures the host only when it is a BaseActivity. The MainActivity casts elsewhere in
        // this class use getActivity instead.
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
    }

    /**
     * If AppConst.currentRadio is set, asks MainActivity to add the chat fragment for it with
     * "frmSync" and returns true, consuming the back press. A null current radio returns false, so
     * normal back handling runs. Any exception, such as a host that is not a MainActivity, is
     * logged and also returns false.
     */
    @Override
    public boolean onBackPressed() {
        try {
            ARNLog.e(TAG, "KBC on back called ");
            if (AppConst.currentRadio != null) {
                ((MainActivity) getActivity()).addChatFragment(AppConst.currentRadio, "frmSync");
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception is at: " + e);

        }
        return false;
    }

    @Override
    public int getBackPriority() {
        return 0;
    }

    /**
     * Only the back button is registered with this listener. It hands off to the activity's back
     * handling instead of navigating here.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back_chat) {
            ARNLog.e(TAG, "KK back from chat sync state ");
            activity.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order matters: message and station are parsed, the back button is found, colors are
     * applied, and only then is the bubble inflated. applyStationColors needs backButton, and the
     * binders need textColorHex. One try covers every step, so the first exception skips the rest,
     * including hiding the bottom navigation, and the layout is returned as far as it got.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_chat_sync_state, container, false);

        try {

            String jsonChat = getArguments().getString("messageSelected");
            // Fields declared as Object come back as the types Gson picks for untyped JSON, such
            // as String, Double or LinkedTreeMap. That is what the instanceof chains in the
            // binders test for.
            message = new Gson().fromJson(jsonChat, ChatMessageContent.class);
            ARNLog.e(TAG, "K  thisMessage string : " + jsonChat + " & obj : " + message);

            String jsonRadio = getArguments().getString("messageSelectedOfRadio");
            // Gson fills Radio the same way, and its station attributes must hold the color
            // strings that applyStationColors splits.
            radio = new Gson().fromJson(jsonRadio, Radio.class);
            ARNLog.e(TAG, "K  thisRadio string : " + jsonRadio + " & obj : " + radio);

            backButton = rootView.findViewById(R.id.btn_back_chat);
            backButton.setOnClickListener(this);


            applyStationColors();
            inflateMessageView();
            ((MainActivity) getActivity()).hideNBV();

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at : " + e);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Hides the bottom player while this screen is started. onStop shows it again, so the two
     * calls pair across each start and stop cycle.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            ((MainActivity) getActivity()).hideBottomPlayer();
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at onStart : " + e);
        }
    }

    /**
     * Counterpart of onStart. A host that is not a MainActivity throws ClassCastException, which
     * is caught and logged.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            ARNLog.e(TAG, "K onStop");
            ((MainActivity) getActivity()).showBottomPlayer();

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    public void updateDelivered() {
        ARNLog.e(TAG, "K update delivered  ui ");
    }

    /**
     * Reloads the message after a studio sync update. It asks MainActivity for the last messages
     * stored for the user's chat station, takes the one whose UUID matches and rebuilds the
     * bubble. When no stored message matches, the current message is kept and still re-inflated.
     */
    public void updateStudio() {
        try {
            ARNLog.e(TAG, "K called update studio  ui ");

            // The list comes from MainActivity's stored messages keyed by the user's chat station
            // slug; a null list throws at size() and is caught below.
            List<ChatMessageContent> cmsList = ((MainActivity) getActivity()).getLastNMessagesFromSP(((MainActivity) getActivity()).getUserChatStationSlugIdFromSP());

            // UUIDs are compared ignoring case, and the first match wins. A stored message with a
            // null UUID throws NullPointerException, which the catch logs, skipping re-inflation.
            // A null UUID on the current message never matches.
            for (int i = 0; i < cmsList.size(); i++) {
                if (cmsList.get(i).getUUID().equalsIgnoreCase(message.getUUID())) {
                    ARNLog.e(TAG, "KK update this item to old n reload ");
                    message = cmsList.get(i);
                    break;
                }
            }

            // This re-inflates from the refreshed message, replacing the view in
            // messageContainer.
            inflateMessageView();

        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K exception at Line Number : " + AppConst.getLineNumber() + " exception is: " + e);
        }
    }


}
