/*
 * Displays one stored notification in a WebView. `onCreate` reads the `content_id` extra, asks
 * `NotificationModelContent` to load that row, and observes `viewModel.message`. Each emitted
 * message runs `showMessage`, which binds the call-to-action button, builds an HTML page from the
 * message fields and loads it. Because the view model's LiveData drives rendering, the page is
 * rebuilt whenever a new value arrives.
 */
package uae.arn.radio.mvp.v2.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import uae.arn.radio.R;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.v2.models.NotificationModelContent;
import uae.arn.radio.mvp.v2.persistent.NotificationMessage;

public class NotificationViewContent extends AppCompatActivity {

    private static final String logTag = NotificationViewContent.class.getSimpleName();
    /**
     * Serves both as the prefix for the font URLs in the page CSS and as the WebView base URL, so
     * relative links in the content resolve against it.
     */
    public static String fontBaseUrl = "https://media.example/";

    WebView webView;
    Button btnCallToAction;

    private NotificationModelContent viewModel;

    /**
     * `String.valueOf` turns null into the text "null" before escaping. Escaping means a title
     * such as `a<b` renders literally as `a&lt;b` rather than as markup.
     */
    private static String htmlText(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    private void showMessage(NotificationMessage message) {
        String isRtl;
        btnCallToAction.setText(message.getBtnLabel());
        btnCallToAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a string that `URLUtil` accepts as valid starts an `ACTION_VIEW` intent;
                // for any other value the tap does nothing.
                if (URLUtil.isValidUrl(message.getBtnUrl())) {
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(message.getBtnUrl()));
                    NotificationViewContent.this.startActivity(intent);
                }
            }
        });

        ARNLog.e(logTag, "content - " + message.getMsgContent());
        // When `isEnglish` is false, the html element gets right-to-left direction and an Arabic
        // language tag; otherwise it gets no attributes.
        if (!message.getIsEnglish()) {
            isRtl = "dir='rtl' lang='ar'";
        } else {
            isRtl = "";
        }

        Date date = null;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // If parsing fails, the exception is only printed, `date` stays null, and the page
            // shows the text "null" in the date position.
            date = simpleDateFormat.parse(message.getCreateAt());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ARNLog.e(logTag, "content rtl - " + isRtl);
        // The image URL and title are entity-escaped. The date is inserted through
        // `Date.toString`, and the message content is inserted as HTML unchanged, so its markup
        // renders as markup.
        String stringBuilder = "<html " + isRtl +
                "><head><meta name='viewport' content='width=device-width, initial-scale=1'><style>    @font-face {        font-family: 'Helvetica 35 Thin';        font-style: normal;        font-weight: normal;        src: local('Helvetica 35 Thin'), url('" + fontBaseUrl + "public/fonts/HelveticaNeue-Thin.woff') format('woff');    } </style><style>    @font-face {        font-family: 'Helvetica Neue Medium';        font-style: normal;        font-weight: normal;        src: local('Helvetica Neue Medium'), url('" + fontBaseUrl + "public/fonts/HelveticaNeueMedium.woff') format('woff');    } </style><style>    body {        font-family:'Helvetica 35 Thin';        font-weight:normal;        color: #fff;    }    .imgSrc {       width: 100%;    }    .title {       margin-top: 5%;       color: #fff;     }</style></head><body>" +
                "    <img class='imgSrc' src='" +
                htmlText(message.getImage()) +
                "' />" +
                "    <div class='title'>" +
                htmlText(message.getTitle()) +
                "</div>    <div>" +
                date +
                "</div>    <div>" +
                message.getMsgContent() +
                "</div></body></html>";

        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(false);
        webView.loadDataWithBaseURL(fontBaseUrl, stringBuilder, "text/html; charset=utf-8", "UTF-8", null);
        webView.setBackgroundColor(-16777216);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_view_content);
        // `getIntExtra` returns 0 when the extra is absent.
        int intExtra = getIntent().getIntExtra("content_id", 0);
        ARNLog.e(logTag, "GET INFO FROM ROOM DATA id " + intExtra);

        this.webView = (WebView) findViewById(R.id.notificationContentWebView);
        this.btnCallToAction = (Button) findViewById(R.id.notificationBtnCallToAction);

        this.viewModel = ViewModelProviders.of(this).get(NotificationModelContent.class);
        // With 0 or a negative id, no load is requested here, and the page only fills if the view
        // model already holds a message.
        if (intExtra > 0) {
            ARNLog.e(logTag, "GET INFO FROM ROOM DATA ");
            this.viewModel.getContent(intExtra);
        }

        // The observer is tied to this activity's lifecycle, so it receives updates only while the
        // activity is started and is removed when it is destroyed.
        this.viewModel.message.observe(this, new Observer<NotificationMessage>() {
            @Override
            public void onChanged(NotificationMessage notificationMessage) {
                ARNLog.e(NotificationViewContent.logTag, "notificationMessage - " + notificationMessage);
                NotificationViewContent.this.showMessage(notificationMessage);
            }
        });
    }
}
