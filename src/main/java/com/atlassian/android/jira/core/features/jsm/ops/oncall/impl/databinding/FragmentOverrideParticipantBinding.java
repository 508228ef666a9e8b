/*
 * Gives typed access to each view that the fragment_override_participant layout requires: a
 * toolbar, a scroll view and content container, two avatars with their containers and name labels,
 * from and to time labels, rotation labels, and the dividers between sections. The inflate
 * overloads build the view tree and pass its root to bind. bind resolves every listed id below
 * that root in a fixed order and hands the results to the private constructor. Every reference is
 * final, so one instance belongs to the single tree it was bound from. If any id is absent, bind
 * throws and no object is created.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

/**
 * A view binding class for the layout R.layout.fragment_override_participant
 *
 */
public final class FragmentOverrideParticipantBinding implements ViewBinding {

	/**
	 * Top of the bound tree. bind casts its argument to LinearLayoutCompat, so the layout's
	 * outermost element must be that class or a subclass, or a ClassCastException follows the
	 * successful lookups.
	 */
	@NonNull
	private final LinearLayoutCompat rootView;

	/**
	 * A view with the id R.id.avatar
	 *
	 */
	@NonNull
	public final AvatarView avatar;

	/**
	 * A view with the id R.id.bottom_divider
	 *
	 */
	@NonNull
	public final View bottomDivider;

	/**
	 * A view with the id R.id.from_time_header
	 *
	 */
	@NonNull
	public final SecureTextView fromTimeHeader;

	/**
	 * A view with the id R.id.from_time_selection
	 *
	 */
	@NonNull
	public final SecureTextView fromTimeSelection;

	/**
	 * A view with the id R.id.from_to_divider
	 *
	 */
	@NonNull
	public final View fromToDivider;

	/**
	 * A view with the id R.id.overridden_participant_avatar
	 *
	 */
	@NonNull
	public final AvatarView overriddenParticipantAvatar;

	/**
	 * A view with the id R.id.overridden_participant_container
	 *
	 */
	@NonNull
	public final ConstraintLayout overriddenParticipantContainer;

	/**
	 * A view with the id R.id.overridden_participant_header
	 *
	 */
	@NonNull
	public final SecureTextView overriddenParticipantHeader;

	/**
	 * A view with the id R.id.overridden_participant_name
	 *
	 */
	@NonNull
	public final SecureTextView overriddenParticipantName;

	/**
	 * A view with the id R.id.override_content
	 *
	 */
	@NonNull
	public final LinearLayoutCompat overrideContent;

	/**
	 * A view with the id R.id.override_overridden_divider
	 *
	 */
	@NonNull
	public final View overrideOverriddenDivider;

	/**
	 * A view with the id R.id.override_scroll_view
	 *
	 */
	@NonNull
	public final ScrollView overrideScrollView;

	/**
	 * A view with the id R.id.override_with_header
	 *
	 */
	@NonNull
	public final SecureTextView overrideWithHeader;

	/**
	 * A view with the id R.id.override_with_person_container
	 *
	 */
	@NonNull
	public final ConstraintLayout overrideWithPersonContainer;

	/**
	 * A view with the id R.id.override_with_person_name
	 *
	 */
	@NonNull
	public final SecureTextView overrideWithPersonName;

	/**
	 * A view with the id R.id.rotation_header
	 *
	 */
	@NonNull
	public final SecureTextView rotationHeader;

	/**
	 * A view with the id R.id.rotation_participants_divider
	 *
	 */
	@NonNull
	public final View rotationParticipantsDivider;

	/**
	 * A view with the id R.id.rotationText
	 *
	 */
	@NonNull
	public final SecureTextView rotationText;

	/**
	 * A view with the id R.id.to_rotation_divider
	 *
	 */
	@NonNull
	public final View toRotationDivider;

	/**
	 * A view with the id R.id.to_time_header
	 *
	 */
	@NonNull
	public final SecureTextView toTimeHeader;

	/**
	 * A view with the id R.id.to_time_selection
	 *
	 */
	@NonNull
	public final SecureTextView toTimeSelection;

	/**
	 * A view with the id R.id.toolbar
	 *
	 */
	@NonNull
	public final Toolbar toolbar;

