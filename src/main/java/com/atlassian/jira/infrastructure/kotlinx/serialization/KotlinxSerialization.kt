package com.atlassian.jira.infrastructure.kotlinx.serialization

import javax.inject.Qualifier
import kotlinx.serialization.json.Json

/**
 * Qualifies the Retrofit instance that converts bodies with kotlinx.serialization.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class KotlinxSerializationRetrofit

/**
 * The JSON format of the server's responses, which carry more fields than the models read.
 */
val kotlinxSerializationJson: Json = Json { ignoreUnknownKeys = true }
