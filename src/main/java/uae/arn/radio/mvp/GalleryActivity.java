/*
 * Queries MediaStore for images, then videos, each sorted newest first by date added. Every row
 * becomes a string map in the shared items list. The activity and GalleryAdapter hold that same
 * list, so loadMedia clears and refills it in place and then tells the adapter to refresh.
 */
package uae.arn.radio.mvp;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uae.arn.radio.databinding.GalleryBinding;
import uae.arn.radio.mvp.adapters.GalleryAdapter;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.chat.gallery.AutoFitGridLayoutManager;

/**
 * Grid of the device's images and videos for the chat. GalleryAdapter stores the chosen item in
 * AppConst and calls callFinish.
 */
public class GalleryActivity extends AppCompatActivity {

    private static final String TAG = "GalleryActivity";

    private GalleryBinding binding;
    private final List<Map<String, String>> items = new ArrayList<>();
    private GalleryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Columns of about 120dp each.
        int columnWidth = (int) (120 * getResources().getDisplayMetrics().density);
        binding.galleryItemList.setLayoutManager(new AutoFitGridLayoutManager(this, columnWidth));
        adapter = new GalleryAdapter(this, items);
        binding.galleryItemList.setAdapter(adapter);

        loadMedia();
    }

    /**
     * Images first, then videos, newest first within each.
     */
    private void loadMedia() {
        // Cleared first so that a reload does not duplicate rows.
        items.clear();
        // Both queries share one try. If the image query throws, no videos are added, but rows
        // added before the failure stay in the list.
        try {
            addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "IMAGE");
            addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "VIDEO");
        } catch (Exception e) {
            e.printStackTrace();
            ARNLog.e(TAG, "K gallery query failed: " + e);
        }
        ARNLog.e(TAG, "K gallery items: " + items.size());
        adapter.notifiyAll();
    }

    private void addMedia(Uri collection, String mimetype) {
        String[] projection = {
                MediaStore.MediaColumns._ID,
                MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.TITLE
        };
        // The getString indexes 0, 1 and 2 follow the projection order, so reordering the
        // projection changes which value lands under each key.
        Cursor cursor = getContentResolver().query(collection, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor adds nothing for that collection.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                Map<String, String> item = new HashMap<>();
                item.put("mediaId", cursor.getString(0));
                item.put("dataUri", cursor.getString(1));
                item.put("title", cursor.getString(2));
                // A label of IMAGE or VIDEO passed in by loadMedia, not a MIME type read from the
                // row.
                item.put("mimetype", mimetype);
                items.add(item);
            }
        } finally {
            // Closed even when reading a row throws, before the exception reaches loadMedia.
            cursor.close();
        }
    }

    /**
     * Returns RESULT_OK with no Intent data.
     */
    public void callFinish() {
        setResult(RESULT_OK);
        finish();
    }
}
