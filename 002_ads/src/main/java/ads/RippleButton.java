/*
 * Button that paints a circular ripple at the touch point. A press starts an ObjectAnimator on the
 * "radius" property that grows the circle to 50dp. A release animates it again from 50dp out to at
 * least the view's diagonal, while dragging outside the button collapses it and skips that release
 * animation. Each radius step rebuilds a radial gradient shader in setRadius and invalidates, and
 * onDraw clips to and fills the circle centred on the last touch point. The touch handler, the
 * animator callbacks and drawing all share the touch coordinates, radius, shader and animator.
 */
package ads;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.appcompat.widget.AppCompatButton;

import io.virtualapp.R;

public class RippleButton extends androidx.appcompat.widget.AppCompatButton {
    private float radius;
    private float touchX;
    private float touchY;
    private ObjectAnimator animator;
    private RadialGradient gradient;
    private Paint paint;
    private float density;
    private float maxRadius;
    /**
     * Set on MOVE when the finger is outside the button; while true, UP skips the expand
     * animation. Each DOWN resets it.
     */
    private boolean animationCancelled;
    /**
     * True between an animator's start and end callbacks; UP uses it to decide whether a running
     * grow animation must be cancelled.
     */
    private boolean animating = false;
    /**
     * Button frame in parent coordinates, assigned only on DOWN, which MOVE relies on having run
     * first.
     */
    private Rect bounds;
    private boolean hoverEnabled = true;
    private int rippleColor;
    private float rippleAlpha;
    private Path clipPath = new Path();

    public RippleButton(Context context) {
        this(context, null);
    }

    public RippleButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RippleButton(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initRipple();
        // initRipple runs first so its black/0.2 defaults are what each getter falls back to when
        // the attribute is absent; the styleable entries are read by index.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.RippleButton);
        this.rippleColor = obtainStyledAttributes.getColor(2, this.rippleColor);
        this.rippleAlpha = obtainStyledAttributes.getFloat(0, this.rippleAlpha);
        this.hoverEnabled = obtainStyledAttributes.getBoolean(1, this.hoverEnabled);
        obtainStyledAttributes.recycle();
    }

    /**
     * Rounds to the nearest pixel: at density 2.0, 50dp gives 50*2+0.5 = 100.5, truncated to 100.
     */
    private int dpToPx(int dp) {
        return (int) ((((float) dp) * this.density) + 0.5f);
    }

    public void initRipple() {
        this.density = getContext().getResources().getDisplayMetrics().density;
        // The alpha set here is replaced by the shader colours once a
        // ripple is drawn.
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setAlpha(100);
        setColorAndAlpha(Color.BLACK, 0.2f);
    }

    public void setColorAndAlpha(int color, float alpha) {
        this.rippleColor = color;
        this.rippleAlpha = alpha;
    }

