/*
 * Checks that each static helper on ApiModelHelper performs the platform call it wraps: three
 * BitmapFactory.Options setters, the JobInfo.TriggerContentUri constructor and the
 * AudioFocusRequest builder, each verified by reading the value back.
 */
package androidx.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.job.JobInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioManager;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiModelHelperTest {
    @Test
    public void outlinedCallsDoWhatTheySay() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        ColorSpace srgb = ColorSpace.get(ColorSpace.Named.SRGB);
        ApiModelHelper.setOutConfig(options, Bitmap.Config.RGB_565);
        ApiModelHelper.setInPreferredColorSpace(options, srgb);
        ApiModelHelper.setOutColorSpace(options, srgb);
        assertEquals(Bitmap.Config.RGB_565, options.outConfig);
        // assertSame, not assertEquals, so the exact ColorSpace instance must be stored.
        assertSame(srgb, options.inPreferredColorSpace);
        assertSame(srgb, options.outColorSpace);

        Uri uri = Uri.parse("content://media/external");
        // Flag value 1 must come back unchanged from getFlags.
        JobInfo.TriggerContentUri trigger = ApiModelHelper.newTriggerContentUri(uri, 1);
        assertEquals(uri, trigger.getUri());
        assertEquals(1, trigger.getFlags());

        assertEquals(AudioManager.AUDIOFOCUS_GAIN,
                ApiModelHelper.newAudioFocusRequestBuilder(AudioManager.AUDIOFOCUS_GAIN).build().getFocusGain());
    }
}
