/*
 * Binds mediaservices_circular_progress_indicator: a cancel button and a ProgressWheel found below
 * the root, plus the RelativeLayout root itself exposed a second time as
 * mediaServicesCircularProgress. inflate builds the layout detached, optionally adds it to a
 * parent, and calls bind. bind throws an error naming the first id it cannot find.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.viewer.R;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class MediaservicesCircularProgressIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Same object as rootView; bind assigns it from the root cast rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout mediaServicesCircularProgress;

  @NonNull
  public final ProgressWheel progressWheel;

  private MediaservicesCircularProgressIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelButton, @NonNull RelativeLayout mediaServicesCircularProgress,
      @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.mediaServicesCircularProgress = mediaServicesCircularProgress;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesCircularProgressIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesCircularProgressIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; parent only supplies layout
    // params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.mediaservices_circular_progress_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesCircularProgressIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root needs no lookup, so no id is set here, and a root that is not a RelativeLayout
      // fails with ClassCastException instead of the missing-view error. id still holds
      // cancelButton's id at this point, but the next assignment replaces it before any break can
      // occur.
      RelativeLayout mediaServicesCircularProgress = (RelativeLayout) rootView;

      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      return new MediaservicesCircularProgressIndicatorBinding((RelativeLayout) rootView,
          cancelButton, mediaServicesCircularProgress, progressWheel);
    }
    // For example, if progressWheel is absent, id equals R.id.progressWheel here and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
