/*
 * Four callbacks, one each for the trending, news, recommended and radio sections, each passing
 * whether that section is now selected.
 */
package uae.arn.radio.mvp.arnplay.ui.interfaces;

public interface IFragmentCallbackListener {

    void onCallBackTrendingSelected(boolean isSelected);

    void onCallBackNewsSelected(boolean isSelected);

    void onCallBackRecommendedSelected(boolean isSelected);

    void onCallBackRadioSelected(boolean isSelected);
}
