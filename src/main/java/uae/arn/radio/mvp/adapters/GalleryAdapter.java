/*
 * Shows gallery media in a RecyclerView, where each item is a map with dataUri, mimetype, mediaId
 * and title keys. When mimetype is exactly "VIDEO", binding draws a frame from the video with
 * android.media.ThumbnailUtils and shows a play button; otherwise Glide loads the image. Tapping a
 * row copies the item into static AppConst fields and finishes the host GalleryActivity. The play
 * button on a video first runs VideoThumbnailTask, whose onMediaReady stores the media file and a
 * prepared thumbnail file in AppConst before finishing.
 */
package uae.arn.radio.mvp.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;
import java.util.Map;

import uae.arn.radio.R;
import uae.arn.radio.mvp.GalleryActivity;
import uae.arn.radio.mvp.arnplay.utils.ARNLog;
import uae.arn.radio.mvp.constant.AppConst;
import uae.arn.radio.mvp.utils.Image;

public class GalleryAdapter
        extends RecyclerView.Adapter<GalleryAdapter.GalleryItemViewHolder> {

    /**
     * Must be a GalleryActivity, because handleItemClick and onMediaReady cast it to call
     * callFinish.
     */
    Context context;
    /**
     * Each map is read by key. A map with no mimetype makes onBindViewHolder throw on
     * contentEquals.
     */
    List<Map<String, String>> items;
    String logTag = "GalleryAdapter";


    public GalleryAdapter(Context c, List<Map<String, String>> l) {
        context = c;
        items = l;
        // The list must be non-null, since size() is called on it here.
        ARNLog.e("GalleryAdapter", "K GalleryAdapter: context " + l.size());

    }

    private void handleItemClick(String dataUri, String mimetype, String Title, String MediaId, Boolean isVideo, View view) {
        // The selection is handed on through static AppConst fields rather than a return value, so
        // each tap overwrites the previous one.
        AppConst.dataUri = dataUri;
        AppConst.mimetype = mimetype;
        AppConst.title = Title;
        AppConst.mediaId = MediaId;
        ARNLog.e(logTag, "K ON CLICK HOLDER ITEM ");
        ARNLog.e(logTag, "K ON CLICK HOLDER ITEM ");

        // isVideoMime is only logged. The branch below uses isVideo, which onBindViewHolder
        // computed the same way.
        Boolean isVideoMime = mimetype.contentEquals("VIDEO");
        ARNLog.e(logTag, "K onBindViewHolder1: " + dataUri + " - " + isVideoMime);

        if (isVideo) {
            AppConst.cameraType = "VIDEO";
        } else {
            AppConst.cameraType = "IMAGE";
        }

        ((GalleryActivity) context).callFinish();

    }

    private void handlePlayClick(String dataUri, String mimetype, String Title, String MediaId, Boolean isVideo,
                                 View view) {
        AppConst.dataUri = dataUri;
        AppConst.mimetype = mimetype;
        AppConst.title = Title;
        AppConst.mediaId = MediaId;

        ARNLog.e(logTag, "K ON CLICK Play ");
        ARNLog.e(logTag, "K ON CLICK Play ");

        Boolean isVideoMime = mimetype.contentEquals("VIDEO");
        ARNLog.e(logTag, "K onBindViewHolder2: " + dataUri + " - " + isVideoMime);

        if (isVideo) {
            AppConst.cameraType = "VIDEO";
            // Builds an ARN_Play folder under external storage. The result of mkdirs is not
            // checked.
            File file = new File(Environment.getExternalStorageDirectory() + File.separator + "ARN_Play");
            file.mkdirs();
            // Sends the video uri and the folder path to the task. Only params[0] reaches
            // onPostExecute.
            new GalleryAdapter.VideoThumbnailTask(context).execute(new String[]{dataUri, file.getPath()});
        }

    }

    /**
     * doInBackground hands the video's path (params[0]) to onPostExecute, which makes its thumbnail.
     */
    class VideoThumbnailTask extends AsyncTask<String, String, String> {
        public VideoThumbnailTask(Context context) {
        }


        @Override
        protected void onPostExecute(String filePath) {
            super.onPostExecute(filePath);

            File file = new File(filePath);
            ARNLog.e(logTag, "K Path: " + filePath);

            // The formatted size is only logged.
            getMediaFileSize(file.length());

            Bitmap bitmap;
            Image image = new Image();
            // This runs in onPostExecute, so frame extraction, scaling and file writing all happen
            // on the main thread.
            bitmap = ThumbnailUtils.createVideoThumbnail(filePath, 2);
            bitmap = image.scaleBitmap(bitmap);
            File thumbNails = image.prepareImageFile(bitmap);

            onMediaReady(file, thumbNails);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ARNLog.e(logTag, "K onPreExecute: onPreExecute");

        }


        @Override
        protected String doInBackground(String... params) {

            return params[0];
        }
    }


    private void onMediaReady(File file, File thumbNails) {
        // Stores both files for whatever reads AppConst, then closes the gallery.
        AppConst.mediaUrl = file;
        AppConst.thumbnailUrl = thumbNails;
        ARNLog.e(logTag, "K send to api : " + file + " : " + thumbNails);

        ((GalleryActivity) context).callFinish();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Takes a size in bytes and divides by 1024 to get KB, switching to MB from 1024 KB up. For
     * example, 3,145,728 bytes gives "3.0 MB" and 512,000 bytes gives "500.0 KB".
     */
    public String getMediaFileSize(float size) {
        float fsize = (size / 1024);

        String returnVal = "";
        if (fsize >= 1024) {
            returnVal = ((fsize / 1024)) + " MB";
        } else {
            returnVal = (fsize) + " KB";
        }

        ARNLog.e(logTag, "K getMediaFileSize: " + returnVal);

        return returnVal;
    }

    /**
     * Redraws every row after the caller changes the shared items list.
     */
    public void notifiyAll() {
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GalleryItemViewHolder holder, int pos) {
        ARNLog.e("BindViewHolder", "K in onBindViewHolder");


        Map<String, String> item = items.get(pos);
        String dataUri = item.get("dataUri");
        String mimetype = item.get("mimetype");
        String MediaId = item.get("mediaId");
        String Title = item.get("title");

        // The comparison is exact and case-sensitive, so "video" counts as an image.
        Boolean isVideo = mimetype.contentEquals("VIDEO");
        ARNLog.e(logTag, "K onBindViewHolder: " + dataUri + " - " + isVideo);


        if (isVideo == true) {
            // Extracts a frame synchronously during binding. A null result leaves the ImageView
            // empty.
            Bitmap bMap = ThumbnailUtils.createVideoThumbnail(dataUri, 1);
            holder.imageView.setImageBitmap(bMap);
            holder.showPlayButton(true);
        } else {
            Glide
                    .with(context)
                    .load(dataUri)
                    .into(holder.imageView);

            holder.showPlayButton(false);
        }

        // The lambdas capture this row's values at bind time, so a recycled holder gets new
        // listeners on each bind.
        holder.itemView.setOnClickListener((view) -> handleItemClick(dataUri, mimetype, Title, MediaId, isVideo, view));
        holder.playButton.setOnClickListener((view) -> handlePlayClick(dataUri, mimetype, Title, MediaId, isVideo, view));
    }

    @Override
    public GalleryItemViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        ARNLog.e(logTag, "K in onCreateViewHolder");

        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.gallery_item, parent, false);

        GalleryItemViewHolder vh = new GalleryItemViewHolder(itemLayoutView);
        return vh;
    }

    public class GalleryItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageButton playButton;

        public GalleryItemViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            imageView = (ImageView) itemLayoutView.findViewById(R.id.mediaGalleryItem);
            playButton = (ImageButton) itemLayoutView.findViewById(R.id.galleryPlayButton);
        }

        /**
         * INVISIBLE hides the button but keeps its space in the layout.
         */
        public void showPlayButton(Boolean isVideo) {
            if (isVideo) {
                playButton.setVisibility(View.VISIBLE);
            } else {
                playButton.setVisibility(View.INVISIBLE);
            }

        }
    }
}
