/*
 * Working replacement for PhotoView's PhotoViewAttacher (com.github.chrisbanes.photoview), written
 * for this project. mBaseMatrix fits the drawable into the view by the scale type; mSuppMatrix holds
 * the user's zoom and move; the view draws their product. resetMatrix() drops the zoom and reapplies
 * the base matrix (ImageDetailActivity moves mBaseMatrix and calls it by reflection).
 */
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;
    private View.OnClickListener mOnClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        // Unlike PhotoView's attacher, this one does not register for layout changes, so the base
        // matrix is not recomputed when the view is resized unless update() is called.
        imageView.setOnTouchListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f / getScale(), Math.min(detector.getScaleFactor(), MAX_SCALE / getScale()));
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyChecked();
                return true;
            }
        });
        // No fling is handled, so a quick swipe stops moving the image when the finger lifts,
        // whereas PhotoView keeps the image moving after a fling.
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyChecked();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles between no zoom and twice the size around the tap, while
                // PhotoView steps through its medium (1.75) and maximum (3) scales before
                // returning to 1.
                if (getScale() > 1.01f) {
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyChecked();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(mImageView);
                }
                return true;
            }
        });
    }

    public ImageView.ScaleType getScaleType() {
        return mScaleType;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        // The MATRIX scale type is silently ignored here, whereas PhotoView throws
        // IllegalStateException for it.
        if (scaleType != ImageView.ScaleType.MATRIX && scaleType != mScaleType) {
            mScaleType = scaleType;
            update();
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    /** Recomputes the base matrix for the current drawable and view size, and drops the zoom. */
    public void update() {
        Drawable drawable = mImageView.getDrawable();
        float viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        float viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        mBaseMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            float width = drawable.getIntrinsicWidth();
            float height = drawable.getIntrinsicHeight();
            float widthScale = viewWidth / width;
            float heightScale = viewHeight / height;
            if (mScaleType == ImageView.ScaleType.CENTER) {
                mBaseMatrix.postTranslate((viewWidth - width) / 2F, (viewHeight - height) / 2F);
            } else if (mScaleType == ImageView.ScaleType.CENTER_CROP || mScaleType == ImageView.ScaleType.CENTER_INSIDE) {
                float scale = mScaleType == ImageView.ScaleType.CENTER_CROP
                        ? Math.max(widthScale, heightScale) : Math.min(1f, Math.min(widthScale, heightScale));
                mBaseMatrix.postScale(scale, scale);
                mBaseMatrix.postTranslate((viewWidth - width * scale) / 2F, (viewHeight - height * scale) / 2F);
            } else {
                Matrix.ScaleToFit fit = mScaleType == ImageView.ScaleType.FIT_START ? Matrix.ScaleToFit.START
                        : mScaleType == ImageView.ScaleType.FIT_END ? Matrix.ScaleToFit.END
                        : mScaleType == ImageView.ScaleType.FIT_XY ? Matrix.ScaleToFit.FILL : Matrix.ScaleToFit.CENTER;
                mBaseMatrix.setRectToRect(new RectF(0, 0, width, height), new RectF(0, 0, viewWidth, viewHeight), fit);
            }
        }
        resetMatrix();
    }

    private void resetMatrix() {
        mSuppMatrix.reset();
        applyChecked();
    }

    private float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the image over the view (or centred where it is smaller) and draws it. */
    private void applyChecked() {
        Drawable drawable = mImageView.getDrawable();
        if (drawable != null) {
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mDrawMatrix.mapRect(rect);
            float viewWidth = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
            float viewHeight = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
            mSuppMatrix.postTranslate(delta(rect.left, rect.right, viewWidth), delta(rect.top, rect.bottom, viewHeight));
        }
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    private static float delta(float start, float end, float size) {
        if (end - start <= size) {
            float base = (size - (end - start)) / 2;
            return start < 0 || end > size ? base - start : 0;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(getScale() > 1.01f || event.getPointerCount() > 1);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }
}
