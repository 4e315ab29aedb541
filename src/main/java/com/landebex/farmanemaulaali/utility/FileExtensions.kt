/*
 * Builds paths for a fixed app folder inside the public DCIM directory, creates that folder, and
 * tells the media scanner about saved files.
 */
package com.landebex.farmanemaulaali.utility

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment

import java.io.File
import java.net.URL

fun Context.getRootFileDirectoryPath(): String {
    return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
}

const val ROOT_FOLDER_NAME = "/HazratAliStatus"

fun Context.getRootFolderPath(): String {
    return "${getRootFileDirectoryPath()}$ROOT_FOLDER_NAME"
}

fun Context.getFilePath(fileName: String): String {
    return "${getRootFolderPath()}/${fileName}"
}

fun String.getFileNameWithExtension(): String {
    return URL(this).path.substringAfterLast('/')
}

fun Context.makeRootDirectory() {
    val file = File(getRootFolderPath())
    if (!file.exists())
        // mkdir creates only the last folder level, and its result is not checked.
        file.mkdir()
}

fun Context.mediaScannerProcess(file: File) {
    MediaScannerConnection.scanFile(this, arrayOf(file.toString()), null, null)
}
