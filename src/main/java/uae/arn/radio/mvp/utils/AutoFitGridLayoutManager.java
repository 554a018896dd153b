package uae.arn.radio.mvp.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Auto fit GridLayoutManager that automatically changes the number of columns based on the width/height and the given columnWidth.
 */
public class AutoFitGridLayoutManager extends GridLayoutManager {
    private int columnWidth;
    private boolean autoFitPending = true;


    /**
     * Default constructor for AutoFitGridLayoutManager
     *
     * @param context     context to access resources
     * @param columnWidth Column width that contents in recyclerview will fit.
     */
    public AutoFitGridLayoutManager(Context context, int columnWidth) {
        super(context, 1);

        setColumnWidth(columnWidth);
    }

    /**
     * Called By RecyclerView to layout its views.
     *
     * @param recycler info needed for recycling.
     * @param state    info needed for layouting views.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recomputes only after the column width changes, so a later size change with the same
        // width keeps the old span count.
        if (autoFitPending && columnWidth > 0) {
            int span;

            if (getOrientation() == VERTICAL) {
                // The span counts along the scroll cross-axis, with padding removed.
                span = getWidth() - getPaddingRight() - getPaddingLeft();
            } else {
                span = getHeight() - getPaddingTop() - getPaddingBottom();
            }

            // Integer division: 1000 px / 300 px gives 3 columns.
            span /= columnWidth;

            // Never drops below one column, even when the space is narrower than one column width.
            setSpanCount(Math.max(1, span));
            autoFitPending = false;
        }

        super.onLayoutChildren(recycler, state);
    }


    /**
     * ColumnWidth setter wouldn't do anything if not necessary. See {@link #autoFitPending} in detail.
     *
     * @param columnWidth Column width that contents in recyclerview will fit.
     */
    public void setColumnWidth(int columnWidth) {
        // Widths of zero or less are ignored, and an unchanged width doesn't trigger a relayout.
        if (columnWidth > 0 && columnWidth != this.columnWidth) {
            this.columnWidth = columnWidth;

            // a hint that it needs to "auto fit"
            // and needs to invalidate the calculation input
            autoFitPending = true;
        }
    }
}