	/**
	 * Only bind calls this constructor, so each view handed in has already been found and checked
	 * against null.
	 */
	private FragmentOverrideParticipantBinding(@NonNull LinearLayoutCompat rootView, @NonNull AvatarView avatar,
			@NonNull View bottomDivider, @NonNull SecureTextView fromTimeHeader,
			@NonNull SecureTextView fromTimeSelection, @NonNull View fromToDivider,
			@NonNull AvatarView overriddenParticipantAvatar, @NonNull ConstraintLayout overriddenParticipantContainer,
			@NonNull SecureTextView overriddenParticipantHeader,
			@NonNull SecureTextView overriddenParticipantName, @NonNull LinearLayoutCompat overrideContent,
			@NonNull View overrideOverriddenDivider, @NonNull ScrollView overrideScrollView,
			@NonNull SecureTextView overrideWithHeader, @NonNull ConstraintLayout overrideWithPersonContainer,
			@NonNull SecureTextView overrideWithPersonName, @NonNull SecureTextView rotationHeader,
			@NonNull View rotationParticipantsDivider, @NonNull SecureTextView rotationText,
			@NonNull View toRotationDivider, @NonNull SecureTextView toTimeHeader,
			@NonNull SecureTextView toTimeSelection, @NonNull Toolbar toolbar) {
		// Plain reference assignments: the fields share the views of the inflated tree, so changes
		// made through them show on screen.
		this.rootView = rootView;
		this.avatar = avatar;
		this.bottomDivider = bottomDivider;
		this.fromTimeHeader = fromTimeHeader;
		this.fromTimeSelection = fromTimeSelection;
		this.fromToDivider = fromToDivider;
		this.overriddenParticipantAvatar = overriddenParticipantAvatar;
		this.overriddenParticipantContainer = overriddenParticipantContainer;
		this.overriddenParticipantHeader = overriddenParticipantHeader;
		this.overriddenParticipantName = overriddenParticipantName;
		this.overrideContent = overrideContent;
		this.overrideOverriddenDivider = overrideOverriddenDivider;
		this.overrideScrollView = overrideScrollView;
		this.overrideWithHeader = overrideWithHeader;
		this.overrideWithPersonContainer = overrideWithPersonContainer;
		this.overrideWithPersonName = overrideWithPersonName;
		this.rotationHeader = rotationHeader;
		this.rotationParticipantsDivider = rotationParticipantsDivider;
		this.rotationText = rotationText;
		this.toRotationDivider = toRotationDivider;
		this.toTimeHeader = toTimeHeader;
		this.toTimeSelection = toTimeSelection;
		this.toolbar = toolbar;
	}

	/**
	 * Hands back the LinearLayoutCompat root that a host adds to its hierarchy, typed more
	 * narrowly than ViewBinding's View.
	 */
	@Override
	@NonNull
	public LinearLayoutCompat getRoot() {
		return rootView;
	}

