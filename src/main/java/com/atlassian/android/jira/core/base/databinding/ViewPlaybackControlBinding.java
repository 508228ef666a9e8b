/*
 * Binds the playback control layout: cancel and save buttons, play and pause buttons, position and
 * duration text, and a time bar, all held under a ConstraintLayout root. The inflate overloads
 * create the tree, optionally add its root to a parent and pass it to bind. bind finds the seven
 * children in a fixed order and throws on the first absent one before it wraps the root. The
 * playbackControls field is the root itself, so it and getRoot return the same object.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class ViewPlaybackControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionCancel;

  @NonNull
  public final Button actionSave;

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

  /**
   * Holds the same object as rootView, because bind takes it from the root instead of looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout playbackControls;

  private ViewPlaybackControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionCancel, @NonNull Button actionSave, @NonNull SecureTextView exoDuration,
      @NonNull ImageButton exoPause, @NonNull ImageButton exoPlay,
      @NonNull SecureTextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ConstraintLayout playbackControls) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionSave = actionSave;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.playbackControls = playbackControls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaybackControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaybackControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; parent only supplies layout parameters, and addView below
    // performs the attach when attachToParent is true.
    View root = inflater.inflate(R.layout.view_playback_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaybackControlBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.actionCancel;
      Button actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.actionSave;
      Button actionSave = ViewBindings.findChildViewById(rootView, id);
      if (actionSave == null) {
        break missingId;
      }

      // IDs from here on use underscored names while the fields use camel case, so exo_duration
      // maps to the exoDuration field.
      id = R.id.exo_duration;
      SecureTextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      SecureTextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own view is obtained by
      // casting instead. This cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout playbackControls = (ConstraintLayout) rootView;

      return new ViewPlaybackControlBinding((ConstraintLayout) rootView, actionCancel, actionSave,
          exoDuration, exoPause, exoPlay, exoPosition, exoProgress, playbackControls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
