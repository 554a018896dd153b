/*
 * A compound view that inflates a layout holding a station name label and a station icon into this
 * RelativeLayout. Once inflation finishes, it looks up both child views and pushes the stored name
 * and icon into them, so the setters depend on onFinishInflate having located those views first.
 */
package uae.arn.radio.mvp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import uae.arn.radio.R;

public class ByStationLayout extends RelativeLayout{

    /**
     * Drawable resource id handed to setImageResource on the icon view.
     */
    private int stationIcon;
    private String stationName;
    private TextView stationNameView;
    private ImageView stationIconView;
    private Context context;

    public ByStationLayout(Context context) {
        super(context);
        this.context = context;

        inflateLayout();
    }

    public ByStationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        inflateLayout();
        readStyledAttributes(context, attrs);
    }

    public ByStationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        inflateLayout();
        readStyledAttributes(context, attrs);
    }


    /**
     * Opens the ByStationLayout attribute set; recycle hands the TypedArray back, so any reads
     * must come before it.
     */
    private void readStyledAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ByStationLayout, 0, 0);

        typedArray.recycle();
    }

    private void inflateLayout() {
        // Passing this as the root attaches the inflated children directly under this layout,
        // which is what lets findViewById in onFinishInflate find them.
        inflate(context, R.layout.by_station_layout, this);
    }

    private void setStationIcon(int stationIcon) {
        stationIconView.setImageResource(stationIcon);
    }

    private void setStationName(String stationName) {
        // A null or empty name is shown as an empty string.
        stationNameView.setText(TextUtils.isEmpty(stationName) ? "" : stationName);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views are resolved only here, after the XML children exist; calling either setter
        // before this point would dereference a null view.
        stationNameView = (TextView) findViewById(R.id.station_name);
        stationIconView = (ImageView) findViewById(R.id.station_icon);

        setStationName(stationName);
        setStationIcon(stationIcon);

    }
}
