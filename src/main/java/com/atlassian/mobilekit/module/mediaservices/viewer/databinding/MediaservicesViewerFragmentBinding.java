/*
 * Binds the viewer fragment's layout, a RelativeLayout root holding a MediaView and a
 * CircularProgressIndicator for sharing progress. inflate creates the tree and passes it to bind,
 * which resolves mediaView first and sharingProgress second. If either is absent, bind throws a
 * NullPointerException carrying the resource name of the first one missing. The binding holds only
 * these references and reads no other state.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.mediaservices.viewer.R;
import com.atlassian.mobilekit.module.mediaservices.viewer.fetch.share.CircularProgressIndicator;
import com.atlassian.mobilekit.module.mediaservices.viewer.presenter.MediaView;

public final class MediaservicesViewerFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final CircularProgressIndicator sharingProgress;

  private MediaservicesViewerFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull MediaView mediaView, @NonNull CircularProgressIndicator sharingProgress) {
    this.rootView = rootView;
    this.mediaView = mediaView;
    this.sharingProgress = sharingProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaservicesViewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaservicesViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attachment is a separate step and, when
    // requested, requires a non-null parent.
    View root = inflater.inflate(R.layout.mediaservices_viewer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaservicesViewerFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each break leaves id set to the view that was just not found, so the message below names the
    // right view. If mediaView is missing, sharingProgress is not looked up at all.
    missingId: {
      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.sharingProgress;
      CircularProgressIndicator sharingProgress = ViewBindings.findChildViewById(rootView, id);
      if (sharingProgress == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException, even
      // though both children were found.
      return new MediaservicesViewerFragmentBinding((RelativeLayout) rootView, mediaView,
          sharingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
