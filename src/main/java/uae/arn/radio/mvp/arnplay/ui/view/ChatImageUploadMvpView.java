package uae.arn.radio.mvp.arnplay.ui.view;

import uae.arn.radio.mvp.arnplay.model.image_upload.ImageUploadResponse;

/**
 * Receives the result of a chat media upload made through utils.ApiFileUpload.
 */
public interface ChatImageUploadMvpView {

    void onImageUploadForChatSuccess(ImageUploadResponse imageUploadResponse);

    /**
     * error is an Object; check its type before reading it.
     */
    void onImageUploadForChatFailure(Object error);
}
