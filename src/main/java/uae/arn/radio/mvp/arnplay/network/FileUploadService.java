/*
 * Retrofit interface for multipart POSTs to message-bot/media-upload, resolved against whatever
 * base URL the Retrofit instance was built with. Each method returns a Call, which the caller must
 * execute or enqueue before any request is sent.
 */
package uae.arn.radio.mvp.arnplay.network;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import uae.arn.radio.mvp.arnplay.model.image_upload.ImageUploadResponse;

public interface FileUploadService {

    @Headers("x-api-key:YOUR_API_KEY")
    @Multipart
    @POST("message-bot/media-upload")
    Call<ImageUploadResponse> uploadImageToS3usingMultipart(@Part MultipartBody.Part file , @Part("slug")RequestBody des);

    /**
     * Same endpoint, with five named text parts followed by the file part. It declares no
     * x-api-key header, so the ServiceGenerator interceptor has nothing to replace.
     */
    @Multipart
    @POST("message-bot/media-upload")
    Call<ImageUploadResponse> uploadVideoToS3usingMultipart(@Part("firstName") RequestBody f_name,
                                                            @Part("name") RequestBody l_name,
                                                            @Part("email") RequestBody email,
                                                            @Part("phoneNumber") RequestBody phoneNumber,
                                                            @Part("password") RequestBody password,
                                                            @Part MultipartBody.Part file);

}
