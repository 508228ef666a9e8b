/*
 * Binds the view_field_container_attachments layout, a LinearLayout root holding a FrameLayout,
 * the view under R.id.attachmentOptions and a SecureTextView, to typed fields. bind locates each
 * by ID in order; the options view is passed to ViewAttachmentOptionsBinding.bind and stored as
 * that holder. A missing ID here ends in a NullPointerException naming it.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldContainerAttachmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activeContainerV;

  /**
   * Nested holder whose getRoot() is the view found under R.id.attachmentOptions.
   */
  @NonNull
  public final ViewAttachmentOptionsBinding attachmentOptions;

  @NonNull
  public final SecureTextView titleTv;

  private ViewFieldContainerAttachmentsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activeContainerV,
      @NonNull ViewAttachmentOptionsBinding attachmentOptions,
      @NonNull SecureTextView titleTv) {
    this.rootView = rootView;
    this.activeContainerV = activeContainerV;
    this.attachmentOptions = attachmentOptions;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerAttachmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerAttachmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_container_attachments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldContainerAttachmentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activeContainerV;
      FrameLayout activeContainerV = ViewBindings.findChildViewById(rootView, id);
      if (activeContainerV == null) {
        break missingId;
      }

      id = R.id.attachmentOptions;
      View attachmentOptions = ViewBindings.findChildViewById(rootView, id);
      if (attachmentOptions == null) {
        break missingId;
      }
      // Runs between the activeContainerV and title_tv checks; anything
      // ViewAttachmentOptionsBinding.bind throws leaves this method directly, bypassing the
      // missing-ID message below.
      ViewAttachmentOptionsBinding binding_attachmentOptions = ViewAttachmentOptionsBinding.bind(attachmentOptions);

      id = R.id.title_tv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed.
      return new ViewFieldContainerAttachmentsBinding((LinearLayout) rootView, activeContainerV,
          binding_attachmentOptions, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
