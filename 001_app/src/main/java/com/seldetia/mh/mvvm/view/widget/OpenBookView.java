/*
 * Animates a book cover swinging open on its left edge while the whole book enlarges to fill the
 * view, and plays the same motion in reverse to close it. openBook stores the cover, its offsets
 * and a black back page, computes the extra scale from the measured size, and starts the open
 * animator. Both animators write rotationAngle and zoom and invalidate, and onDraw rebuilds the
 * Camera and Matrix transforms from those fields on every frame. The end of opening sets opened
 * and notifies the listener; a touch-down while opened starts closing, and the end of closing
 * drops both bitmaps and clears opened.
 */
package com.seldetia.mh.mvvm.view.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * des 开关书效果，2D视图模拟3D特效
 */
public class OpenBookView extends View {

    // 前封面图片
    public Bitmap coverBitmap;

    // 封面图片底图
    public Bitmap backBitmap;

    // 画笔
    public Paint paint;

    /**
     * Both animators feed their progress through the same mapping, so closing retraces opening
     * frame by frame.
     */
    public ValueAnimator openAnimator;
    public ValueAnimator closeAnimator;

    // 打开动画监听
    public OnOpenListener listener;

    // 绕y轴旋转角度
    public float rotationAngle;

    // 当前放大比例
    public float zoom;

    // 打开完成时需要增加的放大比例
    public float scale;

    // 按封面图的比例缩放书，回显需要的x轴偏移
    public int offsetX;

    // 按封面图的比例缩放书，回显需要的y轴偏移
    public int offsetY;

    // 组件宽度
    public int viewWidth;

    // 组件高度
    public int viewHeight;

    /**
     * Stays true from the end of the open animation until the end of the close animation,
     * including while the close is playing.
     */
    public boolean opened;

    public OpenBookView(Context context) {
        super(context);

        initView();
    }

