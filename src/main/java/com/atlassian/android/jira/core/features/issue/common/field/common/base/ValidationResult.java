/*
 * Pairs a required validity flag with an optional reason, kept as the pair's first and second
 * values.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atlassian.mobilekit.infrastructure.common.Pair;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;

public class ValidationResult extends Pair<Boolean, String> {
    public ValidationResult(@NonNull Boolean isEditValid, @Nullable String reason) {
        // checkNotNull rejects a null flag, so isValid can unbox first() without a
        // NullPointerException.
        super(StateUtils.checkNotNull(isEditValid, "ValidationResult::<init> isEditValid cannot be null"), reason);
    }

    /**
     * A result without a reason.
     */
    public ValidationResult(@NonNull Boolean isEditValid) {
        this(isEditValid, null);
    }

    public boolean isValid() {
        return first();
    }

    /**
     * Null when the one-argument constructor was used.
     */
    public String getReason() {
        return second();
    }
}
