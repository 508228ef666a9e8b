/*
 * Binds mediaservices_fragment_not_viewable. It exposes the CoordinatorLayout root a second time
 * as mainContent, plus a MediaDialogView and a Toolbar found by id beneath it. inflate builds the
 * layout detached, optionally attaches it to a parent, and binds it. bind throws an error naming
 * the first missing id.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.common.view.MediaDialogView;
import com.atlassian.mobilekit.module.mediaservices.viewer.R;

public final class MediaservicesFragmentNotViewableBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, taken from the root cast rather than from a lookup.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final MediaDialogView mediaDialog;

  @NonNull
  public final Toolbar viewerToolbar;

  private MediaservicesFragmentNotViewableBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContent, @NonNull MediaDialogView mediaDialog,
      @NonNull Toolbar viewerToolbar) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.mediaDialog = mediaDialog;
    this.viewerToolbar = viewerToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesFragmentNotViewableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesFragmentNotViewableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root; parent, if any, only supplies layout params
    // until addView attaches it.
    View root = inflater.inflate(R.layout.mediaservices_fragment_not_viewable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesFragmentNotViewableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root cast comes first and sets no id. Java accepts this because every break below
      // follows an assignment to id. A root that is not a CoordinatorLayout fails here with
      // ClassCastException before any lookup runs.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.mediaDialog;
      MediaDialogView mediaDialog = ViewBindings.findChildViewById(rootView, id);
      if (mediaDialog == null) {
        break missingId;
      }

      // The generic lookup casts to the declared type on assignment, so the view under
      // viewer_toolbar must be an AndroidX Toolbar or a subclass.
      id = R.id.viewer_toolbar;
      Toolbar viewerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewerToolbar == null) {
        break missingId;
      }

      return new MediaservicesFragmentNotViewableBinding((CoordinatorLayout) rootView, mainContent,
          mediaDialog, viewerToolbar);
    }
    // Turns whichever of the two ids failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
