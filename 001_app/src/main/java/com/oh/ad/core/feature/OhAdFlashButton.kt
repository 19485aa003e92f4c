/*
 * Draws a shine bitmap that sweeps across an app button, clipped to the button's bounds. The
 * constructors load the shine image through setup. onSizeChanged scales it to the view height and
 * builds a full-size alpha mask. startFlash runs a timed animator that moves offsetX and redraws,
 * then restarts it after a pause while repeatCount allows. onDraw composites the shine only while
 * flashing is set.
 */
package com.oh.ad.core.feature

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.LinearInterpolator
import androidx.annotation.AttrRes
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import com.oh.ad.core.R
import lib.ads.sdk.core.AdsManager as OhAdsManager
import lib.ads.sdk.core.util.DebugUtils as DebugState

class OhAdFlashButton : AppCompatButton {
    constructor(context: Context) : super(context) {
        setup(context)
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(
        context,
        attributeSet
    ) {
        setup(context)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        @AttrRes defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        setup(context)
    }


    /**
     * Shine image, replaced in onSizeChanged by a copy scaled to the view height; when null,
     * onDraw and the animator skip the shine.
     */
    private var bitmap: Bitmap? = null
    /**
     * Total travel of the shine, set in onSizeChanged as view width plus twice the shine width.
     */
    private var shineWidth = 0f
    private var offsetX = 0f
    /**
     * ALPHA_8 mask covering the whole view; it is non-null whenever bitmap is, once the size is
     * known.
     */
    private var maskBitmap: Bitmap? = null
    private var flashing = false
    private val paint = Paint()
    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!flashing) {
            return
        }
        if (bitmap != null) {
            // Draws into an offscreen layer so that SRC_IN below keeps only the shine pixels that
            // overlap the mask.
            val layer = canvas.saveLayer(
                0f, 0f, width.toFloat(), height.toFloat(), paint,
                Canvas.ALL_SAVE_FLAG
            )
            canvas.drawBitmap(bitmap!!,offsetX,0f,paint)
            paint.xfermode = xfermode
            canvas.drawBitmap(maskBitmap!!, 0f, 0f, paint)
            // Cleared so later draws with the shared paint, including the mask fill in
            // onSizeChanged, are not composited.
            paint.xfermode = null
            canvas.restoreToCount(layer)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (bitmap == null) {
            return
        }
        // Keeps the shine's aspect ratio, e.g. a 20x50 image in a 100px-high view gives scale 2
        // and a 40x100 result.
        val scale = h.toFloat() / bitmap!!.height.toFloat()
        val old = bitmap!!
        val newSloganWidth = (scale * bitmap!!.width).toInt()
        var width = old.width
        if (width <= 0) {
            width = 1
        }
        var height = old.height
        if (height <= 0) {
            height = 1
        }
        val matrix = Matrix()
        matrix.postScale(newSloganWidth.toFloat() / width, h.toFloat() / height)
        bitmap = Bitmap.createBitmap(
            old,
            0,
            0,
            width,
            height,
            matrix,
            true
        )
        // With w=300 and a 40px shine this is 380, so offsetX runs from -40 to 340, starting fully
        // left of the view and ending fully right of it.
        shineWidth = w + 2f * bitmap!!.width
        maskBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(maskBitmap!!)

        canvas.drawRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), paint)
    }

    private fun setup(context: Context) {
        paint.isAntiAlias = true
        paint.color = Color.WHITE
        bitmap = drawable2Bitmap(context.resources.getDrawable(R.drawable.oh_ad_button_flash))
        if (bitmap != null) {
            // Starts the shine just off the left edge.
            offsetX = -bitmap!!.width.toFloat()
        }
    }

    private fun drawable2Bitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) {
            return null
        }
        val config = if (drawable.opacity != PixelFormat.OPAQUE) {
            Bitmap.Config.ARGB_8888
        } else {
            Bitmap.Config.RGB_565
        }
        try {
            // Returns the drawable's own bitmap rather than a copy.
            if (drawable is BitmapDrawable && drawable.bitmap != null) {
                return drawable.bitmap
            }
            val intrinsicWidth = drawable.intrinsicWidth
            val intrinsicHeight = drawable.intrinsicHeight
            val bytesPerPixel = when (config) {
                Bitmap.Config.ALPHA_8 -> 1
                Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                else -> 4
            }
            // Debuggable state of the app is resolved once and cached
            val debuggable = DebugState.debuggable ?: run {
                val packageManager = OhAdsManager.context.packageManager
                val flag = try {
                    val applicationInfo = packageManager.getApplicationInfo(OhAdsManager.context.packageName, 0)
                    (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
                } catch (e: Throwable) {
                    false
                }
                DebugState.debuggable = flag
                DebugState.debuggable!!
            }
            // The limit is 1 MiB of pixel data, e.g. 262144 pixels for ARGB_8888, so 512x512
            // passes and 513x512 throws. The thrown value is an Error, so the Exception handler
            // below does not catch it, and it leaves setup and the constructor.
            if (debuggable && intrinsicWidth * intrinsicHeight > 1048576 / bytesPerPixel) {
                throw OutOfMemoryError("\u521b\u5efaBitmap\u5927\u5c0f\u6700\u597d\u4e0d\u8981\u8d85\u8fc71M!")
            }
            // Zero or negative intrinsic sizes become 1, so createBitmap gets a valid size.
            val result = Bitmap.createBitmap(
                if (intrinsicWidth <= 0) 1 else intrinsicWidth,
                if (intrinsicHeight <= 0) 1 else intrinsicHeight,
                config
            )
            val canvas = Canvas(result)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return result
        } catch (e: Exception) {
            return null
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_UP -> {
            }
            MotionEvent.ACTION_CANCEL -> {
            }
        }
        // Every touch goes to the default button handling.
        return super.onTouchEvent(event)
    }

    @Keep
    @SuppressLint("Recycle")
    fun startFlash() {
        // Repeated calls while flashing do nothing. The flag stays set after the repeats run out,
        // so a new sequence needs stopFlash first.
        if (flashing) {
            return
        }
        flashing = true
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener(AnimatorUpdateListener { animation -> // 获取当前进度
            if (bitmap == null) {
                return@AnimatorUpdateListener
            }
            // Maps progress 0..1 linearly onto -shine width .. view width plus shine width.
            offsetX = (-bitmap!!.width + shineWidth * (animation.animatedValue as Float))
            invalidate()
        })
        animator.duration = 450
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                postDelayed(Runnable {
                    // With repeatCount 10, the first pass takes it to 9 and each restart takes one
                    // more, giving ten passes, each separated by a one-second delay.
                    if (!flashing || repeatCount <= 0) {
                        return@Runnable
                    }
                    --repeatCount
                    animator.start()
                }, 1000)
            }
        })
        // The first pass uses up one count, just like each restart.
        --repeatCount
        animator.start()
    }

    @Keep var repeatCount = 10
    @Keep
    fun stopFlash() {
        // Only clears the flag. A running pass continues, but onDraw no longer shows it, and the
        // pending restart check sees the cleared flag and stops.
        flashing = false
    }
}
