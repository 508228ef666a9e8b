/*
 * Binds the audio player's views, a rounded artwork image and a controller placeholder, which are
 * inflated directly into a container the caller supplies. Unlike the other bindings, inflate
 * attaches the layout's contents to parent and then binds the parent itself, so getRoot returns
 * the caller's ViewGroup rather than a new view. The child ids come from the ExoPlayer UI
 * library's resources rather than this module's.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.viewer.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class MediaservicesViewerAudioPlayerLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedImageView exoArtwork;

  @NonNull
  public final View exoControllerPlaceholder;

  private MediaservicesViewerAudioPlayerLayoutBinding(@NonNull View rootView,
      @NonNull RoundedImageView exoArtwork, @NonNull View exoControllerPlaceholder) {
    this.rootView = rootView;
    this.exoArtwork = exoArtwork;
    this.exoControllerPlaceholder = exoControllerPlaceholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the inflated views are added straight into it. A null parent throws
   * NullPointerException named "parent" before any inflation happens.
   */
  @NonNull
  public static MediaservicesViewerAudioPlayerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent. bind then receives parent, so the lookups run
    // over its children.
    inflater.inflate(R.layout.mediaservices_viewer_audio_player_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static MediaservicesViewerAudioPlayerLayoutBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // The artwork must be a RoundedImageView. The generic lookup result is cast at this
      // assignment, so a different view type under this id throws ClassCastException.
      id = com.google.android.exoplayer2.ui.R.id.exo_artwork;
      RoundedImageView exoArtwork = ViewBindings.findChildViewById(rootView, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      return new MediaservicesViewerAudioPlayerLayoutBinding((View) rootView, exoArtwork,
          exoControllerPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
