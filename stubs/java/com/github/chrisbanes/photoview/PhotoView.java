// Stand-in for PhotoView 2's PhotoView: an ImageView that zooms its image with a pinch (1x to 3x) and still takes taps as clicks.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final Matrix zoom = new Matrix();
    private float scale = MIN_SCALE;
    private OnScaleChangedListener onScaleChangedListener;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                if (factor == 1f) {
                    return true;
                }
                scale = target;
                zoom.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                invalidate();
                if (onScaleChangedListener != null) {
                    onScaleChangedListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        onScaleChangedListener = listener;
    }

    /**
     * Only pinch zoom is handled: unlike PhotoView, a double tap does not zoom and a zoomed image
     * cannot be dragged or flung. Touches outside a pinch go to the ImageView, so taps still
     * arrive as clicks.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (scaleDetector.isInProgress()) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** The zoom is drawn on top of whatever scale type places the image. */
    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        int saved = canvas.save();
        canvas.concat(zoom);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);
    }
}
