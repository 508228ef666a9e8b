/*
 * Binds the multi-select editor's search field, its input layout, a results list and a no-matches
 * label. Unlike the other bindings, it has no standalone inflate: inflation adds the layout's
 * views into the given parent, and that parent becomes the binding's root. bind then finds each
 * required view under the root and throws on the first that is absent.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewFieldEditorMultiSelectBinding implements ViewBinding {

  /**
   * Typed as a plain View, not a layout class, because the root is whatever parent was passed to
   * inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final SecureTextView noMatches;

  @NonNull
  public final SecureTextInputEditText searchEt;

  @NonNull
  public final TextInputLayout searchTil;

  private ViewFieldEditorMultiSelectBinding(@NonNull View rootView, @NonNull RecyclerView itemRv,
      @NonNull SecureTextView noMatches, @NonNull SecureTextInputEditText searchEt,
      @NonNull TextInputLayout searchTil) {
    this.rootView = rootView;
    this.itemRv = itemRv;
    this.noMatches = noMatches;
    this.searchEt = searchEt;
    this.searchTil = searchTil;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldEditorMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required. A null fails here with a NullPointerException naming parent, before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated views to parent, so nothing needs adding
    // afterwards.
    inflater.inflate(R.layout.view_field_editor_multi_select, parent);
    // Binds against parent, not the inflated result, so lookups search parent's children,
    // including anything else it already held.
    return bind(parent);
  }

  @NonNull
  public static ViewFieldEditorMultiSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemRv;
      RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.noMatches;
      SecureTextView noMatches = ViewBindings.findChildViewById(rootView, id);
      if (noMatches == null) {
        break missingId;
      }

      id = R.id.searchEt;
      SecureTextInputEditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchTil;
      TextInputLayout searchTil = ViewBindings.findChildViewById(rootView, id);
      if (searchTil == null) {
        break missingId;
      }

      // There is no cast of rootView, so any view type can serve as root once all four children
      // are found.
      return new ViewFieldEditorMultiSelectBinding(rootView, itemRv, noMatches, searchEt,
          searchTil);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
