/*
 * Gives screens access to the notification database named `notification_db_task`. Reads return
 * LiveData straight from the DAO, so callers are notified again whenever the table changes. Writes
 * are moved off the main thread: `deleteAll` runs on a new single-thread executor and `insertTask`
 * runs on an `AsyncTask`. Each repository instance builds its own database object.
 */
package uae.arn.radio.mvp.v2.persistent;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import uae.arn.radio.mvp.arnplay.utils.ARNLog;

public class NotificationRepository {

    private static final String logTag = "NotificationRepository";

    private String databaseName = "notification_db_task";

    private NotificationDatabase database;

    private NotificationDaoAccess daoAccess;

    public NotificationRepository(Context context) {
        // `build()` only creates the database object; the file is opened on first access through
        // the DAO.
        this.database = (NotificationDatabase) Room.databaseBuilder(context, NotificationDatabase.class, "notification_db_task").build();
        this.daoAccess = this.database.daoAccess();
        this.daoAccess.fetchAllTasks();
    }

    public void deleteAll() {
        ARNLog.e(logTag, "getApplicationInfo deleteAll ");
        // Room rejects writes on the main thread by default, so the delete runs on a worker. This
        // method returns before the delete finishes, and each call creates a new executor.
        Executor executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ARNLog.e(NotificationRepository.logTag, "getApplicationInfo deleteAll  - doInBackground");
                NotificationRepository.this.database.daoAccess().deleteAll();
            }
        });
    }

    public LiveData<List<NotificationMessage>> fetchAllTasks() {
        return this.database.daoAccess().fetchAllTasks();
    }

    public LiveData<NotificationMessage> getNotification(int i) {
        return this.database.daoAccess().getTask(i);
    }

    public void insertTask(NotificationMessage notificationMessage) {
        // The message is wrapped in a one-element array; `doInBackground` walks every element of
        // that array.
        new InsertTask().execute(new NotificationMessage[]{notificationMessage});
    }

    private class InsertTask extends AsyncTask<NotificationMessage, Void, Void> {
        private InsertTask() {
        }

        @Override
        protected Void doInBackground(NotificationMessage... notificationMessageArr) {
            ARNLog.e(NotificationRepository.logTag, "RoomInsertTask AsyncTask called");
            for (NotificationMessage notificationMessage : notificationMessageArr) {

                ARNLog.e(NotificationRepository.logTag, "RoomInsertTask AsyncTask called " + notificationMessage.getNotificationId());
                // Each message is inserted by its own DAO call rather than in one shared
                // transaction, so if a later insert fails the earlier ones are still kept.
                NotificationRepository.this.database.daoAccess().insertMessage(notificationMessage);
            }
            return null;
        }
    }

}
