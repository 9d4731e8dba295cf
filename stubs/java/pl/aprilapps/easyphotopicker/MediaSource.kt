// Replacement for EasyImage (not served by any registry): where a picked image came from.
package pl.aprilapps.easyphotopicker

enum class MediaSource { GALLERY, CAMERA_IMAGE }
