/*
 * Offers a file through the system share chooser. The file is exposed by a FileProvider content
 * URI, and the result is tagged with the fragment's share request code.
 */
package com.selmetix.app.screens.devices

import android.content.Intent
import androidx.core.content.FileProvider
import com.selmetix.app.R
import com.selmetix.app.application.App
import java.io.File
import java.net.URLConnection

internal fun DevicesFragment.shareDbFile(file: File) {

    Intent(Intent.ACTION_SEND).apply {
        // Guessed from the file extension; this is null when the extension is unknown.
        type= URLConnection.guessContentTypeFromName(file.name)
        putExtra(
            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                App.context,
                App.context.getString(R.string.fileprovider_authority),
                file
            )
        )
        // Results come back to this fragment under request code KEY_SHARE_WARNING.
        startActivityForResult(Intent.createChooser(this, "Db to send"), DevicesFragment.KEY_SHARE_WARNING)
    }

}
