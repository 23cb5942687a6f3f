/*
 * Takes the image the user picked and copies its content into the app cache. It then gives the
 * fragment's image upload view model the copy, the original Uri, the MIME type and the display
 * name. The fields are set first, and handleUploadedImageUri is called last.
 */
package com.application.zomato.gooutandroid.edit_profile

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.application.zomato.gooutandroid.edit_profile.upload.ImageUploadHandlerViewmodel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImagePickResultCallback(val fragment: EditProfileFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(result: Uri?) {
        val uri = result
        // A null result does nothing; a non-null pick reaches the handler unless its copy
        // fails, even without a context.
        if (uri != null) {
            val context = fragment.context
            if (context != null) {
                val imageUploadHandlerVm =
                    fragment.imageUploadViewModel
                try {
                    val contentResolver = context.contentResolver
                    // A null stream becomes an IOException, so it takes the same early return as
                    // other copy failures.
                    val inputStream = contentResolver.openInputStream(uri)
                        ?: throw IOException("Failed to open input stream for URI: $uri")
                    // Each pick overwrites this one cache file, so only the latest selection stays
                    // on disk.
                    val fileToProcess = File(context.cacheDir, "temp_image")
                    FileOutputStream(fileToProcess).use { output ->
                        inputStream.use { input ->
                            val buffer = ByteArray(1024)
                            var len: Int
                            // Copies in 1024-byte chunks until read returns -1 at end of stream;
                            // len holds each call's byte count.
                            while (input.read(buffer).also { len = it } != -1) {
                                output.write(buffer, 0, len)
                            }
                        }
                    }
                    val selectedImageUri = uri

                    imageUploadHandlerVm.imageUri = uri
                    imageUploadHandlerVm.imageFile = fileToProcess
                    imageUploadHandlerVm.mimeType = contentResolver.getType(selectedImageUri)
                    imageUploadHandlerVm.fileName = ImageUploadHandlerViewmodel.getFileName(
                        context,
                        selectedImageUri
                    )
                } catch (e: Throwable) {
                    // Copy failures stop here; the upload handler is not notified.
                    return
                }
            }
            fragment.imageUploadViewModel.handleUploadedImageUri()
        }
    }
}
