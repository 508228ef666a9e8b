/*
 * Binds the assignee search layout: a text input inside its TextInputLayout, a results ListView
 * and a no-matches label. The layout is inflated into the caller's parent rather than under a root
 * of its own, so inflate binds the parent view afterwards. bind resolves each required child by
 * id. If any of them is absent, bind throws instead of returning a partly filled binding, which is
 * why every public field can be marked non-null.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewAssigneeSearchBinding implements ViewBinding {
  /**
   * Holds the same object as the parent passed to inflate, or the view given to bind; no cast is
   * applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextInputEditText assigneeSearchEt;

  @NonNull
  public final ListView assigneeSearchResultsLv;

  @NonNull
  public final TextInputLayout assigneeSearchTil;

  @NonNull
  public final SecureTextView noMatches;

  private ViewAssigneeSearchBinding(@NonNull View rootView,
      @NonNull SecureTextInputEditText assigneeSearchEt, @NonNull ListView assigneeSearchResultsLv,
      @NonNull TextInputLayout assigneeSearchTil, @NonNull SecureTextView noMatches) {
    this.rootView = rootView;
    this.assigneeSearchEt = assigneeSearchEt;
    this.assigneeSearchResultsLv = assigneeSearchResultsLv;
    this.assigneeSearchTil = assigneeSearchTil;
    this.noMatches = noMatches;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the inflated views to parent, so bind must then search
   * parent; binding the view returned by inflate would give the same parent object here.
   */
  @NonNull
  public static ViewAssigneeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_assignee_search, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAssigneeSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups run in field order (edit text, list, input layout, no-matches label), and the
    // first null one ends the block; views found before it are discarded.
    missingId: {
      id = R.id.assigneeSearchEt;
      SecureTextInputEditText assigneeSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (assigneeSearchEt == null) {
        break missingId;
      }

      id = R.id.assigneeSearchResultsLv;
      ListView assigneeSearchResultsLv = ViewBindings.findChildViewById(rootView, id);
      if (assigneeSearchResultsLv == null) {
        break missingId;
      }

      id = R.id.assigneeSearchTil;
      TextInputLayout assigneeSearchTil = ViewBindings.findChildViewById(rootView, id);
      if (assigneeSearchTil == null) {
        break missingId;
      }

      id = R.id.noMatches;
      SecureTextView noMatches = ViewBindings.findChildViewById(rootView, id);
      if (noMatches == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every field of the new binding is
      // set.
      return new ViewAssigneeSearchBinding((View) rootView, assigneeSearchEt,
          assigneeSearchResultsLv, assigneeSearchTil, noMatches);
    }
    // Reports the id of the failed lookup; resolving its name needs the view's Resources, so
    // rootView must be attached to a Context that can resolve this module's ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
