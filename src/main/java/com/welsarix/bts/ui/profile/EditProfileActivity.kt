/*
 * Shows the signed-in user's profile, lets them edit name and phone, pick a new photo from camera
 * or gallery, and saves through UserViewModel. initViews wires the view model listeners and asks
 * for the profile, and onProfileLoaded fills the fields. A picked photo is compressed into
 * imageFile and uploaded on save, and field edits go as an EditProfileRequest body. Both success
 * callbacks set hasUpdated and reload the profile, so on back the caller receives RESULT_OK. The
 * flags imageFile, profileImageSelected, profileIsEditable and hasUpdated are shared state between
 * the click handlers, the result callbacks and onBackPressed.
 */
package com.welsarix.bts.ui.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.welsarix.bts.data.local.Caches
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.user.EditProfileRequest
import com.welsarix.bts.data.remote.user.PhotoProfileListener
import com.welsarix.bts.data.remote.user.ProfileResponse
import com.welsarix.bts.data.remote.user.User
import com.welsarix.bts.data.remote.user.UserListener
import com.welsarix.bts.data.remote.user.UserResponse
import com.welsarix.bts.data.remote.user.UserViewModel
import com.welsarix.bts.data.remote.user.UserViewModelFactory
import com.welsarix.bts.databinding.ActivityEditProfileBinding
import com.welsarix.bts.ui.BaseActivity
import com.welsarix.bts.ui.alert.DialogSelectPickImage
import com.welsarix.bts.ui.password.NewPasswordActivity
import com.welsarix.bts.utils.ImageCompressor
import com.welsarix.bts.utils.checkPermission
import com.welsarix.bts.utils.fadeIn
import com.welsarix.bts.utils.gone
import com.welsarix.bts.utils.loadProfile
import com.welsarix.bts.utils.visible
import com.google.gson.Gson
import java.io.File
import org.jetbrains.anko.internals.AnkoInternals
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

class EditProfileActivity : BaseActivity(), UserListener, PhotoProfileListener, KodeinAware {

    override val kodein: Kodein by kodein()
    private lateinit var userViewModel: UserViewModel
    private val userViewModelFactory: UserViewModelFactory by instance()

    private lateinit var easyImage: EasyImage

    /**
     * The same three permissions are checked before either camera or gallery is opened, so denying
     * any one of them blocks both sources.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * Holds the compressed photo from the picker until onPhotoProfileUploaded clears it, so a
     * non-null value means an upload is still pending.
     */
    private var imageFile: File? = null
    private var hasUpdated: Boolean = false
    /**
     * Set once a photo is picked and never reset in this class, so it stays true after a
     * successful upload.
     */
    private var profileImageSelected: Boolean = false
    private var profileIsEditable: Boolean = false

