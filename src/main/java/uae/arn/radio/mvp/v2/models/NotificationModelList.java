/*
 * Supplies the full list of notification messages to a screen. The constructor asks its own
 * repository for them once, and getAllNotificationMessages hands back that same LiveData on every
 * call rather than querying again.
 */
package uae.arn.radio.mvp.v2.models;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import uae.arn.radio.mvp.v2.persistent.NotificationMessage;
import uae.arn.radio.mvp.v2.persistent.NotificationRepository;

public class NotificationModelList extends AndroidViewModel {
    private NotificationRepository repository;
    private LiveData<List<NotificationMessage>>  allNotifications;

    public NotificationModelList(Application application) {
        super(application);
        repository = new NotificationRepository(application);

        allNotifications = repository.fetchAllTasks();
    }

    public LiveData<List<NotificationMessage>> getAllNotificationMessages() {
        return allNotifications;
    }

}