    public void setHover(boolean enabled) {
        this.hoverEnabled = enabled;
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Diagonal of the view, the farthest any point inside it can be from a corner; for 300x400
        // it is 500.
        this.maxRadius = (float) Math.sqrt((w * w) + (h * h));
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Log.d("TouchEvent", String.valueOf(motionEvent.getActionMasked()));
        Log.d("mIsAnimating", String.valueOf(this.animating));
        Log.d("mAnimationIsCancel", String.valueOf(this.animationCancelled));
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        // DOWN: the ripple grows from 0 to 50dp around the finger in 400 ms.
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled() && this.hoverEnabled) {
            this.bounds = new Rect(getLeft(), getTop(), getRight(), getBottom());
            this.animationCancelled = false;
            this.touchX = motionEvent.getX();
            this.touchY = motionEvent.getY();

            // ObjectAnimator finds setRadius through the property name, so renaming or hiding that
            // setter stops the animation from changing anything.
            this.animator = ObjectAnimator.ofFloat(this, "radius", 0.0f, (float) dpToPx(50)).setDuration(400);
            this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.animator.addListener(new Animator.AnimatorListener() {
                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationStart(Animator animator) {
                    RippleButton.this.animating = true;
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animator) {
                    // When an animation ends, the circle vanishes and the view's own alpha is set
                    // back to fully opaque.
                    RippleButton.this.setRadius(0.0f);
                    RippleButton.this.setAlpha(1.0f);
                    RippleButton.this.animating = false;
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationCancel(Animator animator) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationRepeat(Animator animator) {
                }
            });
            this.animator.start();
            // Returning true for DOWN keeps the gesture's later MOVE and UP events coming to this
            // view.
            onTouchEvent = true;
        } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE && isEnabled() && this.hoverEnabled) {
            // MOVE: the ripple follows the finger. Adding getLeft/getTop shifts the local point
            // into the parent coordinates of bounds. Leaving the button hides the ripple, and
            // coming back snaps it to the full 50dp.
            this.touchX = motionEvent.getX();
            this.touchY = motionEvent.getY();
            this.animationCancelled = !this.bounds.contains(getLeft() + ((int) motionEvent.getX()), getTop() + ((int) motionEvent.getY()));
            if (this.animationCancelled) {
                setRadius(0.0f);
            } else {
                setRadius((float) dpToPx(50));
            }
            onTouchEvent = true;
        } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP && !this.animationCancelled && isEnabled()) {
            // UP runs only if the last MOVE found the finger inside, and unlike DOWN and MOVE it
            // ignores hoverEnabled.
            this.touchX = motionEvent.getX();
            this.touchY = motionEvent.getY();
            // Distance from the top-left corner to the release point, e.g. 70.7 for (50, 50). It
            // can only beat maxRadius for a release outside the frame.
            float sqrt = (float) Math.sqrt((this.touchX * this.touchX) + (this.touchY * this.touchY));
            float max = Math.max(sqrt, this.maxRadius);
            if (this.animating) {
                // Cancelling also fires the grow animator's end callback, which resets radius and
                // the animating flag before the new animator starts.
                this.animator.cancel();
            }
            // Starts from 50dp rather than the current radius, so a release mid-grow jumps to the
            // full press size before expanding.
            this.animator = ObjectAnimator.ofFloat(this, "radius", (float) dpToPx(50), max);
            this.animator.setDuration(500);
            this.animator.setInterpolator(new AccelerateDecelerateInterpolator());
            this.animator.addListener(new Animator.AnimatorListener() {
                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationStart(Animator animator) {
                    RippleButton.this.animating = true;
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animator) {
                    RippleButton.this.setRadius(0.0f);
                    RippleButton.this.setAlpha(1.0f);
                    RippleButton.this.animating = false;
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationCancel(Animator animator) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationRepeat(Animator animator) {
                }
            });
            this.animator.start();
            onTouchEvent = true;
        }
        return onTouchEvent;
    }

    public int applyAlpha(int i, float f) {
        // Scales only the alpha channel: black 0xFF000000 with 0.2 gives alpha round(255*0.2) =
        // 51.
        return Color.argb(Math.round(((float) Color.alpha(i)) * f), Color.red(i), Color.green(i), Color.blue(i));
    }

    public void setRadius(float f) {
        this.radius = f;
        // No gradient is built at radius 0, since RadialGradient rejects a non-positive radius.
        // The old shader stays, but the circle drawn has no size.
        if (this.radius > 0.0f) {
            // Centre colour is the ripple colour at the scaled alpha, fading to the full ripple
            // colour at the edge, mirrored beyond it.
            this.gradient = new RadialGradient(this.touchX, this.touchY, this.radius, applyAlpha(this.rippleColor, this.rippleAlpha), this.rippleColor, Shader.TileMode.MIRROR);
            this.paint.setShader(this.gradient);
        }
        invalidate();
    }

    @Override // android.widget.TextView
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped in the layout editor preview.
        if (!isInEditMode()) {
            canvas.save();
            this.clipPath.reset();
            this.clipPath.addCircle(this.touchX, this.touchY, this.radius, Path.Direction.CW);
            canvas.clipPath(this.clipPath);
            // Below API 23 the save is restored at once, so the circle is drawn without the clip;
            // from 23 on the clip applies to the draw.
            if (Build.VERSION.SDK_INT < 23) {
                canvas.restore();
            }
            canvas.drawCircle(this.touchX, this.touchY, this.radius, this.paint);
        }
    }
}
