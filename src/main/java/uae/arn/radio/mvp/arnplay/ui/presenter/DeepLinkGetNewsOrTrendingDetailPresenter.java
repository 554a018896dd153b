/*
 * Fetches one post by type and id for a deep link and passes it to the view. The request runs on
 * an IO thread and the outcome is delivered on the Android main thread. postType is echoed into
 * both callbacks, so a single view can tell which kind of post answered.
 */
package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.DeepLinkGetTrendingOrNewsDetailMvpView;

/**
 * Loads the post a deep link points at (app/post-content); postType is news, trending or
 * recommended and is handed back to the view.
 */
public class DeepLinkGetNewsOrTrendingDetailPresenter {

    private DeepLinkGetTrendingOrNewsDetailMvpView view;
    private NetworkService service;

    public DeepLinkGetNewsOrTrendingDetailPresenter(DeepLinkGetTrendingOrNewsDetailMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    /**
     * No wait indicator is shown here. Each call starts its own request, so two quick calls may
     * answer in either order.
     */
    public void getDeepLinkDataForTrendingOrNewsOrRecommended(String postType, String postId) {
        service.deepLinkGetNewsOrTrendingDetailFrom(postType, postId, ServiceGenerator.API_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Failure covers both a non-2xx status and an empty body; in either case the
                    // response's status message is passed on.
                    if (response.isSuccessful() && response.body() != null) {
                        view.onGetTrendingOrNewsDetailSuccess(postType, response.body());
                    } else {
                        view.onGetTrendingOrNewsDetailFailure(postType, response.message());
                    }
                }, error -> {
                    // error.getMessage may be null, and the view receives it as is.
                    view.onGetTrendingOrNewsDetailFailure(postType, error.getMessage());
                });
    }
}
