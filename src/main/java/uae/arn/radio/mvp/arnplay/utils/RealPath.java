package uae.arn.radio.mvp.arnplay.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Resolves a picked or recorded video's Uri to a file path.
 */
public class RealPath {

    /**
     * A file Uri gives its path; a content Uri gives the DATA column of its row. Returns null when
     * the provider has no row or no path for it.
     */
    public static String getVideoPath(Uri uri, Context context) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // A file Uri has no provider to query; its path is the file path.
            return uri.getPath();
        }
        String path = null;
        String[] projection = {MediaStore.Video.Media.DATA};
        // The query can return null, for example when no provider answers; the path then stays
        // null.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                // getColumnIndex gives -1 when the provider has no DATA column.
                if (column >= 0) {
                    path = cursor.getString(column);
                }
            }
            cursor.close();
        }
        return path;
    }
}
