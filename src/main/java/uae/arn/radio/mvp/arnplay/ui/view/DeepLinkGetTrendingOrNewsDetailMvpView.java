package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.deep_link_news_trending.DeepLinkTrendingOrNewsFromResponse;

/**
 * Receives a deep-linked post from DeepLinkGetNewsOrTrendingDetailPresenter, with the post type it was asked for.
 */
public interface DeepLinkGetTrendingOrNewsDetailMvpView {

    void onGetTrendingOrNewsDetailSuccess(String postType, DeepLinkTrendingOrNewsFromResponse response);

    /**
     * From DeepLinkGetNewsOrTrendingDetailPresenter this is always a String: the reason text or an
     * exception message, possibly null.
     */
    void onGetTrendingOrNewsDetailFailure(String postType, Object error);
}
