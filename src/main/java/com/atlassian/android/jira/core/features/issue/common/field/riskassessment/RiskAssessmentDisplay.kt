/*
 * Marks the FieldDisplay used for the risk assessment field.
 */
package com.atlassian.android.jira.core.features.issue.common.field.riskassessment

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay

interface RiskAssessmentDisplay : FieldDisplay
