/*
 * Holds one shared RestTransitionTransformer instance, and JvmName fixes the name of the Java
 * class that holds it.
 */
@file:JvmName("RestTransitionTransformerKt")

package com.atlassian.android.jira.core.features.issue.common.data.remote

val defaultRestTransitionTransformer: RestTransitionTransformer = RestTransitionTransformer()