	/**
	 * No parent is given, so the root's layout_ attributes are not applied against a container and
	 * the view is not attached anywhere.
	 */
	@NonNull
	public static FragmentOverrideParticipantBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * parent may be null only while attachToParent is false; a true flag with a null parent fails
	 * at addView.
	 */
	@NonNull
	public static FragmentOverrideParticipantBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is kept false so inflate returns the layout root itself rather than parent,
		// which is the view bind must start from. Passing parent still lets the root get matching
		// layout parameters.
		View root = inflater.inflate(R.layout.fragment_override_participant, parent, false);
		// Manual attach after inflation ends in the same tree shape as attaching during inflation,
		// while keeping the layout root in hand for binding.
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding happens after any attach, so a missing id throws after the root may already sit
		// inside parent.
		return bind(root);
	}

	/**
	 * Finds each required view under rootView in a fixed sequence. The first absent id ends the
	 * search and is the one reported, even if later ids are missing too.
	 */
	@NonNull
	public static FragmentOverrideParticipantBinding bind(@NonNull View rootView) {
		// Updated before every lookup, so at a break it names the id that could not be found.
		int id;
		// Labeled block acting as one shared failure exit. Every null result breaks to the code
		// after the block, and only a run in which all lookups succeed reaches the return.
		missingId: {
			// findChildViewById looks through rootView's descendants at any depth, excluding
			// rootView itself. For example, if avatar is found but bottom_divider is not, the loop
			// breaks with id equal to R.id.bottom_divider, and the exception names it.
			id = R.id.avatar;
			AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
			if (avatar == null) {
				break missingId;
			}

			id = R.id.bottom_divider;
			View bottomDivider = ViewBindings.findChildViewById(rootView, id);
			if (bottomDivider == null) {
				break missingId;
			}

			id = R.id.from_time_header;
			SecureTextView fromTimeHeader = ViewBindings.findChildViewById(rootView, id);
			if (fromTimeHeader == null) {
				break missingId;
			}

			id = R.id.from_time_selection;
			SecureTextView fromTimeSelection = ViewBindings.findChildViewById(rootView, id);
			if (fromTimeSelection == null) {
				break missingId;
			}

			id = R.id.from_to_divider;
			View fromToDivider = ViewBindings.findChildViewById(rootView, id);
			if (fromToDivider == null) {
				break missingId;
			}

			// avatar and overridden_participant_avatar are separate ids, and each must be present;
			// finding one does not satisfy the other.
			id = R.id.overridden_participant_avatar;
			AvatarView overriddenParticipantAvatar = ViewBindings.findChildViewById(rootView, id);
			if (overriddenParticipantAvatar == null) {
				break missingId;
			}

			id = R.id.overridden_participant_container;
			ConstraintLayout overriddenParticipantContainer = ViewBindings.findChildViewById(rootView, id);
			if (overriddenParticipantContainer == null) {
				break missingId;
			}

			id = R.id.overridden_participant_header;
			SecureTextView overriddenParticipantHeader = ViewBindings.findChildViewById(rootView, id);
			if (overriddenParticipantHeader == null) {
				break missingId;
			}

			id = R.id.overridden_participant_name;
			SecureTextView overriddenParticipantName = ViewBindings.findChildViewById(rootView, id);
			if (overriddenParticipantName == null) {
				break missingId;
			}

			id = R.id.override_content;
			LinearLayoutCompat overrideContent = ViewBindings.findChildViewById(rootView, id);
			if (overrideContent == null) {
				break missingId;
			}

			id = R.id.override_overridden_divider;
			View overrideOverriddenDivider = ViewBindings.findChildViewById(rootView, id);
			if (overrideOverriddenDivider == null) {
				break missingId;
			}

			// The lookup also searches inside this ScrollView's own children, so views nested in
			// the scrolling content are found by the same calls.
			id = R.id.override_scroll_view;
			ScrollView overrideScrollView = ViewBindings.findChildViewById(rootView, id);
			if (overrideScrollView == null) {
				break missingId;
			}

			id = R.id.override_with_header;
			SecureTextView overrideWithHeader = ViewBindings.findChildViewById(rootView, id);
			if (overrideWithHeader == null) {
				break missingId;
			}

			id = R.id.override_with_person_container;
			ConstraintLayout overrideWithPersonContainer = ViewBindings.findChildViewById(rootView, id);
			if (overrideWithPersonContainer == null) {
				break missingId;
			}

			id = R.id.override_with_person_name;
			SecureTextView overrideWithPersonName = ViewBindings.findChildViewById(rootView, id);
			if (overrideWithPersonName == null) {
				break missingId;
			}

			id = R.id.rotation_header;
			SecureTextView rotationHeader = ViewBindings.findChildViewById(rootView, id);
			if (rotationHeader == null) {
				break missingId;
			}

			id = R.id.rotation_participants_divider;
			View rotationParticipantsDivider = ViewBindings.findChildViewById(rootView, id);
			if (rotationParticipantsDivider == null) {
				break missingId;
			}

			id = R.id.rotationText;
			SecureTextView rotationText = ViewBindings.findChildViewById(rootView, id);
			if (rotationText == null) {
				break missingId;
			}

			id = R.id.to_rotation_divider;
			View toRotationDivider = ViewBindings.findChildViewById(rootView, id);
			if (toRotationDivider == null) {
				break missingId;
			}

			id = R.id.to_time_header;
			SecureTextView toTimeHeader = ViewBindings.findChildViewById(rootView, id);
			if (toTimeHeader == null) {
				break missingId;
			}

			id = R.id.to_time_selection;
			SecureTextView toTimeSelection = ViewBindings.findChildViewById(rootView, id);
			if (toTimeSelection == null) {
				break missingId;
			}

			// The result is cast to the appcompat Toolbar on assignment, so the view with this id
			// must be that class or a subclass; a view of another class ends in a
			// ClassCastException instead of the missing-view error.
			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			// Reached only when all lookups returned views. The LinearLayoutCompat cast of
			// rootView is done last, just before construction.
			return new FragmentOverrideParticipantBinding((LinearLayoutCompat) rootView, avatar, bottomDivider,
					fromTimeHeader, fromTimeSelection, fromToDivider, overriddenParticipantAvatar,
					overriddenParticipantContainer, overriddenParticipantHeader, overriddenParticipantName,
					overrideContent, overrideOverriddenDivider, overrideScrollView, overrideWithHeader,
					overrideWithPersonContainer, overrideWithPersonName, rotationHeader, rotationParticipantsDivider,
					rotationText, toRotationDivider, toTimeHeader, toTimeSelection, toolbar);
		}
		// Only a break leads here. getResourceName turns the numeric id into its package:type/name
		// string for a readable message.
		String missingId = rootView.getResources().getResourceName(id);
		// A NullPointerException marks a required non-null view that could not be supplied,
		// although no null was dereferenced.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
