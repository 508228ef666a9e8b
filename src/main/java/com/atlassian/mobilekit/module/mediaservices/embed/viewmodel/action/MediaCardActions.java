/*
 * Holds the primary and secondary action groups for a media card, each with a flag telling whether
 * that group should be shown as a menu. The with... methods delegate to the setters and return
 * this, so calls can be chained on one instance. Every setter ends in a private two-argument
 * setter that writes a list and its flag together. A single action becomes a one-element list with
 * the flag false, while a list from the public one-argument setters gets the flag true.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action;

import java.util.ArrayList;
import java.util.List;

public class MediaCardActions {

    /**
     * Stays null until a setter stores a list. The list is kept by reference as passed, so later
     * changes the caller makes to it show up here.
     */
    private List<MediaCardAction> primaryActions;

    private boolean showPrimaryAsMenu = false;

    private List<MediaCardAction> secondaryActions;

    private boolean showSecondaryAsMenu = false;

    public void setPrimaryAction(MediaCardAction primaryAction) {
        // A null action leaves the earlier primary list and flag untouched rather than clearing
        // them.
        if (primaryAction == null) {
            return;
        }
        setPrimaryActions(convertToArray(primaryAction), false);
    }

    public MediaCardActions withPrimaryAction(MediaCardAction primaryAction) {
        setPrimaryAction(primaryAction);
        return this;
    }

    public MediaCardActions withPrimaryActions(List<MediaCardAction> primaryActions) {
        setPrimaryActions(primaryActions);
        return this;
    }

    /**
     * Unlike the one-argument form, this skips the null and empty check, so it can store null or
     * an empty list with either flag value.
     */
    public MediaCardActions withPrimaryActions(List<MediaCardAction> primaryActions, boolean showAsPopup) {
        setPrimaryActions(primaryActions, showAsPopup);
        return this;
    }

    /**
     * This is an overload of the public setPrimaryActions(List), chosen by argument count, so the
     * public setter's call with true lands here and does not recurse.
     */
    private void setPrimaryActions(List<MediaCardAction> primaryActions, boolean showAsPopup) {
        this.primaryActions = primaryActions;
        this.showPrimaryAsMenu = showAsPopup;
    }

    public void setSecondaryAction(MediaCardAction secondaryAction) {
        if (secondaryAction == null) {
            return;
        }
        setSecondaryActions(convertToArray(secondaryAction), false);
    }

    public MediaCardActions withSecondaryAction(MediaCardAction secondaryAction) {
        setSecondaryAction(secondaryAction);
        return this;
    }

    public MediaCardActions withSecondaryActions(List<MediaCardAction> secondaryActions) {
        setSecondaryActions(secondaryActions);
        return this;
    }

    private void setSecondaryActions(List<MediaCardAction> secondaryActions, boolean showAsPopup) {
        this.secondaryActions = secondaryActions;
        this.showSecondaryAsMenu = showAsPopup;
    }

    private List<MediaCardAction> convertToArray(MediaCardAction action) {
        List<MediaCardAction> actions = new ArrayList<>();
        actions.add(action);
        return actions;
    }

    public List<MediaCardAction> getPrimaryActions() {
        return primaryActions;
    }

    public void setPrimaryActions(List<MediaCardAction> primaryActions) {
        // Null or empty input is ignored and the previous list and flag stay. A one-element list
        // passed here is stored with showPrimaryAsMenu true, whereas setPrimaryAction with that
        // same action stores false.
        if (primaryActions == null || primaryActions.isEmpty()) {
            return;
        }
        setPrimaryActions(primaryActions, true);
    }

    public List<MediaCardAction> getSecondaryActions() {
        return secondaryActions;
    }

    public void setSecondaryActions(List<MediaCardAction> secondaryActions) {
        if (secondaryActions == null || secondaryActions.isEmpty()) {
            return;
        }
        setSecondaryActions(secondaryActions, true);
    }

    public boolean shouldShowPrimaryAsMenu() {
        return showPrimaryAsMenu;
    }

    public boolean shouldShowSecondaryAsMenu() {
        return showSecondaryAsMenu;
    }

    @Override
    public String toString() {
        return "MediaCardActions{" +
                "primaryActions=" + primaryActions +
                ", showPrimaryAsMenu=" + showPrimaryAsMenu +
                ", secondaryActions=" + secondaryActions +
                ", showSecondaryAsMenu=" + showSecondaryAsMenu +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaCardActions that = (MediaCardActions) o;

        if (showPrimaryAsMenu != that.showPrimaryAsMenu) return false;
        if (showSecondaryAsMenu != that.showSecondaryAsMenu) return false;
        // List equality goes element by element through MediaCardAction.equals, so order matters.
        if (primaryActions != null ? !primaryActions.equals(that.primaryActions) : that.primaryActions != null)
            return false;
        return secondaryActions != null ? secondaryActions.equals(that.secondaryActions) : that.secondaryActions == null;
    }

    @Override
    public int hashCode() {
        int result = primaryActions != null ? primaryActions.hashCode() : 0;
        result = 31 * result + (showPrimaryAsMenu ? 1 : 0);
        result = 31 * result + (secondaryActions != null ? secondaryActions.hashCode() : 0);
        result = 31 * result + (showSecondaryAsMenu ? 1 : 0);
        return result;
    }
}
