/*
 * Holds an image id together with its width and height in integers.
 */
package com.velrivo.heysphere.velrivo.data.model

class ImageResource(val imageId: String, val width: Int, val height: Int)
