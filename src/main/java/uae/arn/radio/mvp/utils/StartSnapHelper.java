/*
 * Makes a RecyclerView snap so the chosen item lines up with the start edge of the list, instead
 * of the center used by LinearSnapHelper. findSnapView picks which child to snap to.
 * calculateDistanceToFinalSnap then gives the x and y scroll that brings that child's start to the
 * padded start edge. The horizontal and vertical OrientationHelpers are built lazily and cached
 * per instance. Only LinearLayoutManager gets the start-edge choice; other layout managers fall
 * back to the parent's behaviour.
 */
package uae.arn.radio.mvp.utils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StartSnapHelper extends LinearSnapHelper {

    /**
     * Each helper is built from the first layout manager it is requested for and then reused, so
     * an instance stays tied to that layout manager.
     */
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;

    private OrientationHelper getHorizontalHelper(
            @NonNull RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper
                    .createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
    }

    /**
     * Each axis gets the start offset only if the layout manager scrolls that way, else 0.
     * Example: a child with decorated start 40 px and 16 px start padding gives 24, a forward
     * scroll of 24 px. A child partly past the start edge gives a negative value and scrolls back.
     */
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {

        // A LinearLayoutManager that scrolls horizontally is measured on the x axis; any other
        // LinearLayoutManager is measured on the y axis.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return findSnapViewByHelper(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return findSnapViewByHelper(layoutManager, getVerticalHelper(layoutManager));
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    /**
     * Decorated start includes item decorations and margins, and getStartAfterPadding is the
     * list's start padding, so 0 means the child already sits at the start.
     */
    private int distanceToStart(View targetView, OrientationHelper helper) {
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    private View findSnapViewByHelper(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {

        try {
            if (layoutManager instanceof LinearLayoutManager) {
                int firstChild = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

                boolean isLastItem = ((LinearLayoutManager) layoutManager)
                        .findLastCompletelyVisibleItemPosition()
                        == layoutManager.getItemCount() - 1;

                // No snap happens when nothing is visible or when the last item is fully visible.
                // A fling that reaches the end of the list therefore stays there instead of
                // pulling back to align the first item.
                if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
                    return null;
                }

                View child = layoutManager.findViewByPosition(firstChild);

                // The first visible child is kept if at least half of it is still on screen. For a
                // 200 px item, a decorated end at 120 keeps it (120 ≥ 100), while an end at 80
                // moves on to the next position. The end > 0 test rejects a child that has
                // scrolled fully past the start.
                if (helper.getDecoratedEnd(child)
                        >= helper.getDecoratedMeasurement(child) / 2 && helper.getDecoratedEnd(child) > 0) {
                    return child;
                } else {


                    // we can check if we are currently on last item.
                    if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        return null;
                    }

                    return layoutManager.findViewByPosition(firstChild + 1);
                }


            } else {
                return super.findSnapView(layoutManager);
            }
        } catch (Exception exp) {
            // Any exception is printed and becomes a null result, meaning no snap for this pass.
            exp.printStackTrace();
        }
        return null;
    }
}