    public OpenBookView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    /**
     * Both constructors call this, so the animators and their listeners exist before openBook or
     * closeBook is used.
     */
    public final void initView() {
        paint = new Paint();
        paint.setAntiAlias(true);

        openAnimator = ValueAnimator.ofFloat(0, 1);
        openAnimator.setDuration(600);
        openAnimator.setInterpolator(new LinearInterpolator());
        openAnimator.addUpdateListener(
                animation -> {
                    float value = (float) animation.getAnimatedValue();
                    // Progress 0.5 gives -67.5 degrees and, with scale 3.8, a zoom of 2.9; at
                    // progress 1 the cover is at -135 degrees and the zoom is 4.8.
                    rotationAngle = -135 * value;
                    zoom = value * scale + 1;
                    invalidate();
                });
        openAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Set only when opening finishes, so onTouchEvent does not react to touches while
                // the book is still opening.
                opened = true;
                if (listener != null) {
                    listener.onOpen();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        closeAnimator = ValueAnimator.ofFloat(1, 0);
        closeAnimator.setDuration(600);
        closeAnimator.setInterpolator(new LinearInterpolator());
        closeAnimator.addUpdateListener(
                animation -> {
                    float value = (float) animation.getAnimatedValue();
                    rotationAngle = -135 * value;
                    zoom = value * scale + 1;
                    invalidate();
                });
        closeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing both bitmaps makes onDraw skip both branches, so the view is blank once
                // the book has shut.
                coverBitmap = null;
                backBitmap = null;
                opened = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.TRANSPARENT);

        if (backBitmap != null) {
            // Same transform as the cover but with zero rotation, so the black back stays flat
            // where the closed cover sat and shows as the cover turns away; this branch reads
            // coverBitmap's height and depends on the two bitmaps being set and cleared together.
            Matrix matrix = new Matrix();
            Camera camera = new Camera();
            camera.save();
            // 旋转0度，计算camera的变换matrix
            camera.rotateY(0);
            // 获取变换后的matrix
            camera.getMatrix(matrix);
            camera.restore();
            // 将matrix的中心位置移动到绘制位置
            matrix.preTranslate(0, -(coverBitmap.getHeight() / 2));
            // 将图片恢复到之前的距离
            matrix.postTranslate(offsetX, (coverBitmap.getHeight() / 2.0f) + offsetY);
            // 放大
            matrix.postScale(zoom, zoom,
                    (offsetX / scale) + offsetX, (offsetY / scale) + offsetY);
            canvas.drawBitmap(backBitmap, matrix, paint);
        }

        if (coverBitmap != null) {
            float degree = rotationAngle;
            Matrix matrix = new Matrix();
            Camera camera = new Camera();
            camera.save();
            // 旋转degree，计算camera的变换matrix
            camera.rotateY(degree);
            // 获取变换后的matrix
            camera.getMatrix(matrix);
            // Camera rotates about a y-axis through the origin, so shifting the bitmap up by half
            // its height first and back down afterwards puts the hinge on the cover's left edge at
            // mid-height; offsetX and offsetY then place that edge where the book sits.
            camera.restore();
            // 将matrix的中心位置移动到绘制位置
            matrix.preTranslate(0, -(coverBitmap.getHeight() / 2));
            // 将图片恢复到之前的距离
            matrix.postTranslate(offsetX, (coverBitmap.getHeight() / 2.0f) + offsetY);
            // 放大
            matrix.postScale(zoom, zoom,
                    (offsetX / scale) + offsetX, (offsetY / scale) + offsetY);
            // The scale pivot p = offset + offset/scale makes the book's corner at offset land on
            // the view origin at full zoom 1 + scale; for example, offsetX 100 and scale 4 give a
            // pivot of 125, and 125 + 5 × (100 − 125) = 0.
            canvas.drawBitmap(coverBitmap, matrix, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The raw spec sizes are kept for getScale, so openBook only gets a meaningful scale after
        // a measure pass.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * 翻开书
     *
     * @param coverBitmap 封面图片
     * @param offsetX     按封面图的比例缩放书，需要的x轴偏移
     * @param offsetY     按封面图的比例缩放书，需要的y轴偏移
     */
    public void openBook(Bitmap coverBitmap, int offsetX, int offsetY) {
        // A second call during opening is ignored and keeps the first cover and offsets.
        if (openAnimator.isRunning() == true) {
            return;
        }

        this.coverBitmap = coverBitmap;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // 封面背面默认为黑色
        this.backBitmap = Bitmap.createBitmap(this.coverBitmap.getWidth(),
                this.coverBitmap.getHeight(), Bitmap.Config.RGB_565);
        // The back page is a cover-sized, opaque RGB_565 bitmap filled with black.
        Canvas canvas = new Canvas(backBitmap);
        canvas.drawColor(Color.BLACK);

        // 获取此时放大的比例
        scale = getScale();
        // 开始时缩放比例为1
        zoom = 1;
        // scale must be set before start because every update frame reads it.
        openAnimator.start();
    }

    /**
     * 关闭书
     */
    public void closeBook() {
        // Does not check opened itself; the caller shown here, onTouchEvent, does.
        if (closeAnimator.isRunning() == true) {
            return;
        }
        closeAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a touch-down while opened is consumed and starts closing; every other event goes to
        // View's default handling.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (opened) {
                closeBook();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 获取为了适配控件大小所需的放大比例（减去1）
     *
     * @return 对应比例
     */
    private float getScale() {
        float viewSize;
        int bitmapSize;

        // Compares aspect ratios: height decides when the view is relatively taller than the
        // cover, otherwise width does. For a 1080×1920 view and a 300×400 cover, 1.78 ≥ 1.33, so
        // the result is 1920/400 − 1 = 3.8.
        if ((viewHeight * 1.0f / viewWidth) >=
                (coverBitmap.getHeight() * 1.0f / coverBitmap.getWidth())) {
            viewSize = viewHeight * 1.0f;
            bitmapSize = coverBitmap.getHeight();
        } else {
            viewSize = viewWidth * 1.0f;
            bitmapSize = coverBitmap.getWidth();
        }
        // One is subtracted because the animators add it back in zoom = value * scale + 1.
        return viewSize / bitmapSize - 1;
    }

    public void setOnOpenListener(OnOpenListener listener) {
        this.listener = listener;
    }

    /**
     * onOpen is called each time an open animation runs to its end.
     */
    public interface OnOpenListener {
        void onOpen();
    }
}
