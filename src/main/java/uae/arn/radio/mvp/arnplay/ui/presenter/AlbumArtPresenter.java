package uae.arn.radio.mvp.arnplay.ui.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import uae.arn.radio.mvp.arnplay.network.NetworkService;
import uae.arn.radio.mvp.arnplay.network.ServiceGenerator;
import uae.arn.radio.mvp.arnplay.ui.view.AlbumArtMvpView;

/**
 * Searches album art for a term (search, sent without x-api-key); the term is handed back with
 * the result so the view can tell whether it still matches the playing song.
 */
public class AlbumArtPresenter {

    private AlbumArtMvpView view;
    private NetworkService service;

    public AlbumArtPresenter(AlbumArtMvpView view) {
        this.view = view;
        this.service = ServiceGenerator.createService(NetworkService.class);
    }

    /**
     * The request runs on an IO thread and the view is called on the main thread. A reply without
     * a body counts as a failure and carries the HTTP status message. term comes back unchanged on
     * success only.
     */
    public void getAlbumArt(String term, String entity) {
        service.getAlbumArt(term, entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        view.onGetAlbumArtSuccess(response.body(), term);
                    } else {
                        view.onGetAlbumArtFailure(response.message());
                    }
                }, error -> {
                    view.onGetAlbumArtFailure(error.getMessage());
                });
    }
}
