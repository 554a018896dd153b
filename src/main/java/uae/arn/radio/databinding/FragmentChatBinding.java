/*
 * Declares typed references to the views of the fragment_chat layout on top of the data-binding
 * base class; building the object is left to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_chat, and every bind overload ends in the
 * base bind with the same layout ID. The shorter overloads fill in DataBindingUtil's default
 * component. The layout ID is what selects the concrete binding, so these methods only work for
 * views that came from fragment_chat.
 */
package uae.arn.radio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gsconrad.richcontentedittext.RichContentEditText;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import uae.arn.radio.R;

/**
 * Abstract; a concrete instance such as FragmentChatBindingImpl supplies the views by mapping them
 * out of the inflated tree.
 */
public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBackChat;

  @NonNull
  public final RichContentEditText etChatInputText;

  @NonNull
  public final FloatingActionButton fabChatSend;

  @NonNull
  public final FrameLayout fmChatSpace;

  @NonNull
  public final FrameLayout fmSectionHeading;

  @NonNull
  public final ImageView ivChatInputCamera;

  @NonNull
  public final ImageView ivChatInputGallery;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final RelativeLayout llBottomInput;

  @NonNull
  public final LinearLayout llChatOutput;

  @NonNull
  public final LinearLayout llChatParent;

  @NonNull
  public final LinearLayout llSectionHeading;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final FrameLayout popupAds;

  @NonNull
  public final FrameLayout popupAdsContainer;

  @NonNull
  public final ImageButton previewClose;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageButton previewPlayButton;

  @NonNull
  public final FrameLayout previewView;

  @NonNull
  public final MaterialProgressBar progressRadio;

  @NonNull
  public final RecyclerView recyclerViewAllRadiosToChat;

  @NonNull
  public final RelativeLayout rlChatRvContainer;

  @NonNull
  public final RelativeLayout rlChatSpace;

  @NonNull
  public final ScrollView svChatContent;

  @NonNull
  public final TextView tvSectionHeading;

  @NonNull
  public final WebView wvPreviewGIF;

  /**
   * The first three arguments go straight to the base class; _localFieldCount is how many
   * observable fields it tracks, and FragmentChatBindingImpl passes 0. The view arguments arrive
   * in the same order as the fields are declared, and each is stored unchanged.
   */
  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBackChat, RichContentEditText etChatInputText,
      FloatingActionButton fabChatSend, FrameLayout fmChatSpace, FrameLayout fmSectionHeading,
      ImageView ivChatInputCamera, ImageView ivChatInputGallery, ImageView ivRadio,
      RelativeLayout llBottomInput, LinearLayout llChatOutput, LinearLayout llChatParent,
      LinearLayout llSectionHeading, RecyclerView mList, FrameLayout popupAds,
      FrameLayout popupAdsContainer, ImageButton previewClose, ImageView previewImage,
      ImageButton previewPlayButton, FrameLayout previewView, MaterialProgressBar progressRadio,
      RecyclerView recyclerViewAllRadiosToChat, RelativeLayout rlChatRvContainer,
      RelativeLayout rlChatSpace, ScrollView svChatContent, TextView tvSectionHeading,
      WebView wvPreviewGIF) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackChat = btnBackChat;
    this.etChatInputText = etChatInputText;
    this.fabChatSend = fabChatSend;
    this.fmChatSpace = fmChatSpace;
    this.fmSectionHeading = fmSectionHeading;
    this.ivChatInputCamera = ivChatInputCamera;
    this.ivChatInputGallery = ivChatInputGallery;
    this.ivRadio = ivRadio;
    this.llBottomInput = llBottomInput;
    this.llChatOutput = llChatOutput;
    this.llChatParent = llChatParent;
    this.llSectionHeading = llSectionHeading;
    this.mList = mList;
    this.popupAds = popupAds;
    this.popupAdsContainer = popupAdsContainer;
    this.previewClose = previewClose;
    this.previewImage = previewImage;
    this.previewPlayButton = previewPlayButton;
    this.previewView = previewView;
    this.progressRadio = progressRadio;
    this.recyclerViewAllRadiosToChat = recyclerViewAllRadiosToChat;
    this.rlChatRvContainer = rlChatRvContainer;
    this.rlChatSpace = rlChatSpace;
    this.svChatContent = svChatContent;
    this.tvSectionHeading = tvSectionHeading;
    this.wvPreviewGIF = wvPreviewGIF;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload, which inflates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds only the default component; parent and attachToParent pass through unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and binds its root in one step. The concrete class it
    // returns is chosen from R.layout.fragment_chat.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, with a null parent and no attachment.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  /**
   * For a view already inflated from fragment_chat, for example one from a fragment's layout; the
   * default component is supplied.
   */
  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general binding type, so the result is cast. This works because
    // the fragment_chat layout ID makes it produce this class.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
