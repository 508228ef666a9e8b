/*
 * Binds the fragment viewer layout, a RelativeLayout root with a FrameLayout content container and
 * a loading ProgressBar. The inflate overloads inflate without attaching, optionally add the
 * result to the parent, and then call bind. bind finds the container first and the progress bar
 * second, and stops at the first missing view. That failure is a NullPointerException whose
 * message carries the missing view's resource name.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.viewer.R;

public final class MediaservicesViewerFragmentViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mediaViewerContentContainer;

  @NonNull
  public final ProgressBar mediaViewerLoadingProgress;

  private MediaservicesViewerFragmentViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout mediaViewerContentContainer,
      @NonNull ProgressBar mediaViewerLoadingProgress) {
    this.rootView = rootView;
    this.mediaViewerContentContainer = mediaViewerContentContainer;
    this.mediaViewerLoadingProgress = mediaViewerLoadingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesViewerFragmentViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesViewerFragmentViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not left to the inflater. The explicit addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mediaservices_viewer_fragment_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesViewerFragmentViewerBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // A view of the wrong type under this id fails with ClassCastException at the assignment,
      // not with the missing-view error.
      id = R.id.mediaViewerContentContainer;
      FrameLayout mediaViewerContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewerContentContainer == null) {
        break missingId;
      }

      id = R.id.mediaViewerLoadingProgress;
      ProgressBar mediaViewerLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediaViewerLoadingProgress == null) {
        break missingId;
      }

      // Both children exist by this point, but a root that is not a RelativeLayout still throws
      // ClassCastException here.
      return new MediaservicesViewerFragmentViewerBinding((RelativeLayout) rootView,
          mediaViewerContentContainer, mediaViewerLoadingProgress);
    }
    // getResourceName gives the package-qualified name of the id, in the form package:type/entry,
    // so the message identifies the view across modules.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
