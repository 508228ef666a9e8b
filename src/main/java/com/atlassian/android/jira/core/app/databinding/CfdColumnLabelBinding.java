/*
 * Binds the cfd_column_label layout, whose RelativeLayout root holds a checkbox and a text view.
 * bind looks up the checkbox and the text by ID and throws a NullPointerException naming the first
 * one missing. The root itself is also exposed as columnLabelParent, so getRoot and that field
 * return the same view.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class CfdColumnLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox columnCheckbox;

  @NonNull
  public final RelativeLayout columnLabelParent;

  @NonNull
  public final SecureTextView columnText;

  private CfdColumnLabelBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox columnCheckbox,
      @NonNull RelativeLayout columnLabelParent, @NonNull SecureTextView columnText) {
    this.rootView = rootView;
    this.columnCheckbox = columnCheckbox;
    this.columnLabelParent = columnLabelParent;
    this.columnText = columnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfdColumnLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfdColumnLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cfd_column_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfdColumnLabelBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and its ID is reported.
    int id;
    // The checkbox is checked before the text, so if both are missing the message names
    // columnCheckbox.
    missingId: {
      id = R.id.columnCheckbox;
      CheckBox columnCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (columnCheckbox == null) {
        break missingId;
      }

      // The root is the columnLabelParent view, so it is taken by cast. The ID lookup searches
      // only below the root and would not return it, so no missing-ID check is needed.
      RelativeLayout columnLabelParent = (RelativeLayout) rootView;

      id = R.id.columnText;
      SecureTextView columnText = ViewBindings.findChildViewById(rootView, id);
      if (columnText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as columnLabelParent.
      return new CfdColumnLabelBinding((RelativeLayout) rootView, columnCheckbox, columnLabelParent,
          columnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
