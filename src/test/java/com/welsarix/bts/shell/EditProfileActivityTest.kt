/*
 * Drives the profile editing screen under Robolectric against a freshly started stub server with a
 * signed-in session. It checks three things: a changed first name is saved, a photo picked from
 * the gallery is uploaded along with the save, and the password row changes the signed-in user's
 * password. Each test first waits for the form to show the stored user. Results are then checked
 * through the user JSON the screen writes to shared preferences, or through a direct sign-in call
 * to the server.
 */
package com.welsarix.bts.shell

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.welsarix.bts.R
import com.welsarix.bts.data.local.sharedpreferences.getPrefs
import com.welsarix.bts.data.remote.auth.AuthSource
import com.welsarix.bts.data.remote.auth.signin.SignInRequest
import com.welsarix.bts.ui.alert.DialogSelectPickImage
import com.welsarix.bts.ui.password.NewPasswordActivity
import com.welsarix.bts.ui.profile.EditProfileActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {
    private lateinit var activity: EditProfileActivity

    @Before
    fun setUp() {
        Shell.server()
        Shell.signIn()
        // Built only after Shell.signIn has stored the token and user, so the screen starts with a
        // session to load.
        activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        // Blocks until the form shows the seeded first name, so later typing does not race the
        // screen filling its fields.
        Shell.waitUntil { activity.findViewById<EditText>(R.id.edit_text_first_name).text.toString() == "Budi" }
    }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    @Test
    fun editedNameIsSavedAndReportedBack() {
        // Taps the edit row before typing, the order a user follows.
        click(R.id.text_view_edit_first_name)
        activity.findViewById<EditText>(R.id.edit_text_first_name).setText("Budiman")
        click(R.id.button_save_update_profile)
        // Success is read from the user JSON stored under user_response, matched as a substring on
        // the firstname field. The test waits because the save only lands after the server
        // replies.
        Shell.waitUntil { getPrefs().getString("user_response", "")!!.contains("\"firstname\":\"Budiman\"") }
        // Leaving the screen after a successful save must hand RESULT_OK back to the caller.
        activity.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the picked image
    fun photoPickedFromTheGalleryIsUploaded() {
        // Grants the storage and camera permissions before the photo button is tapped.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        click(R.id.button_update_photo)
        // The picker is a dialog fragment found by its tag, so the test waits until the fragment
        // manager holds it.
        Shell.waitUntil { activity.supportFragmentManager.findFragmentByTag("DialogSelectPickImage") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("DialogSelectPickImage") as DialogSelectPickImage
        dialog.requireView().findViewById<View>(R.id.button_pick_image_from_gallery).performClick()
        // The gallery button must start an ACTION_PICK activity for result, taken here from
        // Robolectric's record.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = File(activity.cacheDir, "gallery.png")
        // Writes a real 40 by 40 PNG into the cache dir so the screen has an actual image to
        // decode in native graphics mode.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Answers the pick with the file URI as its data, the shape a gallery result takes.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        click(R.id.text_view_edit_first_name)
        activity.findViewById<EditText>(R.id.edit_text_first_name).setText("Budiman")
        click(R.id.button_save_update_profile)
        // Passes only when the stored user holds both a photo path and the new name, so both the
        // upload and the profile save reached the server.
        Shell.waitUntil { getPrefs().getString("user_response", "")!!.let { it.contains("/img/photo/") && it.contains("\"firstname\":\"Budiman\"") } }
    }

    @Test
    fun passwordRowChangesThePasswordOfTheSignedInUser() {
        click(R.id.text_view_edit_password)
        // Builds the password screen from the intent the row started, so any extras it carries
        // come along.
        val newPassword = Robolectric.buildActivity(NewPasswordActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        newPassword.findViewById<EditText>(R.id.text_input_edit_text_new_password).setText("barurahasia")
        newPassword.findViewById<EditText>(R.id.text_input_edit_text_retry_password).setText("barurahasia")
        newPassword.findViewById<View>(R.id.button_save_update_password).performClick()
        // The appearance of token_route in preferences is taken as the sign that the password
        // change finished.
        Shell.waitUntil { getPrefs().contains("token_route") }
        // Signing in directly with the new password proves the server stored it for the signed-in
        // email.
        assertEquals(true, AuthSource().signIn(SignInRequest(Shell.EMAIL, "barurahasia").toString()).blockingFirst().success)
        assertNull(shadowOf(newPassword).nextStartedActivity) // stays: no sign-in again from the profile
    }
}
