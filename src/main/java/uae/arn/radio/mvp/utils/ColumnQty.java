package uae.arn.radio.mvp.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 *  how many columns you've got
 */
public class ColumnQty {

    private DisplayMetrics displayMetrics;
    private int itemWidth, remainder;

// pass in the resource id for your list item layout file

    public ColumnQty(Context context, int itemResourceId) {

        View itemView = View.inflate(context, itemResourceId, null);
        // measure(0,0) is unspecified, so itemWidth is the layout's natural width.
        itemView.measure(0, 0);
        itemWidth = itemView.getMeasuredWidth();
        itemView.getMeasuredHeight();

        this.displayMetrics = context.getResources().getDisplayMetrics();

    }

    public int calculateNoOfColumns() {
        int screenWidth = displayMetrics.widthPixels;

        // At least one column, even when the item is wider than the screen or measures to zero width.
        int columns = itemWidth > 0 ? Math.max(1, screenWidth / itemWidth) : 1;

// first check . . .
        remainder = screenWidth - (columns * itemWidth);
        // Drops a column when the per-side gap is under 15 px, but never goes below one column.
        if (columns > 1 && remainder / (columns * 2) < 15) { // 15 = minimum spacing
            columns--;
// second check . . .
            remainder = screenWidth - (columns * itemWidth);
        }
        return columns;
    }

    public int calculateSpacing() {
        // Recomputes the columns so that remainder matches them.
        int columns = calculateNoOfColumns();
        return remainder / (columns * 2);
    }

}
