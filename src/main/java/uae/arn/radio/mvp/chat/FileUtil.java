package uae.arn.radio.mvp.chat;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns media picked through a Uri into a local file that can be uploaded or played.
 */
public class FileUtil {

    /**
     * Copies the Uri's content into the app's cache folder under the item's display name and
     * returns the copy. A copy of an item with the same name is overwritten.
     */
    public static File from(Context context, Uri uri) throws IOException {
        // openInputStream can return null when the provider fails; this is turned into an
        // IOException.
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        // Files are named by display name only, so two picks with the same name share one file and
        // the later copy replaces the earlier.
        File file = new File(context.getCacheDir(), getFileName(context, uri));
        try {
            // If opening the output fails, the outer finally still closes the input.
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }

    /**
     * The provider's display name for content Uris, otherwise the last path segment.
     */
    private static String getFileName(Context context, Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        // Column 0 is DISPLAY_NAME, the only column requested.
                        name = cursor.getString(0);
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        if (TextUtils.isEmpty(name)) {
            // This covers file Uris and providers that give no name.
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            // A fixed name is used when neither source gives one; each such copy replaces the
            // last.
            name = "picked_media";
        }
        // A name must not lead out of the cache folder.
        return name.substring(name.lastIndexOf('/') + 1);
    }
}
