// Stand-in for Material Components' MaterialCardView: a frame with a stroke drawn round its edge.
package com.google.android.material.card;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialCardView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int strokeWidth;
    private int strokeColor;

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (strokeWidth > 0) {
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            float half = strokeWidth / 2f;
            // Draws square corners over the children, ignoring the corner radius that the library
            // card rounds its stroke to.
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
        }
    }
}
