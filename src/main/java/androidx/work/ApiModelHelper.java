/*
 * Each static method wraps one platform call, such as setting a BitmapFactory.Options field,
 * building a request builder or trigger URI, or forwarding to an instance method, so call sites
 * reach these APIs only through this class. The methods share no state and need no call order;
 * each either returns what the wrapped constructor yields or returns nothing.
 */
package androidx.work;

import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.adservices.topics.GetTopicsRequest;
import android.app.Notification;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.foreground.SystemForegroundService;

import java.util.List;

// Outlined calls into platform APIs that are only present on newer API levels.
public final class ApiModelHelper {

	/**
	 * Writes straight into the caller's options object, so whoever reads that same instance
	 * afterward sees the new config.
	 */
	public static void setOutConfig(BitmapFactory.Options options, Bitmap.Config config) {
		options.outConfig = config;
	}

	/**
	 * The flags value goes unchanged into the TriggerContentUri constructor; this method does no
	 * checking of it.
	 */
	public static JobInfo.TriggerContentUri newTriggerContentUri(Uri uri, int flags) {
		return new JobInfo.TriggerContentUri(uri, flags);
	}

	public static void setInPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
		options.inPreferredColorSpace = colorSpace;
	}

	public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
		return new AudioFocusRequest.Builder(focusGain);
	}

	/**
	 * Like the other options setters, this mutates the passed object in place rather than
	 * returning a new one.
	 */
	public static void setOutColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
		options.outColorSpace = colorSpace;
	}

	public static GetTopicsRequest.Builder newGetTopicsRequestBuilder() {
		return new GetTopicsRequest.Builder();
	}

	/**
	 * All six arguments go unchanged to saveAttributeDataForStyleable on the given pager.
	 */
	public static void saveAttributeData(ViewPager2 viewPager, Context context,
			int[] styleable, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
		viewPager.saveAttributeDataForStyleable(context, styleable, attributeSet, typedArray, defStyleAttr,
				defStyleRes);
	}

	/**
	 * This overload seeds the builder from an existing request instead of from a focus-gain value.
	 */
	public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(AudioFocusRequest audioFocusRequest) {
		return new AudioFocusRequest.Builder(audioFocusRequest);
	}

	public static void startForeground(SystemForegroundService service,
			int id, Notification notification, int foregroundServiceType) {
		// The three-argument startForeground passes a foreground service type, so callers
		// must check the SDK level before reaching this method, or an older platform fails to
		// resolve it.
		service.startForeground(id, notification, foregroundServiceType);
	}

	public static WebTriggerRegistrationRequest.Builder newWebTriggerRegistrationRequestBuilder(
			List registrationRequestList, Uri destination) {
		return new WebTriggerRegistrationRequest.Builder(registrationRequestList, destination);
	}

	/**
	 * This and the next two methods have empty bodies, so calling them has no effect.
	 */
	public static void noOp() {}

	public static void noOpSecond() {}

	public static void noOpThird() {}
}
