package com.github.zalrivio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for zalrivio's VerifyCodeView: an input of vcTextCount chars, each drawn in its own cell
 * with a wrapper (centerLine, circle, square or underLine); the cell of the next char uses
 * vcNextWrapperColor. vcTextFont is not read (no font assets here).
 */
public class VerifyCodeView extends AppCompatEditText {

    private static final int CENTER_LINE = 0, CIRCLE = 1, SQUARE = 2;

    private final int mCount;
    private final int mWrapper;
    private final int mWrapperColor;
    private final int mNextWrapperColor;
    private final float mDividerWidth;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWrapperPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeView);
        mCount = a.getInt(R.styleable.VerifyCodeView_vcTextCount, 4);
        mWrapper = a.getInt(R.styleable.VerifyCodeView_vcWrapper, SQUARE);
        mWrapperColor = a.getColor(R.styleable.VerifyCodeView_vcWrapperColor, Color.GRAY);
        mNextWrapperColor = a.getColor(R.styleable.VerifyCodeView_vcNextWrapperColor, Color.BLACK);
        mDividerWidth = a.getDimension(R.styleable.VerifyCodeView_vcDividerWidth, 5 * density);
        mTextPaint.setColor(a.getColor(R.styleable.VerifyCodeView_vcTextColor, Color.BLACK));
        mTextPaint.setTextSize(a.getDimension(R.styleable.VerifyCodeView_vcTextSize, 20 * density));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mWrapperPaint.setStyle(Paint.Style.STROKE);
        mWrapperPaint.setStrokeWidth(a.getDimension(R.styleable.VerifyCodeView_vcWrapperStrokeWidth, density));
        a.recycle();
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCount)});
        setBackground(null);
        setCursorVisible(false);
    }

    public String getVcText() {
        return getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getVcText();
        float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / mCount;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        for (int i = 0; i < mCount; i++) {
            RectF r = new RectF(getPaddingLeft() + i * cell + mDividerWidth / 2, top,
                    getPaddingLeft() + (i + 1) * cell - mDividerWidth / 2, bottom);
            mWrapperPaint.setColor(i == text.length() ? mNextWrapperColor : mWrapperColor);
            if (mWrapper == SQUARE) {
                canvas.drawRect(r, mWrapperPaint);
            } else if (mWrapper == CIRCLE) {
                canvas.drawCircle(r.centerX(), r.centerY(), Math.min(r.width(), r.height()) / 2, mWrapperPaint);
            } else if (mWrapper == CENTER_LINE) {
                if (i >= text.length()) {
                    canvas.drawLine(r.left, r.centerY(), r.right, r.centerY(), mWrapperPaint);
                }
            } else {
                canvas.drawLine(r.left, r.bottom, r.right, r.bottom, mWrapperPaint);
            }
            if (i < text.length()) {
                float baseline = r.centerY() - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
                canvas.drawText(text.substring(i, i + 1), r.centerX(), baseline, mTextPaint);
            }
        }
    }
}
