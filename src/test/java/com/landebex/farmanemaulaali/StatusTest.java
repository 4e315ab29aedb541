package com.landebex.farmanemaulaali;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import com.landebex.farmanemaulaali.activity.MainActivity;
import com.landebex.farmanemaulaali.activity.MediaActivity;
import com.landebex.farmanemaulaali.adapter.StatusAdapter;
import com.landebex.farmanemaulaali.classes.StatusResponse;
import com.landebex.farmanemaulaali.utility.Apis;
import com.landebex.farmanemaulaali.utility.CommonExtensionsKt;
import com.landebex.farmanemaulaali.utility.Constants;
import com.landebex.hazratali.R;
import com.sun.net.httpserver.HttpServer;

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
import java.io.Reader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StatusServer;

@RunWith(RobolectricTestRunner.class)
public class StatusTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        TestHost.setOnline(false);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    @After
    public void tearDown() {
        TestHost.tearDown();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static StatusAdapter rows(RecyclerView rv) {
        return (StatusAdapter) rv.getAdapter();
    }

    private static void scrollTo(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static StatusResponse.StatusModel item(String base, int index) throws Exception {
        try (Reader r = new InputStreamReader(new URL(base + "media/list?page=1&app_id=1").openStream())) {
            return new Gson().fromJson(r, StatusResponse.class).getRootData().getMedia().getData().get(index);
        }
    }

    private MediaActivity open(StatusResponse.StatusModel status) {
        Intent intent = new Intent(app, MediaActivity.class).putExtra(Constants.KEY_OBJCT_1, status);
        return Robolectric.buildActivity(MediaActivity.class, intent).setup().get();
    }

    private static void option(Activity activity, int id) {
        activity.findViewById(R.id.ivMore).performClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "HazratAliStatus/" + name);
    }

    private static byte[] served(String name) throws Exception {
        return Files.readAllBytes(Paths.get("stubs/server/media", name));
    }

    @Test
    public void feedLoadsPagesOnScrollUpToTotalAndMarksVideos() throws Exception {
        MainActivity main = TestHost.launch(null).get();
        RecyclerView rv = main.findViewById(R.id.rvStatus);
        waitFor(() -> rows(rv).getItemCount() == 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivPlayBg).getVisibility());
        scrollTo(rv, 2);
        assertEquals(View.VISIBLE, rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivPlayBg).getVisibility());

        scrollTo(rv, 3);
        waitFor(() -> rows(rv).getItemCount() == 7);
        scrollTo(rv, 6);
        for (int i = 0; i < 7; i++) assertEquals(i + 1, rows(rv).cat.get(i).getId());
        assertEquals(7, rows(rv).getItemCount());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void failedCallShowsErrorToast() throws Exception {
        Apis.BASE_URL = "http://localhost:1/";
        TestHost.launch(null);
        waitFor(() -> app.getString(R.string.message_api_error).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void tappedRowOpensItsPicture() throws Exception {
        MainActivity main = TestHost.launch(null).get();
        RecyclerView rv = main.findViewById(R.id.rvStatus);
        waitFor(() -> rv.getChildCount() > 0);
        rv.getChildAt(0).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        StatusResponse.StatusModel status = (StatusResponse.StatusModel) started.getSerializableExtra(Constants.KEY_OBJCT_1);
        assertEquals(MediaActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, status.getId());

        MediaActivity media = Robolectric.buildActivity(MediaActivity.class, started).setup().get();
        ImageView ivItem = media.findViewById(R.id.ivItem);
        assertEquals(Constants.IMAGE_TRANSITION + "_0", ivItem.getTransitionName());
        waitFor(() -> ivItem.getDrawable().getIntrinsicWidth() == 320);
    }

    @Test
    public void videoGoesToThePlayer() throws Exception {
        StatusResponse.StatusModel video = item(Apis.BASE_URL, 2);
        PlayerView playerView = open(video).findViewById(R.id.playerView);
        assertEquals(Uri.parse(video.getMedia_url()), playerView.getPlayer().getCurrentMediaItem().localConfiguration.uri);
    }

    @Test
    public void downloadSavesTheServedFile() throws Exception {
        MediaActivity media = open(item(Apis.BASE_URL, 0));
        option(media, R.id.tvDownload);
        assertEquals(app.getString(R.string.message_download_started), ShadowToast.getTextOfLatestToast());
        waitFor(() -> app.getString(R.string.lbl_status_downloaded).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(served("a1.jpg"), Files.readAllBytes(saved("a1.jpg").toPath()));
    }

    @Test
    public void downloadAndShareSendsTheSavedFile() throws Exception {
        MediaActivity media = open(item(Apis.BASE_URL, 2));
        option(media, R.id.tvDownloadAndShare);
        waitFor(() -> shadowOf(media).peekNextStartedActivity() != null);
        Intent send = shadowOf(media).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Constants.CONTENT_TYPE_VIDEO, send.getType());
        assertEquals(CommonExtensionsKt.getCaptionText(app), send.getStringExtra(Intent.EXTRA_TEXT));
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.landebex.farmanemaulaali.fileprovider", uri.getAuthority());
        Robolectric.buildContentProvider(FileProvider.class).create(app.getPackageManager().resolveContentProvider(uri.getAuthority(), 0));
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(served("a3_clip.mp4"), in.readAllBytes());
        }
    }

    @Test
    public void downloadFromAGoneServerLeavesNoFile() throws Exception {
        HttpServer gone = StatusServer.start(0, new File("stubs/server/media"));
        StatusResponse.StatusModel status = item("http://localhost:" + gone.getAddress().getPort() + "/", 0);
        gone.stop(0);
        option(open(status), R.id.tvDownload);
        waitFor(() -> app.getString(R.string.message_api_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(saved("a1.jpg").exists());
    }
}
