/*
 * Draws a sun moving along a quadratic Bezier arc between two bottom endpoints, with time labels
 * at each end. The constructors read styled attributes into colours, sizes and paints. The first
 * onDraw derives the endpoints and control point from the view's size and builds both paths once.
 * setProgress moves the sun along the same curve and requests a redraw, so it relies on
 * coordinates set by that first draw; before it, those fields are still zero and the sun lands at
 * (0,0).
 */
package com.lanbefen.weather.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.lanbefen.weather.R;

import unnamed.StringDecoder;

public class SunView extends View {

    public Paint arcPaint, rectPaint, trackPaint, sunPaint, whitePaint, textPaint;
    public LinearGradient rectGradient;
    public Shader gradientShader;
    public DashPathEffect dashEffect;
    public Path arcPath, trackPath;
    public float textSize, textOffset, startX, startY, endX, endY, padding, sunRadius, trackWidth;
    public double sunX, sunY;
    /**
     * controlX and controlY are the Bezier control point; with height 200 and padding 10 the
     * curve's top sits at y = 0.25*190 + 0.5*(-100) + 0.25*190 = 45.
     */
    public int mainColor, trackColor, sunColor, viewWidth, viewHeight, controlX, controlY;
    // 左右两端显示的时间（时、分）
    public int[] leftValues = new int[]{0, 0}, rightValues = new int[]{0, 0};
    /**
     * Paths and endpoints are built only on the first draw, so later size changes do not rebuild
     * them.
     */
    public boolean pathsBuilt = false;

    public SunView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    public SunView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public SunView(Context context) {
        super(context);
        initAttributes(null);
    }

    /*
     * 计算出贝塞尔曲线上的 x、y 坐标并重绘
     */
    public void setProgress(float progress) {
        // Evaluates (1-t)²·start + 2t(1-t)·control + t²·end; with width 300 and padding 10, t =
        // 0.5 gives x = 2.5 + 75 + 72.5 = 150. Progress is not clamped, so values outside 0..1
        // extrapolate past the endpoints.
        this.sunX = Math.pow(1 - progress, 2) * startX + controlX * 2 * progress * (1 - progress) + Math.pow(progress, 2) * endX;
        this.sunY = Math.pow(1 - progress, 2) * startY + controlY * 2 * progress * (1 - progress) + Math.pow(progress, 2) * endY;
        invalidate();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();

        // 绘制彩色圆弧
        if (!pathsBuilt) {
            this.viewWidth = getWidth();
            this.viewHeight = getHeight();
            this.controlX = viewWidth / 2;
            // A negative control y lies above the top edge, which pulls the curve's peak up into
            // the view.
            this.controlY = 0 - viewHeight / 2;
            this.startX = padding;
            this.startY = viewHeight - padding;
            this.endX = viewWidth - padding;
            this.endY = viewHeight - padding;
            // The sun starts at the left endpoint; startY and endY are equal, so endY serves as
            // its y.
            this.sunX = startX;
            this.sunY = endY;

            // Vertical gradient from mainColor at the top padding to white at the endpoints'
            // baseline.
            gradientShader = new LinearGradient(viewWidth / 2, padding, viewWidth / 2, endY, mainColor, Color.WHITE, Shader.TileMode.CLAMP);
            arcPaint.setShader(gradientShader);
            arcPath.moveTo(startX, startY);
            arcPath.quadTo(controlX, controlY, endX, endY);
            trackPath.moveTo(startX, startY);
            trackPath.quadTo(controlX, controlY, endX, endY);

            pathsBuilt = true;
        }
        // arcPaint fills, so the path is closed by a straight chord and the region under the curve
        // is painted.
        canvas.drawPath(arcPath, arcPaint);

        // 绘制原始轨迹
        trackPaint.setStyle(Paint.Style.STROKE);
        // The same paint is dashed later in the frame, so the effect is cleared here each time.
        trackPaint.setPathEffect(null);
        canvas.drawPath(trackPath, trackPaint);

        // 绘制太阳右侧的矩形
        rectPaint.setShader(rectGradient);
        // Covers everything from the sun's x to the right edge, drawn over the arc and solid track
        // but under the dashed track.
        canvas.drawRect((float) sunX, 0, viewWidth, viewHeight, rectPaint);

        // 绘制虚线轨迹
        trackPaint.setPathEffect(dashEffect);
        canvas.drawPath(trackPath, trackPaint);

        // 绘制text
        if (!(leftValues.length == 0 && rightValues.length == 0)) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            // Hours then minutes; a value below 10 gets a prefix before it. The left label is
            // left-aligned just inside startX, and the right label is right-aligned just inside
            // endX.
            canvas.drawText(StringDecoder.decode("") + (leftValues[0] < 10 ? StringDecoder.decode("") + leftValues[0] : leftValues[0]) + StringDecoder.decode("") + (leftValues[1] < 10 ? StringDecoder.decode("") + leftValues[1] : leftValues[1]),
                    startX + textOffset, startY, textPaint);

            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(StringDecoder.decode("") + (rightValues[0] < 10 ? StringDecoder.decode("") + rightValues[0] : rightValues[0]) + StringDecoder.decode("") + (rightValues[1] < 10 ? StringDecoder.decode("") + rightValues[1] : rightValues[1]),
                    endX - textOffset, endY, textPaint);
        }

