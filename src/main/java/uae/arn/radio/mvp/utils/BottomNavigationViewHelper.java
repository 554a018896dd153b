package uae.arn.radio.mvp.utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

/**
 * Bottom navigation set up so that items neither shift nor hide their labels when selected.
 */
public class BottomNavigationViewHelper {

    public static void removeShiftMode(BottomNavigationView view) {
        // Every item shows its label, not only the selected one.
        view.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        // Stops items sliding sideways on selection when their combined widths fill the bar.
        view.setItemHorizontalTranslationEnabled(false);
    }
}
