/*
 * Declares Retrofit endpoints for multipart uploads, resolved against whatever base URL the
 * Retrofit instance was built with. Each method sends the same fixed x-api-key header and returns
 * a Call that the caller must execute or enqueue.
 */
package uae.arn.radio.mvp.utils;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import uae.arn.radio.mvp.arnplay.model.image_upload.ImageUploadResponse;

public interface ApiFileUpload {

    @Multipart
    @Headers("x-api-key:YOUR_API_KEY")
    @POST("upload")
    Call<ResponseBody> uploadFile(@Part("description") RequestBody description,
                                  @Part MultipartBody.Part file);

    /**
     * Sends one "slug" text part plus one part per list element, and converts the reply into
     * ImageUploadResponse through the configured converter.
     */
    @Multipart
    @Headers("x-api-key:YOUR_API_KEY")
    @POST("message-bot/media-upload")
    Call<ImageUploadResponse> uploadMultipleFilesDynamic(
            @Part("slug") RequestBody description,
            @Part List<MultipartBody.Part> files);

    /**
     * Same path and parts as uploadFile, but with exactly two file parts.
     */
    @POST("upload")
    @Multipart
    @Headers("x-api-key:YOUR_API_KEY")
    Call<ResponseBody> uploadMultipleFiles(
            @Part("description") RequestBody description,
            @Part MultipartBody.Part file1,
            @Part MultipartBody.Part file2);
}
