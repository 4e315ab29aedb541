/*
 * Shares string keys and values across screens: language names, media type values, MIME wildcards,
 * a transition name prefix and intent extra keys.
 */
package com.landebex.farmanemaulaali.utility;

public class Constants {
    public static final String LANGUAGE_HINDI = "hindi";
    public static final String LANGUAGE_GUJARATI = "gujarati";
    public static final String LANGUAGE_ENGLISH = "english";

    /**
     * Compared exactly with StatusModel.media_type; MediaActivity plays anything else as video.
     */
    public static final String MEDIA_TYPE_IMAGE = "image";
    public static final String MEDIA_TYPE_VIDEO = "video";
    public static final String CONTENT_TYPE_IMAGE = "image/*";
    public static final String CONTENT_TYPE_VIDEO = "video/*";

    public static final String IMAGE_TRANSITION = "image_transition";
    public static final String KEY_OBJCT_1 = "key_object_1";
    public static final String KEY_OBJCT_2 = "key_object_2";
}
