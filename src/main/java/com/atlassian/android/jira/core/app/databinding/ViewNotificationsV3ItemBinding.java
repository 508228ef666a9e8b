/*
 * Binds the view_notifications_v3_item layout, whose views are added straight into a
 * caller-supplied parent instead of under a root of their own. inflate requires that parent,
 * inflates the layout into it and then binds the parent itself, so getRoot returns the parent.
 * bind looks up seventeen child views by id in a fixed order, stopping at the first one absent and
 * throwing with its resource name; a binding is built only when all are found. The binding holds
 * view references and keeps no other state.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.external.mobilekit.presentation.JiraMarkupView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.atlassian.mobilekit.module.reactions.ReactionsView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.imageview.ShapeableImageView;

@SuppressWarnings("NullableProblems")
public final class ViewNotificationsV3ItemBinding implements ViewBinding {
  /**
   * A plain View rather than a layout type: bind accepts whatever view holds the children, and
   * inflate passes the parent ViewGroup here.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Chip actionMoreTv;

  @NonNull
  public final MaterialButton actionReplyTv;

  @NonNull
  public final FrameLayout avatarGroup;

  @NonNull
  public final SecureTextView bulletTv;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final JiraMarkupView descriptionTv;

  @NonNull
  public final ImageView iconIv;

  /**
   * Looked up by R.id.more_button, an id also used by ViewNotificationsV3ActionsBinding; each
   * binding resolves it only inside its own root.
   */
  @NonNull
  public final ComposeView moreButton;

  @NonNull
  public final ShapeableImageView notificationIconIv;

  @NonNull
  public final ReactionsView reactionsView;

  @NonNull
  public final ComposeView rendererView;

  @NonNull
  public final LinearLayout replyReactionsContainer;

  @NonNull
  public final SecureTextView subtitleTv;

  @NonNull
  public final SecureTextView timeTv;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final SecureTextView titleTv;

  /**
   * Private, so instances come only from bind, which has confirmed every argument is non-null
   * first.
   */
  private ViewNotificationsV3ItemBinding(@NonNull View rootView, @NonNull Chip actionMoreTv,
      @NonNull MaterialButton actionReplyTv, @NonNull FrameLayout avatarGroup,
      @NonNull SecureTextView bulletTv, @NonNull MaterialCardView card,
      @NonNull FrameLayout contentContainer, @NonNull JiraMarkupView descriptionTv,
      @NonNull ImageView iconIv, @NonNull ComposeView moreButton,
      @NonNull ShapeableImageView notificationIconIv, @NonNull ReactionsView reactionsView,
      @NonNull ComposeView rendererView, @NonNull LinearLayout replyReactionsContainer,
      @NonNull SecureTextView subtitleTv, @NonNull SecureTextView timeTv,
      @NonNull LinearLayout titleContainer, @NonNull SecureTextView titleTv) {
    this.rootView = rootView;
    this.actionMoreTv = actionMoreTv;
    this.actionReplyTv = actionReplyTv;
    this.avatarGroup = avatarGroup;
    this.bulletTv = bulletTv;
    this.card = card;
    this.contentContainer = contentContainer;
    this.descriptionTv = descriptionTv;
    this.iconIv = iconIv;
    this.moreButton = moreButton;
    this.notificationIconIv = notificationIconIv;
    this.reactionsView = reactionsView;
    this.rendererView = rendererView;
    this.replyReactionsContainer = replyReactionsContainer;
    this.subtitleTv = subtitleTv;
    this.timeTv = timeTv;
    this.titleContainer = titleContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationsV3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent is both the inflation target and the binding's root;
    // null fails here, naming parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches when the parent is non-null, so the layout's views become
    // children of parent and the returned view, which is parent itself, is not needed.
    inflater.inflate(R.layout.view_notifications_v3_item, parent);
    // bind searches every child of parent, including any that were present before this call; with
    // duplicate ids the first match in child order wins, and the new views come last.
    return bind(parent);
  }

  @NonNull
  public static ViewNotificationsV3ItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order below and every failure breaks out with id left at the id just
    // tried; the code after the block turns it into a message, so only the first missing view is
    // reported.
    missingId: {
      // If rootView is not a ViewGroup, no child can be found, so this first lookup fails and
      // actionMoreTv is reported.
      id = R.id.actionMoreTv;
      Chip actionMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (actionMoreTv == null) {
        break missingId;
      }

      id = R.id.actionReplyTv;
      MaterialButton actionReplyTv = ViewBindings.findChildViewById(rootView, id);
      if (actionReplyTv == null) {
        break missingId;
      }

      id = R.id.avatarGroup;
      FrameLayout avatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (avatarGroup == null) {
        break missingId;
      }

      id = R.id.bulletTv;
      SecureTextView bulletTv = ViewBindings.findChildViewById(rootView, id);
      if (bulletTv == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      JiraMarkupView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.more_button;
      ComposeView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.notificationIconIv;
      ShapeableImageView notificationIconIv = ViewBindings.findChildViewById(rootView, id);
      if (notificationIconIv == null) {
        break missingId;
      }

      id = R.id.reactionsView;
      ReactionsView reactionsView = ViewBindings.findChildViewById(rootView, id);
      if (reactionsView == null) {
        break missingId;
      }

      id = R.id.rendererView;
      ComposeView rendererView = ViewBindings.findChildViewById(rootView, id);
      if (rendererView == null) {
        break missingId;
      }

      id = R.id.reply_reactions_container;
      LinearLayout replyReactionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyReactionsContainer == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      SecureTextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      SecureTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; rootView is stored as given, without a
      // cast.
      return new ViewNotificationsV3ItemBinding(rootView, actionMoreTv, actionReplyTv, avatarGroup, bulletTv, card, contentContainer, descriptionTv, iconIv, moreButton, notificationIconIv, reactionsView, rendererView, replyReactionsContainer, subtitleTv, timeTv, titleContainer, titleTv);
    }
    // getResourceName yields package:type/name, so a missing timeTv gives a message ending in
    // id/timeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
