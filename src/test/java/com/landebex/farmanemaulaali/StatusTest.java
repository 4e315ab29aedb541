/*
 * Exercises the status feed and media screens against the local server's paged media list and
 * files: paging on scroll, error toasts, opening a row, video playback, and the download and
 * download-and-share options. setUp points the app at the server, marks the network offline and
 * maps the public storage directories onto the emulated external storage. Helpers fetch served
 * items, open MediaActivity, pick sheet options, locate saved files and read served bytes.
 */
package com.landebex.farmanemaulaali;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.landebex.TestHost;
import com.landebex.farmanemaulaali.activity.MediaActivity;
import com.landebex.farmanemaulaali.adapter.StatusAdapter;
import com.landebex.farmanemaulaali.classes.StatusResponse;
import com.landebex.farmanemaulaali.classes.StatusResponse.StatusModel;
import com.landebex.farmanemaulaali.fragment.AboutFragment;
import com.landebex.farmanemaulaali.utility.Apis;
import com.landebex.farmanemaulaali.utility.CommonExtensionsKt;
import com.landebex.farmanemaulaali.utility.Constants;
import com.landebex.hazratali.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    /**
     * A base URL on port 1, where the tests expect no server, so requests to it fail.
     */
    private static final String CLOSED = "http://localhost:1/";
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        TestHost.setOnline(false);
        // Makes getExternalStoragePublicDirectory resolve under external storage, where saved()
        // looks for downloads.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    @After
    public void tearDown() {
        TestHost.tearDown();
    }

    /**
     * Passes only when the latest toast shows exactly the given string resource.
     */
    private void waitForToast(int message) throws InterruptedException {
        TestHost.waitFor(() -> app.getString(message).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Scrolling only schedules the layout; idling the looper for 100 ms lets the new rows bind
     * before they are read.
     */
    private static void scrollTo(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The row must be laid out at that position, or findViewHolderForAdapterPosition returns null.
     */
    private static int playMark(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ivPlayBg).getVisibility();
    }

    /**
     * Reads page 1 of the media list straight from the server, so a test uses exactly the item the
     * app would receive.
     */
    private static StatusModel item(int index) throws Exception {
        URL page1 = new URL(Apis.BASE_URL + "media/list?page=1&app_id=1");
        return new Gson().fromJson(new InputStreamReader(page1.openStream()), StatusResponse.class)
                .getRootData().getMedia().getData().get(index);
    }

    /**
     * The status travels as the KEY_OBJCT_1 extra, the same way a tapped row passes it in
     * tappedRowOpensItsPicture.
     */
    private MediaActivity open(StatusModel status) {
        Intent intent = new Intent(app, MediaActivity.class).putExtra(Constants.KEY_OBJCT_1, status);
        return Robolectric.buildActivity(MediaActivity.class, intent).setup().get();
    }

    /**
     * Opens the options sheet with ivMore, then clicks inside the latest shown dialog, which must
     * be that sheet.
     */
    private static void option(Activity media, int id) {
        media.findViewById(R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    /**
     * Downloads are expected under DCIM/HazratAliStatus with the served file name.
     */
    private static File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "HazratAliStatus/" + name);
    }

    private static byte[] served(String name) throws Exception {
        return Files.readAllBytes(Paths.get("stubs/server/media", name));
    }

    @Test
    public void feedLoadsNextPageOnScrollUpToTotalAndMarksVideos() throws Exception {
        // The list starts empty and fills once page 1 arrives.
        RecyclerView rv = TestHost.launch(null).get().findViewById(R.id.rvStatus);
        StatusAdapter rows = (StatusAdapter) rv.getAdapter();
        // Page 1 holds four items, and the item at index 2 is a video, so only its play badge
        // shows.
        TestHost.waitFor(() -> rows.getItemCount() == 4);
        scrollTo(rv, 2);
        assertEquals(View.GONE, playMark(rv, 1));
        assertEquals(View.VISIBLE, playMark(rv, 2));
        // One dialog has been shown for the first page; after the next page the count must reach
        // two.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Reaching the last row, index 3, loads the next page and brings the total to seven.
        scrollTo(rv, 3);
        TestHost.waitFor(() -> rows.getItemCount() == 7);
        // Scrolling to the end of seven rows must add nothing more: ids run 1 to 7 in order and
        // the count stays seven.
        scrollTo(rv, 6);
        for (int i = 0; i < 7; i++) assertEquals(i + 1, rows.cat.get(i).getId());
        assertEquals(7, rows.getItemCount());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void failedCallShowsErrorToastAlsoAfterLeavingTheList() throws Exception {
        // With nothing listening, the first request fails and the error toast shows while the list
        // is on screen.
        Apis.BASE_URL = CLOSED;
        TestHost.launch(null);
        waitForToast(R.string.message_api_error);

        // Reset so the second wait cannot pass on the first toast.
        ShadowToast.reset();
        // The socket is bound but never answers, so the request waits while the list is swapped
        // for AboutFragment.
        try (ServerSocket silent = new ServerSocket(0)) {
            Apis.BASE_URL = "http://localhost:" + silent.getLocalPort() + "/";
            TestHost.launch(null).get().changeFragment(new AboutFragment());
            shadowOf(Looper.getMainLooper()).idle();
        } // closing it drops the waiting request, which fails once the list is gone
        // The toast must still appear although the list fragment is gone.
        waitForToast(R.string.message_api_error);
    }

    @Test
    public void tappedRowOpensItsPicture() throws Exception {
        Activity main = TestHost.launch(null).get();
        RecyclerView rv = main.findViewById(R.id.rvStatus);
        // Waits for at least one laid-out row before tapping it.
        TestHost.waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaActivity.class.getName(), started.getComponent().getClassName());
        // The first row carries the item with id 1.
        assertEquals(1, ((StatusModel) started.getSerializableExtra(Constants.KEY_OBJCT_1)).getId());

        ImageView ivItem = Robolectric.buildActivity(MediaActivity.class, started).setup().get().findViewById(R.id.ivItem);
        // The transition name ends in _0 for the first row.
        assertEquals(Constants.IMAGE_TRANSITION + "_0", ivItem.getTransitionName());
        // Waits until the loaded drawable is 320 pixels wide, the width expected of the served
        // picture.
        TestHost.waitFor(() -> ivItem.getDrawable().getIntrinsicWidth() == 320);
    }

    @Test
    public void videoGoesToThePlayer() throws Exception {
        StatusModel video = item(2);
        PlayerView playerView = open(video).findViewById(R.id.playerView);
        // The player's current item must use the item's media_url unchanged.
        assertEquals(Uri.parse(video.getMedia_url()), playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri);
    }

    @Test
    public void downloadSavesTheServedFile() throws Exception {
        option(open(item(0)), R.id.tvDownload);
        // The started toast shows at once, before the download finishes.
        assertEquals(app.getString(R.string.message_download_started), ShadowToast.getTextOfLatestToast());
        waitForToast(R.string.lbl_status_downloaded);
        // The saved file must match the served bytes exactly.
        assertArrayEquals(served("a1.jpg"), Files.readAllBytes(saved("a1.jpg").toPath()));
    }

    @Test
    public void downloadAndShareSendsTheSavedFile() throws Exception {
        // Item 2 is the video, so the shared type must be the video content type.
        MediaActivity media = open(item(2));
        option(media, R.id.tvDownloadAndShare);
        // Saving finishes off the main thread, so this waits until the share intent has been
        // started.
        TestHost.waitFor(() -> shadowOf(media).peekNextStartedActivity() != null);
        Intent send = shadowOf(media).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Constants.CONTENT_TYPE_VIDEO, send.getType());
        assertEquals(CommonExtensionsKt.getCaptionText(app), send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.landebex.farmanemaulaali.fileprovider", uri.getAuthority());
        // Creates the FileProvider from its manifest entry, so the content URI can be opened in
        // the test.
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager().resolveContentProvider(uri.getAuthority(), 0));
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(served("a3_clip.mp4"), in.readAllBytes());
        }
    }

    @Test
    public void downloadFromAGoneServerLeavesNoFile() throws Exception {
        // Gson's default reader accepts the single quotes; only the media type and a URL on the
        // closed port are set.
        String gone = "{'media_type':'image','media_url':'" + CLOSED + "media/a1.jpg'}";
        option(open(new Gson().fromJson(gone, StatusModel.class)), R.id.tvDownload);
        waitForToast(R.string.message_api_error);
        // A failed download must leave no file behind.
        assertFalse(saved("a1.jpg").exists());
    }
}
