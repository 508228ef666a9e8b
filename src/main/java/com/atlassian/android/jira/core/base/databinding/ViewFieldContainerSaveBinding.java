/*
 * Binds the save field container, a LinearLayout root with a titleRl row, a title text, a
 * requiredTv text and a FrameLayout for active content. The inflate methods inflate
 * R.layout.view_field_container_save and pass the root to bind. bind resolves the four children in
 * order and builds the binding only when all are present.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldContainerSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout activeContainerV;

  @NonNull
  public final SecureTextView requiredTv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final SecureTextView titleTv;

  private ViewFieldContainerSaveBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout activeContainerV, @NonNull SecureTextView requiredTv,
      @NonNull RelativeLayout titleRl, @NonNull SecureTextView titleTv) {
    this.rootView = rootView;
    this.activeContainerV = activeContainerV;
    this.requiredTv = requiredTv;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldContainerSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root itself when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static ViewFieldContainerSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_container_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves activeContainerV, requiredTv, titleRl and title_tv in that order. The first null
   * result ends the block and is thrown as a NullPointerException naming that id. For example, a
   * layout without titleRl fails after two successful lookups.
   */
  @NonNull
  public static ViewFieldContainerSaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activeContainerV;
      FrameLayout activeContainerV = ViewBindings.findChildViewById(rootView, id);
      if (activeContainerV == null) {
        break missingId;
      }

      id = R.id.requiredTv;
      SecureTextView requiredTv = ViewBindings.findChildViewById(rootView, id);
      if (requiredTv == null) {
        break missingId;
      }

      id = R.id.titleRl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all four views are found.
      return new ViewFieldContainerSaveBinding((LinearLayout) rootView, activeContainerV,
          requiredTv, titleRl, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
