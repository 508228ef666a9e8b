/*
 * Binds a project template row: an avatar, a separator, title, description and learn-more texts,
 * and a tick image. inflate attaches the layout to the given parent and then runs bind on that
 * parent. bind fetches six children by id and returns a binding only when all six exist. The
 * fields are final and set once in the private constructor, so a binding keeps pointing at the
 * views found at bind time.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewProjectTemplateItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView projectTemplateIv;

  @NonNull
  public final View separatorV;

  @NonNull
  public final SecureTextView templateDescriptionTv;

  @NonNull
  public final SecureTextView templateLearnMoreTv;

  @NonNull
  public final ImageView templateTickIv;

  @NonNull
  public final SecureTextView templateTitleTv;

  private ViewProjectTemplateItemBinding(@NonNull View rootView,
      @NonNull AvatarView projectTemplateIv, @NonNull View separatorV,
      @NonNull SecureTextView templateDescriptionTv, @NonNull SecureTextView templateLearnMoreTv,
      @NonNull ImageView templateTickIv, @NonNull SecureTextView templateTitleTv) {
    this.rootView = rootView;
    this.projectTemplateIv = projectTemplateIv;
    this.separatorV = separatorV;
    this.templateDescriptionTv = templateDescriptionTv;
    this.templateLearnMoreTv = templateLearnMoreTv;
    this.templateTickIv = templateTickIv;
    this.templateTitleTv = templateTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProjectTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with message "parent" before the layout is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_project_template_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewProjectTemplateItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be named in the exception.
    int id;
    missingId: {
      // Lookups run in the order shown, so when several children are absent the message names the
      // first of them. For example, with separatorV and templateTickIv both missing, it names
      // separatorV.
      id = R.id.projectTemplateIv;
      // findChildViewById is generic, so the cast happens on assignment. A child with this id that
      // is not an AvatarView throws ClassCastException here rather than taking the missing-id
      // path.
      AvatarView projectTemplateIv = ViewBindings.findChildViewById(rootView, id);
      if (projectTemplateIv == null) {
        break missingId;
      }

      id = R.id.separatorV;
      // separatorV is kept as a plain View, so a view of any type with that id is accepted.
      View separatorV = ViewBindings.findChildViewById(rootView, id);
      if (separatorV == null) {
        break missingId;
      }

      id = R.id.templateDescriptionTv;
      SecureTextView templateDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (templateDescriptionTv == null) {
        break missingId;
      }

      id = R.id.templateLearnMoreTv;
      SecureTextView templateLearnMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (templateLearnMoreTv == null) {
        break missingId;
      }

      id = R.id.templateTickIv;
      ImageView templateTickIv = ViewBindings.findChildViewById(rootView, id);
      if (templateTickIv == null) {
        break missingId;
      }

      id = R.id.templateTitleTv;
      SecureTextView templateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (templateTitleTv == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what backs the @NonNull
      // fields.
      return new ViewProjectTemplateItemBinding(rootView, projectTemplateIv, separatorV,
          templateDescriptionTv, templateLearnMoreTv, templateTickIv, templateTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
