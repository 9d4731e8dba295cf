/*
 * Runs user-account requests (fetching the profile, uploading a profile photo, updating the
 * profile and changing the password) through the repository and reports progress and results to
 * listener callbacks. Each action first checks connectivity. When offline, it reports a failure
 * message and never calls the repository. When online, it signals the start of progress and
 * subscribes to the repository's Observable, doing the work on the io scheduler and delivering
 * callbacks on the main thread. It forwards each response and stops progress on completion or
 * error. Listeners live in nullable fields that the caller sets before an action; while a field is
 * null, its events are dropped.
 */
package com.welsarix.bts.data.remote.user

import androidx.lifecycle.ViewModel
import com.welsarix.bts.R
import com.welsarix.bts.app.TemanBus
import com.welsarix.bts.utils.NetworkUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class UserViewModel(private val repository: UserRepository) : ViewModel() {
    /**
     * Shared by getProfile and updateProfile. Each callback reads the field when it fires, so
     * replacing the listener during a request redirects the events that are still to come.
     */
    private var userListener: UserListener? = null
    private var photoProfileListener: PhotoProfileListener? = null
    /**
     * Shared by changePassword and changeNewPassword, which both report through onPasswordUpdated,
     * so the listener cannot tell which call produced a response.
     */
    private var changePasswordListener: ChangePasswordListener? = null


    fun getUserListener(): UserListener? {
        return userListener
    }

    fun setUserListener(userListener: UserListener?) {
        this.userListener = userListener
    }

    fun getPhotoProfileListener(): PhotoProfileListener? {
        return photoProfileListener
    }

    fun setPhotoProfileListener(photoProfileListener: PhotoProfileListener?) {
        this.photoProfileListener = photoProfileListener
    }

    fun getChangePasswordListener(): ChangePasswordListener? {
        return changePasswordListener
    }

    fun setChangePasswordListener(changePasswordListener: ChangePasswordListener?) {
        this.changePasswordListener = changePasswordListener
    }

    fun getProfile(token: String) {
        // NetworkUtil.instance must already be set, because the !! throws a NullPointerException
        // otherwise. The check uses the application-wide context, not a screen's context.
        if (NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)) {
            userListener?.onStartProgress()
            repository.getProfile(token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<UserResponse> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: UserResponse) {
                        userListener?.onProfileLoaded(t)
                    }
                    // Progress is stopped before the failure is reported so the indicator closes
                    // first. If the exception has no message, its toString text is sent instead.
                    override fun onError(e: Throwable) {
                        userListener?.onStopProgress()
                        userListener?.onFailure(e.message ?: e.toString())
                    }

                    // On success, progress stops only here, after onNext, so onProfileLoaded runs
                    // while the progress indicator is still showing.
                    override fun onComplete() {
                        userListener?.onStopProgress()
                    }

                })
        } else {
            // onStartProgress was never called on this path, so the listener receives no matching
            // stop.
            userListener?.onFailure(TemanBus.context.getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Follows the same flow as getProfile, but passes the file to the repository and reports to
     * photoProfileListener. Because of that, a userListener on the same ViewModel sees none of
     * these events.
     */
    fun uploadPhotoProfile(token: String, file: File) {
        if (NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)) {
            photoProfileListener?.onStartProgress()
            repository.uploadPhotoProfile(token, file).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ProfileResponse> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: ProfileResponse) {
                        photoProfileListener?.onPhotoProfileUploaded(t)
                    }

                    override fun onError(e: Throwable) {
                        photoProfileListener?.onStopProgress()
                        photoProfileListener?.onFailure(e.message ?: e.toString())
                    }

                    override fun onComplete() {
                        photoProfileListener?.onStopProgress()
                    }

                })
        } else {
            photoProfileListener?.onFailure(TemanBus.context.getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * The request is sent to the repository as a single string. Results reach userListener through
     * onProfileUpdated, the listener that getProfile also uses.
     */
    fun updateProfile(token: String, request: String) {
        if (NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)) {
            userListener?.onStartProgress()
            repository.updateProfile(token, request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<ProfileResponse> {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: ProfileResponse) {
                        userListener?.onProfileUpdated(t)
                    }

                    override fun onError(e: Throwable) {
                        userListener?.onStopProgress()
                        userListener?.onFailure(e.message ?: e.toString())

                    }

                    override fun onComplete() {
                        userListener?.onStopProgress()
                    }
                })
        } else {
            userListener?.onFailure(TemanBus.context.getString(R.string.no_connection_internet_message))
        }
    }

    fun changePassword(token: String, password: String) {
        if (NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)) {
            changePasswordListener?.onStartProgress()
            // Here observeOn comes before subscribeOn. subscribeOn moves the upstream subscription
            // to the io scheduler wherever it appears in the chain, and observeOn still moves the
            // callbacks below it to the main thread, so the threading matches the other methods.
            repository.changePassword(token, password).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ChangePasswordResponse> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: ChangePasswordResponse) {
                        changePasswordListener?.onPasswordUpdated(t)
                    }

                    override fun onError(e: Throwable) {
                        changePasswordListener?.onStopProgress()
                        changePasswordListener?.onFailure(e.message ?: e.toString())
                    }

                    override fun onComplete() {
                        changePasswordListener?.onStopProgress()
                    }

                })
        } else {
            changePasswordListener?.onFailure(TemanBus.context.getString(R.string.no_connection_internet_message))
        }
    }

    /**
     * Identical to changePassword apart from the repository method it calls. The results go to the
     * same changePasswordListener callbacks.
     */
    fun changeNewPassword(token: String, password: String) {
        if (NetworkUtil.instance!!.isNetworkAvailable(TemanBus.context)) {
            changePasswordListener?.onStartProgress()
            // The operator order is the same as in changePassword, so the request runs on io and
            // the callbacks arrive on the main thread.
            repository.changeNewPassword(token, password).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(object : Observer<ChangePasswordResponse> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: ChangePasswordResponse) {
                        changePasswordListener?.onPasswordUpdated(t)
                    }

                    override fun onError(e: Throwable) {
                        changePasswordListener?.onStopProgress()
                        changePasswordListener?.onFailure(e.message ?: e.toString())
                    }

                    override fun onComplete() {
                        changePasswordListener?.onStopProgress()
                    }

                })
        } else {
            // Offline failure uses the same string resource as every other action, so the message
            // carries no hint of which request was skipped.
            changePasswordListener?.onFailure(TemanBus.context.getString(R.string.no_connection_internet_message))
        }
    }

}
