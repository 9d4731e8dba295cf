// Replacement for EasyImage (not served by any registry): a picked image, as its Uri and a local file.
package pl.aprilapps.easyphotopicker

import android.net.Uri
import java.io.File

class MediaFile(val uri: Uri, val file: File)
