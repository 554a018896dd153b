// Stand-in for the unavailable egslava BlurredView library: an ImageView that shows what it is
// given. The app blurs the picture itself (Glide BlurTransformation) before it reaches this view.
package ru.egslava.blurredview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BlurredImageView extends AppCompatImageView {

    public BlurredImageView(Context context) {
        super(context);
    }

    public BlurredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurredImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
