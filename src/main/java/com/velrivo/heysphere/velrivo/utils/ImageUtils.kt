package com.velrivo.heysphere.velrivo.utils

/**
 * Image URLs from image ids, at the pixel size asked for (through CloudinaryUrls). A null id gives
 * a null URL, which Picasso shows as its placeholder.
 */
object ImageUtils {

    @JvmStatic
    fun buildImageUrl(imageId: String?, width: Int, height: Int): String? =
        imageId?.let { CloudinaryUrls.Builder().setWidth(width).setHeight(height).buildUrl(it) }

    @JvmStatic
    fun getImageUrl(imageId: String?, width: Int, height: Int): String? = buildImageUrl(imageId, width, height)

    @JvmStatic
    fun resizeUrl(imageId: String?, width: Int, height: Int): String? = buildImageUrl(imageId, width, height)

    /** A full URL stays as it is; an image id becomes its URL at the default size. */
    @JvmStatic
    fun getProperUrl(url: String?): String? =
        if (url == null || url.startsWith("http")) url else CloudinaryUrls.Builder().buildUrl(url)
}
