/*
 * Immutable value describing the result of an authentication change: four flags plus an Account
 * the change switched to, which may be null. Equality, hashing and the string form cover all five
 * fields. A null account is treated as equal only to another null account.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication;

import com.atlassian.android.common.account.model.Account;

public class AuthenticationInfo {
    private final boolean isNewAccount;
    private final boolean isAccountToBeViewedOnProfile;
    private final boolean isForcedOut;
    private final boolean showForcedOutDialog;
    /**
     * May be null; equals and hashCode check for null before using the account, and toString
     * prints it as null.
     */
    private final Account newAccountFromChange;

    public AuthenticationInfo(boolean isNewAccount, boolean isAccountToBeViewedOnProfile, boolean isForcedOut, boolean showForcedOutDialog, Account newAccountFromChange) {
        this.isNewAccount = isNewAccount;
        this.isAccountToBeViewedOnProfile = isAccountToBeViewedOnProfile;
        this.isForcedOut = isForcedOut;
        this.showForcedOutDialog = showForcedOutDialog;
        this.newAccountFromChange = newAccountFromChange;
    }

    public boolean isNewAccount() {
        return isNewAccount;
    }

    public boolean isAccountToBeViewedOnProfile() {
        return isAccountToBeViewedOnProfile;
    }

    public boolean isForcedOut() {
        return isForcedOut;
    }

    public boolean isShowForcedOutDialog() {
        return showForcedOutDialog;
    }

    public Account getNewAccountFromChange() {
        return newAccountFromChange;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, a subclass instance never equals an AuthenticationInfo,
        // even when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        AuthenticationInfo that = (AuthenticationInfo) o;

        if (isNewAccount != that.isNewAccount) return false;
        if (isAccountToBeViewedOnProfile != that.isAccountToBeViewedOnProfile) return false;
        if (isForcedOut != that.isForcedOut) return false;
        if (showForcedOutDialog != that.showForcedOutDialog) return false;
        return newAccountFromChange != null ? newAccountFromChange.equals(that.newAccountFromChange) : that.newAccountFromChange == null;

    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with the multiplier 31, each flag adding 1 or 0.
        // For example, flags true, false, true, false with a null account give 1, then 31, then
        // 962, then 29822, then 924482.
        int result = (isNewAccount ? 1 : 0);
        result = 31 * result + (isAccountToBeViewedOnProfile ? 1 : 0);
        result = 31 * result + (isForcedOut ? 1 : 0);
        result = 31 * result + (showForcedOutDialog ? 1 : 0);
        result = 31 * result + (newAccountFromChange != null ? newAccountFromChange.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AuthenticationInfo{" +
                "isNewAccount=" + isNewAccount +
                ", isAccountToBeViewedOnProfile=" + isAccountToBeViewedOnProfile +
                ", isForcedOut=" + isForcedOut +
                ", showForcedOutDialog=" + showForcedOutDialog +
                ", newAccountFromChange=" + newAccountFromChange +
                '}';
    }
}
