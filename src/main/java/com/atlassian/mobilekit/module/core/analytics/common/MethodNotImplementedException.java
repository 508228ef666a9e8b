/*
 * Unchecked exception adding nothing to RuntimeException; callers need not declare it.
 */
package com.atlassian.mobilekit.module.core.analytics.common;

public class MethodNotImplementedException extends RuntimeException {
}
