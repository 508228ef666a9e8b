/*
 * Binds a settings row layout that holds a text input layout, its edit text and a nested actions
 * container. inflate attaches the layout to the given parent and hands the parent to bind. bind
 * looks the children up by id in a fixed order and wraps the actions container in its own binding,
 * so the caller gets both the typed views and the nested binding's fields. A missing child ends in
 * an exception that names its id.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerActionsBinding;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public final class ViewProjectSettingsItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewFieldContainerActionsBinding actionsV;

  @NonNull
  public final SecureTextInputEditText projectSettingsItemEt;

  @NonNull
  public final TextInputLayout projectSettingsItemV;

  private ViewProjectSettingsItemBinding(@NonNull View rootView,
      @NonNull ViewFieldContainerActionsBinding actionsV,
      @NonNull SecureTextInputEditText projectSettingsItemEt,
      @NonNull TextInputLayout projectSettingsItemV) {
    this.rootView = rootView;
    this.actionsV = actionsV;
    this.projectSettingsItemEt = projectSettingsItemEt;
    this.projectSettingsItemV = projectSettingsItemV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProjectSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with message "parent" instead of failing inside inflate.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_project_settings_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProjectSettingsItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be named in the exception.
    int id;
    missingId: {
      id = R.id.actionsV;
      View actionsV = ViewBindings.findChildViewById(rootView, id);
      if (actionsV == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside actionsV. If one of its children is missing,
      // that bind throws its own exception, and this method never reaches the missing-id handler
      // below.
      ViewFieldContainerActionsBinding binding_actionsV = ViewFieldContainerActionsBinding.bind(actionsV);

      id = R.id.projectSettingsItemEt;
      SecureTextInputEditText projectSettingsItemEt = ViewBindings.findChildViewById(rootView, id);
      if (projectSettingsItemEt == null) {
        break missingId;
      }

      id = R.id.projectSettingsItemV;
      TextInputLayout projectSettingsItemV = ViewBindings.findChildViewById(rootView, id);
      if (projectSettingsItemV == null) {
        break missingId;
      }

      return new ViewProjectSettingsItemBinding(rootView, binding_actionsV, projectSettingsItemEt,
          projectSettingsItemV);
    }
    // Only actionsV, projectSettingsItemEt or projectSettingsItemV can be reported from here,
    // whichever is first missing in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
