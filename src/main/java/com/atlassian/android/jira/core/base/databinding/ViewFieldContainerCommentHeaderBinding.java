/*
 * Binds a header layout that holds a loading container and a page text inside a LinearLayout root.
 * The inflate methods inflate R.layout.view_field_container_comment_header and delegate to bind.
 * bind looks up loadingContainer and page_tv under the root and throws naming the first id it
 * cannot find. pageLl is the root itself, so getRoot and pageLl give callers the same
 * LinearLayout.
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

public final class ViewFieldContainerCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * Same object as rootView; it is set from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final LinearLayout pageLl;

  @NonNull
  public final SecureTextView pageTv;

  private ViewFieldContainerCommentHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout loadingContainer, @NonNull LinearLayout pageLl,
      @NonNull SecureTextView pageTv) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
    this.pageLl = pageLl;
    this.pageTv = pageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldContainerCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added here only when asked. Passing attachToParent true
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.view_field_container_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException naming the missing id, for example page_tv when the header
   * has no such child.
   */
  @NonNull
  public static ViewFieldContainerCommentHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException after loadingContainer is found but before page_tv is checked.
      LinearLayout pageLl = (LinearLayout) rootView;

      id = R.id.page_tv;
      SecureTextView pageTv = ViewBindings.findChildViewById(rootView, id);
      if (pageTv == null) {
        break missingId;
      }

      return new ViewFieldContainerCommentHeaderBinding((LinearLayout) rootView, loadingContainer,
          pageLl, pageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
