/*
 * LinearLayout that paints a filled triangle in the primary colour behind its children. The
 * triangle's corners are the top-left, bottom-right and bottom-left of the view, so it covers the
 * lower-left half.
 */
package com.dormefen.android.apps.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dormefen.android.apps.R;

public class TriangularLinearLayout extends LinearLayout {

    Paint paint;

    public TriangularLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.paint = new Paint();
        this.paint.setColor(ContextCompat.getColor(context, R.color.primary));
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        this.paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The path is rebuilt on every draw from the current size, so it follows any resize.
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(0, 0);
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, 0);
        path.close();
        canvas.drawPath(path, this.paint);

        // Called after the triangle so the children draw on top of it.
        super.dispatchDraw(canvas);
    }
}