        // 绘制太阳外圈的白色圆
        canvas.drawCircle((float) sunX, (float) sunY, sunRadius * 6f / 5f, whitePaint);

        // 绘制太阳，可通过属性控制颜色、半径
        canvas.drawCircle((float) sunX, (float) sunY, sunRadius, sunPaint);

        // 绘制圆弧两端端点，尺寸随轨迹宽度变化
        trackPaint.setStyle(Paint.Style.FILL);
        // Endpoint dots have twice the track width as radius; the FILL style set here is reset to
        // STROKE at the start of the next frame.
        canvas.drawCircle(startX, startY, trackWidth * 2, trackPaint);
        canvas.drawCircle(endX, endY, trackWidth * 2, trackPaint);

        // Pairs with the save at the top of onDraw.
        canvas.restore();
    }

    /**
     * Runs from every constructor; being final, it cannot be overridden while the object is still
     * under construction.
     */
    public final void initAttributes(AttributeSet attrs) {

        // With null attrs, from the one-argument constructor, every value below falls back to its
        // default, and those defaults are raw pixels.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SunView);
        mainColor = ta.getColor(R.styleable.SunView_svMainColor, 0xff67b2fd);
        trackColor = ta.getColor(R.styleable.SunView_svTrackColor, 0xff67b2fd);
        sunColor = ta.getColor(R.styleable.SunView_svSunColor, 0xff00d3fe);
        sunRadius = ta.getDimension(R.styleable.SunView_svSunRadius, 10);
        textSize = ta.getDimension(R.styleable.SunView_svTextSize, 18);
        textOffset = ta.getDimension(R.styleable.SunView_svTextOffset, 10);
        padding = ta.getDimension(R.styleable.SunView_svPadding, 10);
        trackWidth = ta.getDimension(R.styleable.SunView_svTrackWidth, 3);

        // The TypedArray must not be read after it is recycled.
        ta.recycle();

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(mainColor);
        arcPaint.setStyle(Paint.Style.FILL);
        arcPath = new Path();

        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setColor(Color.parseColor(StringDecoder.decode("")));
        rectPaint.setStyle(Paint.Style.FILL);

        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint.setColor(trackColor);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(trackWidth);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPath = new Path();

        sunPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sunPaint.setColor(sunColor);
        sunPaint.setStyle(Paint.Style.FILL);

        whitePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(mainColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);

        // Dashes of 6 pixels on and 12 off, starting at phase 0.
        dashEffect = new DashPathEffect(new float[]{6, 12}, 0);
    }
}
