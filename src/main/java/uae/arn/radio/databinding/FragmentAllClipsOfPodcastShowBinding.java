/*
 * Gives typed access to four mapped views of fragment_all_clips_of_podcast_show: a
 * MaterialProgressBar, a RecyclerView, a MediaSeekBar and a SwipeRefreshLayout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload
 * ends in the base class's bind with the same id. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The fields are set once, in the constructor, and never
 * change.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;
import uae.arn.radio.mvp.audiostream.MediaSeekBar;

/**
 * Data-binding base class for R.layout.fragment_all_clips_of_podcast_show. The fields are filled by
 * the generated subclass from the views it maps.
 */
public abstract class FragmentAllClipsOfPodcastShowBinding extends ViewDataBinding {
  /**
   * FragmentAllClipsOfPodcastShowBindingImpl takes this from slot 3, the view with id
   * progressPodcastShowClips.
   */
  @NonNull
  public final MaterialProgressBar progressPodcastShowClips;

  @NonNull
  public final RecyclerView recyclerViewClipsOfPodcastShows;

  /**
   * Taken from slot 4, the view with id seekbar_audio; the subclass's cast requires that view to
   * be a MediaSeekBar.
   */
  @NonNull
  public final MediaSeekBar seekbarAudio;

  @NonNull
  public final SwipeRefreshLayout swipelayoutAllClipsOfPodcastShow;

  /**
   * The parameters come in alphabetical order of field name, not slot order, so the subclass
   * passes slots 3, 2, 4 and 1. The local field count is 0 because the layout has no observable
   * variables.
   */
  protected FragmentAllClipsOfPodcastShowBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialProgressBar progressPodcastShowClips, RecyclerView recyclerViewClipsOfPodcastShows, MediaSeekBar seekbarAudio, SwipeRefreshLayout swipelayoutAllClipsOfPodcastShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressPodcastShowClips = progressPodcastShowClips;
    this.recyclerViewClipsOfPodcastShows = recyclerViewClipsOfPodcastShows;
    this.seekbarAudio = seekbarAudio;
    this.swipelayoutAllClipsOfPodcastShow = swipelayoutAllClipsOfPodcastShow;
  }

  @NonNull
  public static FragmentAllClipsOfPodcastShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllClipsOfPodcastShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllClipsOfPodcastShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllClipsOfPodcastShowBinding>inflateInternal(inflater, R.layout.fragment_all_clips_of_podcast_show, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAllClipsOfPodcastShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are not resolved against any container and
    // nothing is attached. The caller adds getRoot() itself.
    return ViewDataBinding.<FragmentAllClipsOfPodcastShowBinding>inflateInternal(inflater, R.layout.fragment_all_clips_of_podcast_show, null, false, component);
  }

  public static FragmentAllClipsOfPodcastShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllClipsOfPodcastShowBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAllClipsOfPodcastShowBinding)bind(component, view, R.layout.fragment_all_clips_of_podcast_show);
  }
}
