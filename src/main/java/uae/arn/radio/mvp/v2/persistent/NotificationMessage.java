/*
 * Defines the Room entity stored as one row of the `NotificationMessage` table, with plain
 * accessors for each column. Room maps each private field to a column through its getter and
 * setter pair. `dateCreatedAt` goes through `TimestampConverter` into the `created_at` column,
 * while `createAt` is kept as raw text. Implementing `Serializable` lets instances be carried as
 * Serializable extras.
 */
package uae.arn.radio.mvp.v2.persistent;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.io.Serializable;
import java.util.Date;

import uae.arn.radio.mvp.v2.converters.TimestampConverter;

@Entity
public class NotificationMessage implements Serializable {

    /**
     * `autoGenerate` is not set, so the value given to `setId` is stored as is. Two messages with
     * the same id target the same row, and the outcome depends on the DAO's insert strategy.
     */
    @PrimaryKey
    private int id;

    private String notificationId;
    private String title;
    private String body;
    private String msgContent;
    private String btnLabel;
    private String btnUrl;
    private String image;
    /**
     * Free-form text. `NotificationViewContent` parses it with the pattern `yyyy-MM-dd HH:mm:ss`,
     * so values in any other shape fail to parse there.
     */
    private String createAt;
    /**
     * These are boxed Booleans, so they can hold null. Both are stored as nullable INTEGER
     * columns.
     */
    private Boolean isEnglish;
    private Boolean isRead;

    /**
     * The column name differs from the field name. The converter translates between `Date` and the
     * TEXT value in the `created_at` column declared by the schema.
     */
    @ColumnInfo(name = "created_at")
    @TypeConverters({TimestampConverter.class})
    private Date dateCreatedAt;


    public String getBody() {
        return this.body;
    }

    public String getBtnLabel() {
        return this.btnLabel;
    }

    public String getBtnUrl() {
        return this.btnUrl;
    }

    public String getCreateAt() {
        return this.createAt;
    }

    public Date getDateCreatedAt() {
        return this.dateCreatedAt;
    }

    public int getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public Boolean getIsEnglish() {
        return this.isEnglish;
    }

    public Boolean getIsRead() {
        return this.isRead;
    }

    public String getMsgContent() {
        return this.msgContent;
    }

    public String getNotificationId() {
        return this.notificationId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setBody(String str) {
        this.body = str;
    }

    public void setBtnLabel(String str) {
        this.btnLabel = str;
    }

    public void setBtnUrl(String str) {
        this.btnUrl = str;
    }

    public void setCreateAt(String str) {
        this.createAt = str;
    }

    public void setDateCreatedAt(Date date) {
        this.dateCreatedAt = date;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setImage(String str) {
        this.image = str;
    }

    public void setIsEnglish(Boolean bool) {
        this.isEnglish = bool;
    }

    public void setIsRead(Boolean bool) {
        this.isRead = bool;
    }

    public void setMsgContent(String str) {
        this.msgContent = str;
    }

    public void setNotificationId(String str) {
        this.notificationId = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }
}
