/*
 * Passes each profile request straight to the injected UserSource and returns its Observable
 * unchanged. It adds no caching, mapping or error handling, so threading and failures are whatever
 * the source's streams provide.
 */
package com.welsarix.bts.data.remote.user

import io.reactivex.Observable
import java.io.File

class UserRepository(
    private val source: UserSource
) {
    fun getProfile(token: String): Observable<UserResponse>{
        return  source.getProfile(token)
    }

    fun updateProfile(token: String, request: String): Observable<ProfileResponse>{
        return source.updateProfile(token, request)
    }

    fun changePassword(token: String, password: String): Observable<ChangePasswordResponse>{
        return source.changePassword(token, password)
    }

    /**
     * Forwards to a different source method than changePassword, though both return the same
     * response type.
     */
    fun changeNewPassword(token: String, password: String): Observable<ChangePasswordResponse> {
        return source.changeNewPassword(token, password)
    }

    fun uploadPhotoProfile(token: String, file: File): Observable<ProfileResponse> {
        return source.uploadPhotoProfile(token, file)
    }
}
