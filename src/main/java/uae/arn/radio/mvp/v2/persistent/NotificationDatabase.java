/*
 * Room database at schema version 1 with the single NotificationMessage table; daoAccess returns
 * its data-access object.
 */
package uae.arn.radio.mvp.v2.persistent;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {NotificationMessage.class}, version = 1, exportSchema = false)
public abstract class NotificationDatabase extends RoomDatabase {
        public abstract NotificationDaoAccess daoAccess();

}
