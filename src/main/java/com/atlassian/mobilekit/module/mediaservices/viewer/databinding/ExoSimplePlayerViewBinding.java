/*
 * Binds exo_simple_player_view's nine views to typed fields, mixing ids from this module's R with
 * ids from the ExoPlayer UI package's R. inflate requires a parent, inflates the layout straight
 * into it and binds against that parent, so getRoot returns the caller's container. bind checks
 * the ids in field order and throws on the first one missing, so a returned instance has every
 * field set.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.viewer.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.SubtitleView;

public final class ExoSimplePlayerViewBinding implements ViewBinding {
  /**
   * The view that bind searched. From inflate this is the caller's parent, which may also hold
   * views that did not come from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView audioArtwork;

  @NonNull
  public final RelativeLayout audioArtworkContainer;

  @NonNull
  public final ImageView exoArtwork;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  /**
   * Held as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View exoControllerPlaceholder;

  @NonNull
  public final FrameLayout exoOverlay;

  /**
   * Also a plain View; bind places no type requirement on the view under this id.
   */
  @NonNull
  public final View exoShutter;

  @NonNull
  public final SubtitleView exoSubtitles;

  @NonNull
  public final RelativeLayout progressContainer;

  private ExoSimplePlayerViewBinding(@NonNull View rootView, @NonNull ImageView audioArtwork,
      @NonNull RelativeLayout audioArtworkContainer, @NonNull ImageView exoArtwork,
      @NonNull AspectRatioFrameLayout exoContentFrame, @NonNull View exoControllerPlaceholder,
      @NonNull FrameLayout exoOverlay, @NonNull View exoShutter, @NonNull SubtitleView exoSubtitles,
      @NonNull RelativeLayout progressContainer) {
    this.rootView = rootView;
    this.audioArtwork = audioArtwork;
    this.audioArtworkContainer = audioArtworkContainer;
    this.exoArtwork = exoArtwork;
    this.exoContentFrame = exoContentFrame;
    this.exoControllerPlaceholder = exoControllerPlaceholder;
    this.exoOverlay = exoOverlay;
    this.exoShutter = exoShutter;
    this.exoSubtitles = exoSubtitles;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoSimplePlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check: parent is both the inflation target and the root that bind searches, so null
    // cannot continue.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. The returned view is ignored
    // because bind(parent) finds everything by id.
    inflater.inflate(R.layout.exo_simple_player_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ExoSimplePlayerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labelled block with id holding the missing view's id;
    // only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.audioArtwork;
      ImageView audioArtwork = ViewBindings.findChildViewById(rootView, id);
      if (audioArtwork == null) {
        break missingId;
      }

      id = R.id.audioArtworkContainer;
      RelativeLayout audioArtworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioArtworkContainer == null) {
        break missingId;
      }

      // From here the ids switch to the ExoPlayer UI package. The lookup order is audioArtwork,
      // audioArtworkContainer, the six exo ids, then progressContainer. So if both audioArtwork
      // and exoShutter are missing, the error names audioArtwork.
      id = com.google.android.exoplayer2.ui.R.id.exo_artwork;
      ImageView exoArtwork = ViewBindings.findChildViewById(rootView, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_overlay;
      FrameLayout exoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoOverlay == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_shutter;
      View exoShutter = ViewBindings.findChildViewById(rootView, id);
      if (exoShutter == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_subtitles;
      SubtitleView exoSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitles == null) {
        break missingId;
      }

      // The last lookup goes back to this module's R.
      id = R.id.progressContainer;
      RelativeLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      return new ExoSimplePlayerViewBinding(rootView, audioArtwork, audioArtworkContainer,
          exoArtwork, exoContentFrame, exoControllerPlaceholder, exoOverlay, exoShutter,
          exoSubtitles, progressContainer);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
