/*
 * Gives typed access to the views of the camera_take layout: a camera preview, record, show and
 * switch buttons, status text and a timer. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up each child by id, in a fixed order, and stops at the first one it
 * cannot find. If all are found, the private constructor stores them in final fields, and callers
 * reach the views through those fields or getRoot.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

import uae.arn.radio.R;

public final class CameraTakeBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind casts it to RelativeLayout, so a layout with another
   * root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonInfo;

  @NonNull
  public final PreviewView cameraxView;

  @NonNull
  public final FrameLayout fmCam;

  @NonNull
  public final FrameLayout fmTimer;

  @NonNull
  public final ImageView ivClickChange;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ImageButton recordShow;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageButton switchCameraButton;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView timerLabel;

  /**
   * Only bind calls this, and it does so after every lookup has succeeded, so no field is ever
   * null on a constructed instance.
   */
  private CameraTakeBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonInfo,
      @NonNull PreviewView cameraxView, @NonNull FrameLayout fmCam, @NonNull FrameLayout fmTimer,
      @NonNull ImageView ivClickChange, @NonNull ImageButton recordButton,
      @NonNull ImageButton recordShow, @NonNull TextView status,
      @NonNull ImageButton switchCameraButton, @NonNull TextView timer,
      @NonNull TextView timerLabel) {
    this.rootView = rootView;
    this.buttonInfo = buttonInfo;
    this.cameraxView = cameraxView;
    this.fmCam = fmCam;
    this.fmTimer = fmTimer;
    this.ivClickChange = ivClickChange;
    this.recordButton = recordButton;
    this.recordShow = recordShow;
    this.status = status;
    this.switchCameraButton = switchCameraButton;
    this.timer = timer;
    this.timerLabel = timerLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraTakeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, so layout_ attributes on
    // the root element are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply LayoutParams, and it returns
    // the layout root itself. With true it would return the parent, which bind would then try to
    // search and cast.
    View root = inflater.inflate(R.layout.camera_take, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the freshly inflated root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static CameraTakeBinding bind(@NonNull View rootView) {
    // The first missing view jumps out of the block to the error below.
    int id;
    // Each lookup writes id before searching, so after a break id still holds the one that failed.
    missingId: {
      id = R.id.buttonInfo;
      // findViewById checks the root and all its descendants and returns null when nothing
      // matches, which is the only failure case tested here.
      TextView buttonInfo = rootView.findViewById(id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.camerax_view;
      PreviewView cameraxView = rootView.findViewById(id);
      if (cameraxView == null) {
        break missingId;
      }

      id = R.id.fm_cam;
      FrameLayout fmCam = rootView.findViewById(id);
      if (fmCam == null) {
        break missingId;
      }

      id = R.id.fm_timer;
      FrameLayout fmTimer = rootView.findViewById(id);
      if (fmTimer == null) {
        break missingId;
      }

      id = R.id.ivClickChange;
      ImageView ivClickChange = rootView.findViewById(id);
      if (ivClickChange == null) {
        break missingId;
      }

      id = R.id.recordButton;
      ImageButton recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.recordShow;
      ImageButton recordShow = rootView.findViewById(id);
      if (recordShow == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.switchCameraButton;
      ImageButton switchCameraButton = rootView.findViewById(id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timerLabel;
      TextView timerLabel = rootView.findViewById(id);
      if (timerLabel == null) {
        break missingId;
      }

      // All eleven views were found at this point; only the cast of the root can still throw.
      return new CameraTakeBinding((RelativeLayout) rootView, buttonInfo, cameraxView, fmCam,
          fmTimer, ivClickChange, recordButton, recordShow, status, switchCameraButton, timer,
          timerLabel);
    }
    // getResourceName gives the full package:type/entry name. For example, if the timer view is
    // absent, the message ends in something like uae.arn.radio:id/timer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as a NullPointerException, not a lookup-specific type, so callers
    // catching by type must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
