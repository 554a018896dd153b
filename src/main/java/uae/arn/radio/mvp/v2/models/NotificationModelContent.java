/*
 * Loads one notification message for display. getContent asks a repository for the message with
 * the given id and stores the returned LiveData in the public message field. message stays null
 * until getContent is called, and each call replaces it with a new LiveData.
 */
package uae.arn.radio.mvp.v2.models;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import uae.arn.radio.mvp.v2.persistent.NotificationMessage;
import uae.arn.radio.mvp.v2.persistent.NotificationRepository;

public class NotificationModelContent extends AndroidViewModel {
    public LiveData<NotificationMessage> message;
    private NotificationRepository repository;

    public NotificationModelContent(@NonNull Application application) {
        super(application);

        repository = new NotificationRepository(application);
    }


    public void getContent(int mId) {
        message=repository.getNotification(mId);

    }


}
