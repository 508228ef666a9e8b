/*
 * Binds the audio/video control bar layout. Its ConstraintLayout root holds a BottomBar, a buttons
 * container, play and pause buttons, position and duration texts, a DefaultTimeBar progress bar
 * and a playback state container. The inflate overloads create the tree and pass it to bind, which
 * resolves each child by id in declaration order, stops at the first missing one and reports its
 * resource name. Five of the ids belong to the ExoPlayer UI library, and the root serves both as
 * getRoot and as the controls field.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.mediaservices.viewer.BottomBar;
import com.atlassian.mobilekit.module.mediaservices.viewer.R;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class MediaservicesViewerAvControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final FrameLayout buttonsContainer;

  /**
   * Same object as the root view. bind assigns it by cast instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout controls;

  @NonNull
  public final SecureTextView exoDuration;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  @NonNull
  public final SecureTextView exoPosition;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final LinearLayout playbackStateContainer;

  private MediaservicesViewerAvControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull FrameLayout buttonsContainer,
      @NonNull ConstraintLayout controls, @NonNull SecureTextView exoDuration,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull SecureTextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull LinearLayout playbackStateContainer) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.buttonsContainer = buttonsContainer;
    this.controls = controls;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.playbackStateContainer = playbackStateContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesViewerAvControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesViewerAvControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching. The explicit addView that follows needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mediaservices_viewer_av_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesViewerAvControlsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and only the first missing view is reported. For example,
      // with bottomBar present and buttonsContainer absent, id holds R.id.buttonsContainer at the
      // break and the later views are never searched.
      id = R.id.bottomBar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // The root itself stands for controls, so it needs no lookup or missing-id check. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout controls = (ConstraintLayout) rootView;

      // From here on the ids are the ExoPlayer UI library's own resources, so the layout must use
      // those ids for these views to be found.
      id = com.google.android.exoplayer2.ui.R.id.exo_duration;
      // Position and duration are expected to be SecureTextView. A different view type under the
      // id fails with ClassCastException at this assignment.
      SecureTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_position;
      SecureTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = com.google.android.exoplayer2.ui.R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.playbackStateContainer;
      LinearLayout playbackStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (playbackStateContainer == null) {
        break missingId;
      }

      return new MediaservicesViewerAvControlsBinding((ConstraintLayout) rootView, bottomBar,
          buttonsContainer, controls, exoDuration, exoPause, exoPlay, exoPosition, exoProgress,
          playbackStateContainer);
    }
    // getResourceName turns the numeric id kept from the failed lookup into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
