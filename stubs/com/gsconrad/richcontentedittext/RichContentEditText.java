// Stand-in for the unavailable gsconrad RichContentEditText library: an EditText that accepts
// images and GIFs committed from the keyboard and hands each one's content URI and description to
// a listener, on the UI thread or, when runListenerInBackground is set, on a background thread.
package com.gsconrad.richcontentedittext;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public class RichContentEditText extends AppCompatEditText {

    public interface OnRichContentListener {
        void onRichContent(Uri contentUri, ClipDescription description);
    }

    public boolean runListenerInBackground = false;

    private OnRichContentListener onRichContentListener;

    public RichContentEditText(Context context) {
        super(context);
    }

    public RichContentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichContentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRichContentListener(OnRichContentListener listener) {
        onRichContentListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection inputConnection = super.onCreateInputConnection(editorInfo);
        if (inputConnection == null) {
            return null;
        }
        // Tells the keyboard that images (GIFs included) may be committed here.
        EditorInfoCompat.setContentMimeTypes(editorInfo, new String[]{"image/*"});
        return InputConnectionCompat.createWrapper(inputConnection, editorInfo, this::onCommitContent);
    }

    private boolean onCommitContent(InputContentInfoCompat info, int flags, android.os.Bundle opts) {
        final OnRichContentListener listener = onRichContentListener;
        if (listener == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 25
                && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            // Read access to the keyboard's content lasts until the info is released or collected.
            info.requestPermission();
        }
        final Uri uri = info.getContentUri();
        final ClipDescription description = info.getDescription();
        if (runListenerInBackground) {
            new Thread(() -> listener.onRichContent(uri, description)).start();
        } else {
            listener.onRichContent(uri, description);
        }
        return true;
    }
}
