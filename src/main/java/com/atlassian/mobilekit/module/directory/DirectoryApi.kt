/*
 * Retrofit declarations that send a GraphQL query text as the query parameter of a GET to graphql;
 * the data of each response is a single profile or an untyped list of users.
 */
package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.module.directory.gql.Response
import com.atlassian.mobilekit.module.directory.model.Profile
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

/**
 * The directory's GraphQL endpoint; each call sends one query text.
 */
interface DirectoryApi {
    @GET("graphql")
    fun queryUser(@Query("query") query: String): Observable<Response<ProfileData>>

    @GET("graphql")
    fun searchUsers(@Query("query") query: String): Observable<Response<UserSearchData>>
}

class ProfileData(val user: Profile)

class UserSearchData(val users: List<Any>)
