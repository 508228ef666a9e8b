/*
 * Empty type sent as the POST body when fetching experiment values.
 */
package com.atlassian.mobilekit.experiments.impl.service

class ExperimentValuesRequest
