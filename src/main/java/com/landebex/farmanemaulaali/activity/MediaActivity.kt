/*
 * Displays one status received as a serialized StatusModel. An image loads into the ImageView
 * under the shared-element transition name from the intent; anything else plays in an ExoPlayer
 * that starts once prepared. The more button opens a bottom sheet whose actions download the media
 * on a background thread. On success the file goes to mediaScannerProcess, the download is logged
 * and the file is optionally shared. The player exists only for non-image media and is released in
 * onDestroy.
 */
package com.landebex.farmanemaulaali.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.landebex.analytics.*
import com.landebex.farmanemaulaali.classes.StatusResponse
import com.landebex.farmanemaulaali.utility.*
import com.landebex.hazratali.R
import com.landebex.hazratali.databinding.BottomsheetMediaOptionsBinding
import java.io.File
import java.io.IOException
import java.net.URL

/** One status: the picture, or the video in a player; its options download and share it. */
class MediaActivity : AppCompatActivity() {
    private lateinit var status: StatusResponse.StatusModel
    /**
     * Stays null for images, so onDestroy releases only a player built in the video branch.
     */
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_media)
        // The status extra is required: !! throws when it is absent.
        status = intent.serializable(Constants.KEY_OBJCT_1)!!
        findViewById<View>(R.id.ivBack)!!.setOnClickListener { finish() }
        findViewById<View>(R.id.ivMore)!!.setOnClickListener { openOptions() }
        val ivItem = findViewById<ImageView>(R.id.ivItem)!!
        val playerView = findViewById<PlayerView>(R.id.playerView)!!
        // Any media_type other than the image value, not only video, goes to the player.
        if (status.media_type == Constants.MEDIA_TYPE_IMAGE) {
            playerView.visibility = View.GONE
            ivItem.transitionName = intent.getStringExtra(Constants.KEY_OBJCT_2)
            displayImage(ivItem, status.media_url)
        } else {
            ivItem.visibility = View.GONE
            player = ExoPlayer.Builder(this).build().apply {
                playerView.player = this
                setMediaItem(MediaItem.fromUri(status.media_url))
                playWhenReady = true
                prepare()
            }
        }
        saveScreenLogs(EVENT_SCREEN_STATUS_DETAILS)
    }

    private fun openOptions() {
        openBottomSheetDialog<BottomsheetMediaOptionsBinding>(R.layout.bottomsheet_media_options) { _, dialog, binding ->
            binding.ivClose.setOnClickListener { dialog.dismiss() }
            binding.tvDownload.setOnClickListener { dialog.dismiss(); download(false) }
            binding.tvDownloadAndShare.setOnClickListener { dialog.dismiss(); download(true) }
        }.show()
    }

    private fun download(share: Boolean) {
        makeRootDirectory()
        val file = File(getFilePath(status.media_url.getFileNameWithExtension()))
        Utility.toastMessage(this, getString(R.string.message_download_started))
        // Network I/O cannot run on the main thread, so the copy runs on a plain thread and
        // results return through runOnUiThread.
        Thread {
            val saved = try {
                URL(status.media_url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                true
            } catch (e: IOException) {
                file.delete()
                false
            }
            runOnUiThread {
                if (!saved) Utility.toastMessage(this, getString(R.string.message_api_error))
                else {
                    mediaScannerProcess(file)
                    Utility.toastMessage(this, getString(R.string.lbl_status_downloaded))
                    saveStatusDownloadLogs(file.name)
                    // Sharing happens only after a successful save, using the saved file.
                    if (share) {
                        ShareMedia(status.media_type, file)
                        saveStatusShareLogs(file.name)
                    }
                }
            }
        }.start()
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }
}
