/*
 * Holds typed references into the inflated insert_popup layout, whose root is a ConstraintLayout.
 * inflate always inflates without attaching, adds the root to parent afterwards if asked, then
 * calls bind. bind looks up the required children and fails with the missing view's resource name
 * if one is absent.
 */
package com.atlassian.mobilekit.editor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.core.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class InsertPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView insertMenuRecycler;

  private InsertPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView insertMenuRecycler, @NonNull SecureTextView title) {
    this.rootView = rootView;
    this.insertMenuRecycler = insertMenuRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsertPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsertPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params but leaves attaching to the addView below, so
    // the binding wraps the inflated view rather than parent; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.insert_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsertPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The recycler is checked before the title, so if both are missing the error names the
    // recycler's id.
    missingId: {
      id = R.id.insert_menu_recycler;
      RecyclerView insertMenuRecycler = ViewBindings.findChildViewById(rootView, id);
      if (insertMenuRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      SecureTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other type throws
      // ClassCastException here once both lookups have succeeded.
      return new InsertPopupBinding((ConstraintLayout) rootView, insertMenuRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
