/*
 * Picasso transformation that cuts the largest centred square out of the image and paints it
 * through a shader as a circle on a new bitmap.
 */
package com.velrivo.heysphere.velrivo.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Crops the picture to a centred circle.
 */
class CircleTransformation : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = Math.min(source.width, source.height)
        // For a 300 x 200 source, size is 200 and the crop starts at x 50, y 0.
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        // A source that is already square can come back as the same object, so the source is
        // recycled only when a separate square was made.
        if (squared != source) source.recycle()
        val out = Bitmap.createBitmap(size, size, squared.config ?: Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val r = size / 2f
        Canvas(out).drawCircle(r, r, r, paint)
        squared.recycle()
        return out
    }

    override fun key(): String = "circle"
}