    /**
     * Built without locking because it is only touched on the main thread, and first inflated by
     * setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityEditProfileBinding.inflate(layoutInflater) }

    companion object {
        const val REQUEST_UPDATE_PROFILE = 112
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fadeAnimationTransition()
        setContentView(binding.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        binding.imageViewProfile.fadeIn(3L)
    }

    override fun onBackPressed() {
        // A picked but not uploaded photo takes priority: the snackbar's action finishes without
        // setting a result, even if an earlier save succeeded.
        if (imageFile != null && profileImageSelected) {
            showSnackBar(binding.root, "warning", "Profile belum disimpan, buang perubahan?") {
                finish()
            }
        } else {
            // Any successful upload or update since opening returns RESULT_OK so the caller can
            // refresh, otherwise the default back handling runs.
            if (hasUpdated) {
                setResult(Activity.RESULT_OK)
                finish()
                fadeAnimationTransition()
            } else {
                super.onBackPressed()
                fadeAnimationTransition()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // easyImage must already be built by initViews, which onCreate runs before any result can
        // arrive.
        easyImage.handleActivityResult(
            requestCode,
            resultCode,
            data,
            this,
            object : DefaultCallback() {
                override fun onMediaFilesPicked(
                    imageFiles: Array<out MediaFile>,
                    source: MediaSource
                ) {
                    // Only the first picked file is used, and the compressed copy replaces the
                    // original as the file that will be uploaded.
                    imageFile = ImageCompressor.compress(
                        this@EditProfileActivity,
                        imageFiles[0].file
                    )
                    binding.imageViewProfile.setImageURI(Uri.fromFile(imageFile))
                    profileImageSelected = true
                }
            })
    }

    override fun onStartProgress() = showProgress()

    override fun onStopProgress() = hideProgress()

    override fun onPhotoProfileUploaded(response: ProfileResponse) {
        // Clearing imageFile here is what lets onBackPressed leave without the discard warning
        // after an upload.
        imageFile = null
        hasUpdated = true
        showSnackBar(
            binding.root,
            "success",
            "Foto berhasil diupload !"
        ) {}

        // A missing token falls back to an empty string rather than null, and the profile is
        // requested again to show the new photo.
        val token = getPrefs().getString("token", "")
        userViewModel.getProfile(token ?: "")
    }

    override fun onProfileLoaded(response: UserResponse) {
        // The user is cached first, and the view is then filled from whatever JSON is stored under
        // user_response, not from the response object directly.
        Caches.saveUserResponse(response.user.toString())

        val userResponse = getPrefs().getString("user_response", "")
        val userResponseObject = Gson().fromJson(userResponse, User::class.java)
        initViewProfile(userResponseObject)
    }

    override fun onProfileUpdated(response: ProfileResponse) {
        hasUpdated = true
        val token = getPrefs().getString("token", "")
        // The profile is requested once right away and once more from the callback passed to
        // showAlert.
        userViewModel.getProfile(token ?: "")

        showAlert(
            "success",
            response.message ?: "Profile berhasil diupdate !"
        ) { userViewModel.getProfile(getPrefs().getString("token", "") ?: "") }
    }

    override fun onFailure(message: String) = showAlert("failed", message) {}

    private fun initViews() {
        initProgressDialog()

        // Routes the toolbar back icon through onBackPressed so it gets the same unsaved-photo
        // check as the system back button.
        binding.imageViewBack.setOnClickListener { onBackPressed() }
        easyImage = EasyImage.Builder(this)
            .build()

        // The factory is injected through Kodein, and the activity registers itself for both the
        // user and photo callbacks before the first request.
        userViewModel = ViewModelProvider(
            this, userViewModelFactory
        ).get(UserViewModel::class.java)
        userViewModel.setUserListener(this)
        userViewModel.setPhotoProfileListener(this)

        userViewModel.getProfile(getPrefs().getString("token", "") ?: "")

        binding.buttonUpdatePhoto.setOnClickListener { showDialogSelectPickImage() }

        // start for editing is_enabled field
        // if field click and enable put focus available
        binding.textViewEditFirstName.setOnClickListener {
            // Each edit label enables its field and marks the profile as editable, which is what
            // makes the save button send field changes.
            binding.editTextFirstName.isEnabled = true
            profileIsEditable = true
            binding.editTextFirstName.requestFocus()
        }

        binding.textViewEditLastName.setOnClickListener {
            binding.editTextLastName.isEnabled = true
            profileIsEditable = true
            binding.editTextLastName.requestFocus()
        }

        binding.textViewEditPhone.setOnClickListener {
            binding.editTextPhone.isEnabled = true
            profileIsEditable = true
            binding.editTextPhone.requestFocus()
        }

        // Users who did not sign up with email cannot change their password here.
        // check user signed up using?
        if (getPrefs().getString(
                "user_sign_up_with",
                "email"
            ) != "email"
        ) {
            // Any stored sign-up method other than email hides the password section, and a missing
            // value is treated as email.
            binding.layoutFormUpdatePassword.gone()
        } else {
            // user logged in using form email and password
            // show the layout to edit password
            binding.layoutFormUpdatePassword.visible()
        }

        binding.textViewEditPassword.setOnClickListener {
            AnkoInternals.internalStartActivity(this, NewPasswordActivity::class.java, emptyArray())
        }

        binding.buttonSaveUpdateProfile.setOnClickListener {
            val firstName = binding.editTextFirstName.text.toString()
            val lastName = binding.editTextLastName.text.toString()
            val phone = binding.editTextPhone.text.toString()
            val email = binding.textViewEmail.text.toString()
            // The request always carries an empty password, because the password is changed
            // through NewPasswordActivity instead.
            val password = ""

            val requestBody =
                EditProfileRequest(firstName, lastName, email, password, phone).toString()

            // When a photo is pending, this click uploads the photo and also sends the field
            // edits if any field was made editable.
            if (profileImageSelected or profileIsEditable) {
                // With a pending photo the upload and the field update are sent as two separate
                // requests, and the update only goes out when a field was enabled.
                if (imageFile != null) {
                    userViewModel.uploadPhotoProfile(
                        getPrefs().getString("token", "") ?: "",
                        imageFile!!
                    )
                    if (profileIsEditable) {
                        userViewModel.updateProfile(
                            getPrefs().getString("token", "") ?: "",
                            requestBody
                        )
                    }
                } else {
                    userViewModel.updateProfile(
                        getPrefs().getString("token", "") ?: "",
                        requestBody
                    )
                }
            }
        }
    }

    private fun initViewProfile(response: User) {

        binding.run {
            // A failure while loading the photo is only printed, so the text fields below are
            // still filled.
            try {
                imageViewProfile.loadProfile(response.photo.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val email = response.email
            val firstName = response.firstname
            val lastName = response.lastname
            val phone = response.phone

            textViewEmail.setText(email)
            editTextFirstName.setText(firstName)
            editTextLastName.setText(lastName)
            editTextPhone.setText(phone)
            // The real password is never loaded, and the field only shows a fixed mask.
            editTextPassword.setText("******")
        }
    }

    private fun showDialogSelectPickImage() {
        val dialogSelectPickImage = DialogSelectPickImage()
        dialogSelectPickImage.setOnPickerListener(object :
            DialogSelectPickImage.OnPickerListener {
            override fun onFromCamera() {
                // The picker opens only when checkPermission reports true, and a refusal leaves
                // the dialog action with no effect.
                checkPermission(this@EditProfileActivity, permissions) {
                    if (it) {
                        easyImage.openCameraForImage(this@EditProfileActivity)
                    }
                }
            }

            override fun onFromGallery() {
                checkPermission(this@EditProfileActivity, permissions) {
                    if (it) {
                        easyImage.openGallery(this@EditProfileActivity)
                    }
                }
            }
        })

        dialogSelectPickImage.show(
            supportFragmentManager,
            dialogSelectPickImage::class.java.simpleName
        )
    }
}
