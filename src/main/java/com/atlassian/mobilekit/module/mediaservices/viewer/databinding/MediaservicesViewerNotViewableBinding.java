/*
 * Binds the layout shown for media that cannot be viewed: a ConstraintLayout holding a BottomBar,
 * a MediaDialogView and a CircularProgressIndicator. Callers either inflate the layout, optionally
 * adding it to a parent, or bind an existing root; both routes end in bind. bind checks the three
 * views in a fixed order and stops at the first missing one, throwing with that view's resource
 * name. A layout edit that drops or renames one of these ids therefore fails at bind time rather
 * than later on a null field.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.common.view.MediaDialogView;
import com.atlassian.mobilekit.module.mediaservices.viewer.BottomBar;
import com.atlassian.mobilekit.module.mediaservices.viewer.R;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.CircularProgressIndicator;

/**
 * View binding for the not viewable layout.
 */
public final class MediaservicesViewerNotViewableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomBar bottomBar;

  @NonNull
  public final MediaDialogView mediaDialogView;

  /**
   * Looked up last in bind, so a layout missing both this view and the dialog reports the dialog.
   */
  @NonNull
  public final CircularProgressIndicator sharingProgress;

  private MediaservicesViewerNotViewableBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomBar bottomBar, @NonNull MediaDialogView mediaDialogView,
      @NonNull CircularProgressIndicator sharingProgress) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.mediaDialogView = mediaDialogView;
    this.sharingProgress = sharingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesViewerNotViewableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the root gets no layout params from a parent and is
    // left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesViewerNotViewableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; adding happens on the next lines, so the value bound
    // is the inflated root, not parent.
    View root = inflater.inflate(R.layout.mediaservices_viewer_not_viewable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesViewerNotViewableBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the id being looked up, and a break leaves it at the failing one. For example, if
    // bottomBar is found but mediaDialogView is missing, id equals R.id.mediaDialogView when the
    // block exits, and that name goes into the message.
    missingId: {
      id = R.id.bottomBar;
      BottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.mediaDialogView;
      MediaDialogView mediaDialogView = ViewBindings.findChildViewById(rootView, id);
      if (mediaDialogView == null) {
        break missingId;
      }

      id = R.id.sharingProgress;
      CircularProgressIndicator sharingProgress = ViewBindings.findChildViewById(rootView, id);
      if (sharingProgress == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top-level view is not a
      // ConstraintLayout.
      return new MediaservicesViewerNotViewableBinding((ConstraintLayout) rootView, bottomBar,
          mediaDialogView, sharingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
