/*
 * Picasso transformation that draws the source through a shader as a rounded rectangle on a new
 * bitmap of the same size, leaving the margin and the cut corners transparent.
 */
package com.velrivo.heysphere.velrivo.utils

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Rounds the picture's corners by `radius` px, inset by `margin` px on every side.
 */
class RoundedCornersTransformation(private val radius: Int, private val margin: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val out = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // For 100 x 80 with margin 4, the rectangle runs from (4, 4) to (96, 76).
        val rect = RectF(margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(), (source.height - margin).toFloat())
        Canvas(out).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        source.recycle()
        return out
    }

    /**
     * Radius and margin are both in the key, so Picasso caches each setting separately.
     */
    override fun key(): String = "rounded(radius=$radius, margin=$margin)"
}
