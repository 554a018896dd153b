/*
 * Declares the database operations for NotificationMessage rows. It inserts one message and
 * returns its row id, and it reads all rows or one row by id as LiveData. It can also update or
 * delete a single message, matched by id, and clear the whole table.
 */
package uae.arn.radio.mvp.v2.persistent;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao

public interface NotificationDaoAccess {

    @Insert
    Long insertMessage(NotificationMessage message);

    /**
     * Highest id first; the result is observed, so it refreshes after writes to the table.
     */
    @Query("SELECT * FROM NotificationMessage ORDER BY id desc")
    LiveData<List<NotificationMessage>> fetchAllTasks();


    @Query("SELECT * FROM NotificationMessage WHERE id=:taskId")
    LiveData<NotificationMessage> getTask(int taskId);


    @Update
    void updateTask(NotificationMessage task);


    @Delete
    void deleteTask(NotificationMessage task);

    @Query("DELETE FROM NotificationMessage")
    void deleteAll();


}
