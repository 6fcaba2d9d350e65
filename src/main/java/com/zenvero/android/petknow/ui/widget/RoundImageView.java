/*
 * Image view that draws its image clipped to a circle or a rounded rectangle. The constructor
 * starts from a 10 dp corner radius and shapeType 0, then lets the corner_radius and shape_type
 * attributes override them. onDraw compares shapeType with roundRectType to choose the rounded
 * rectangle, and any other value gives the circle.
 */
package com.zenvero.android.petknow.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenvero.android.petknow.R;

public class RoundImageView extends AppCompatImageView {
    /**
     * Corner radius in pixels for the rounded-rectangle shape.
     */
    public int cornerRadius;
    public Paint shapePaint;
    /**
     * Fixed shape codes compared with shapeType: roundRectType 1, topRoundType 2.
     */
    public int roundRectType;
    public int topRoundType;
    public int shapeType;

    public RoundImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // 10 dp rounded to the nearest pixel, e.g. density 2.75 gives 27.5 + 0.5 = 28.0, cast to
        // 28 px.
        this.cornerRadius = (int) ((10 * getContext().getResources().getDisplayMetrics().density) + 0.5f);
        this.roundRectType = 1;
        this.topRoundType = 2;
        this.shapeType = 0;
        // Theme-based lookup, so values from the view's style apply when the XML does not set
        // them.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.RoundImageView, 0, 0);
        // The view's attributes override the radius and the shape.
        this.cornerRadius = attributes.getDimensionPixelSize(R.styleable.RoundImageView_corner_radius, this.cornerRadius);
        this.shapeType = attributes.getInteger(R.styleable.RoundImageView_shape_type, this.shapeType);
        attributes.recycle();
        this.shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The shape is drawn in white into an offscreen layer as a mask. A second layer is then
        // saved with an SRC_IN paint, and super.onDraw draws the image into it. When that layer is
        // merged onto the mask, only the pixels inside the shape remain.
        if (this.shapeType == this.roundRectType) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            // Uses the measured size, so the mask spans the whole view, padding included.
            RectF rectF = new RectF(0.0f, 0.0f, measuredWidth, measuredHeight);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            canvas.saveLayer(rectF, paint, Canvas.ALL_SAVE_FLAG);
            canvas.drawRoundRect(rectF, (float) this.cornerRadius, (float) this.cornerRadius, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.saveLayer(rectF, paint, Canvas.ALL_SAVE_FLAG);
        } else {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            RectF rectF = new RectF(0.0f, 0.0f, measuredWidth, measuredHeight);
            Paint paint = new Paint();
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            canvas.saveLayer(rectF, paint, Canvas.ALL_SAVE_FLAG);
            // Radius is half the shorter side; a 200 x 120 view gets a circle of radius 60 at
            // (100, 60), and the image outside that circle is dropped.
            canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, measuredWidth > measuredHeight ? measuredHeight / 2 : measuredWidth / 2, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.saveLayer(rectF, paint, Canvas.ALL_SAVE_FLAG);
        }
        super.onDraw(canvas);
    }

    private Bitmap getShapeBitmap() {
        Bitmap createBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        if (this.shapeType == 0) {
            canvas.drawCircle((float) (canvas.getWidth() / 2), (float) (canvas.getHeight() / 2), (float) (canvas.getWidth() / 2), this.shapePaint);
        } else if (this.roundRectType == this.shapeType) {
            canvas.drawRoundRect(new RectF(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight()), (float) this.cornerRadius, (float) this.cornerRadius, this.shapePaint);
        } else if (this.topRoundType == this.shapeType) {
            // only the two top corners are rounded
            Path path = new Path();
            path.addArc(0.0f, 0.0f, (float) (this.cornerRadius * 2), (float) (this.cornerRadius * 2), 180.0f, 90.0f);
            path.lineTo((float) (canvas.getWidth() - this.cornerRadius), 0.0f);
            path.addArc((float) (canvas.getWidth() - (this.cornerRadius * 2)), 0.0f, (float) canvas.getWidth(), (float) (this.cornerRadius * 2), -90.0f, 90.0f);
            path.lineTo((float) canvas.getWidth(), (float) canvas.getHeight());
            path.lineTo(0.0f, (float) canvas.getHeight());
            path.lineTo(0.0f, (float) this.cornerRadius);
            canvas.drawPath(path, this.shapePaint);
        }
        return createBitmap;
    }
}
