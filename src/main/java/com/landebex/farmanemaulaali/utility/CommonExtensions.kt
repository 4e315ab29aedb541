/*
 * Adds helpers that activities and fragments call for common UI, network and sharing work. Two
 * generic getters read Serializable values from a Bundle or an Intent on any API level.
 * openBottomSheetDialog inflates and binds a layout, hands the view, dialog and binding to the
 * caller, and waits until the dialog is shown to resize or expand the sheet with the two sheet
 * helpers. Other helpers check connectivity, share a file through a FileProvider with the caption
 * text attached, and load images with a placeholder.
 */
package com.landebex.farmanemaulaali.utility

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.annotation.LayoutRes
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.landebex.hazratali.R

import java.io.File
import java.io.Serializable

/**
 * On API 33 and above the typed getter is used; older versions use the untyped getter and a safe
 * cast, so a value of another type comes back as null instead of throwing.
 */
inline fun <reified T : Serializable> Bundle.serializable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializable(
        key,
        T::class.java
    ) else @Suppress("DEPRECATION") getSerializable(key) as? T

inline fun <reified T : Serializable> Intent.serializable(key: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getSerializableExtra(
        key,
        T::class.java
    ) else @Suppress("DEPRECATION") getSerializableExtra(key) as? T

/**
 * The dialog is built but not shown, so the caller must call show() on the returned dialog.
 */
inline fun <reified T : ViewDataBinding> Context.openBottomSheetDialog(
    @LayoutRes layout: Int,
    setCancelAble: Boolean = false,
    fullScreen: Boolean = false,
    expand: Boolean = true,
    viewBlock: (View, dialog: BottomSheetDialog, binding: T) -> Unit
): BottomSheetDialog {
    val view = LayoutInflater.from(this).inflate(layout, null)
    val binding = DataBindingUtil.bind<ViewDataBinding>(view)

    val dialog = BottomSheetDialog(this)
    dialog.apply {
        setCancelable(setCancelAble)
        setContentView(view)
        setOnShowListener {
            // If the sheet container is not found, the listener returns early and neither
            // full-screen sizing nor expanding happens.
            val bottomSheet = findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return@setOnShowListener
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

            if (fullScreen) {
                val layoutParams = bottomSheet.layoutParams
                if (layoutParams != null) {
                    // Sets the sheet height to the full display height in pixels, taken from the
                    // system resources.
                    showFullScreenBottomSheet(bottomSheet)
                }
            }

            if (expand) {
                // Expanding also swaps the sheet's background for a transparent one.
                bottomSheet.setBackgroundResource(android.R.color.transparent)
                expandBottomSheet(bottomSheetBehavior)
            }
        }
        // The mask is 0, so no window flag actually changes.
        window!!.setFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON, 0)

    }
    // viewBlock runs before the dialog is shown, so views and listeners can be set up first.
    viewBlock(view, dialog, binding as T)
    return dialog
}

fun showFullScreenBottomSheet(bottomSheet: FrameLayout) {
    val layoutParams = bottomSheet.layoutParams
    layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
    bottomSheet.layoutParams = layoutParams
}

fun expandBottomSheet(bottomSheetBehavior: BottomSheetBehavior<FrameLayout>) {
    // With skipCollapsed set, dragging the sheet down hides it instead of stopping at the
    // collapsed state.
    bottomSheetBehavior.skipCollapsed = true
    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
}

fun Context.showInternetError() {
    Utility.toastMessage(this, getString(R.string.nointernet))
}


/**
 * Returns true only when the active network reports cellular, Wi-Fi or Ethernet transport; a
 * missing active network or any other transport gives false. Before API 23 it uses the older
 * NetworkInfo check, which also counts a connection that is still being set up.
 */
fun Context.checkNetworkConnectivity(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)

        if (networkCapabilities != null) {
            when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                else -> false
            }
        } else
            false
    } else {
        manager.activeNetworkInfo?.isConnectedOrConnecting == true
    }
}

fun Context.ShareMedia(mediaType: String, file : File) {

    // The authority string must match a FileProvider declared in the manifest; otherwise
    // getUriForFile throws.
    val mediaUri = FileProvider.getUriForFile(
        this,
        "com.landebex.farmanemaulaali.fileprovider",
        file
    )
    val shareIntent = Intent(Intent.ACTION_SEND)

    // Any mediaType other than the image constant is shared with the video content type.
    if (mediaType == Constants.MEDIA_TYPE_IMAGE) shareIntent.type = Constants.CONTENT_TYPE_IMAGE
    else shareIntent.type = Constants.CONTENT_TYPE_VIDEO
    shareIntent.putExtra(
        Intent.EXTRA_TEXT,
        getCaptionText()
    )
    shareIntent.putExtra(Intent.EXTRA_STREAM, mediaUri)

    val chooser = Intent.createChooser(shareIntent, "Share video")
    startActivity(chooser)
}

fun Context.displayImage(imageView: ImageView, link: String?) {
    // A null or empty link skips Glide and sets the placeholder directly.
    if (link.isNullOrEmpty())
        imageView.setImageResource(R.drawable.ic_placeholder)
    else {
        Glide.with(imageView.context).load(link)
            .placeholder(R.drawable.ic_placeholder).into(imageView)
    }
}

fun Context.getCaptionText() :String {
    return "\u2764\ufe0f#No.1 Hazrat Ali Status App\n\nDownload from below link\ufe0f\n\n\uD83D\uDC47\uD83D\uDC47\n\nhttps://short.example/app-download\n\nFollow us on instagram\n\nhttps://social.example/example_account/"
}

fun Context.getCaptionTextForTextStatus() :String {
    return "Download from below link\ufe0f \nhttps://short.example/app-download\nhttps://social.example/example_account/"
}
