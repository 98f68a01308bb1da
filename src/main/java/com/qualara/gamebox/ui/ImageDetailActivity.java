/*
 * Shows a horizontally paged, full-screen list of ImageBean pictures. The list arrives through the
 * LiveEventBus key "pics", not through the intent. PagerSnapHelper makes the RecyclerView stop one
 * image at a time, and tapping an image finishes the screen. Each row loads a bitmap with Glide
 * into a PhotoView and scales it down when a side exceeds 8192. When the image is taller for its
 * width than the view, the row crops it and shifts it, through reflection on PhotoView's attacher,
 * so that its top edge shows.
 */
package com.qualara.gamebox.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.donkingliang.imageselector.utils.ImageUtil;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.chrisbanes.photoview.PhotoViewAttacher;
import com.qualara.gamebox.R;
import com.qualara.gamebox.databinding.ActivityImageDetailBinding;
import com.qualara.gamebox.domain.ImageBean;
import com.qualara.gamebox.util.LiveEventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class ImageDetailActivity extends BaseDataBindingActivity<ActivityImageDetailBinding> {
    @Override
    protected void init() {
        // Starts with no data; the rows are filled when a "pics" event arrives.
        PicAdapter picAdapter = new PicAdapter(null);
        picAdapter.setOnItemChildClickListener((adapter, v, position) -> finish());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBinding.rv.setAdapter(picAdapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(mBinding.rv);
        // Each event replaces the whole list and scrolls to the intent's "position" (0 when
        // absent), so a later event jumps back to that same position.
        LiveEventBus.get().with("pics", List.class).observe(this, images -> {
            picAdapter.setNewInstance(images);
            int position = getIntent().getIntExtra("position", 0);
            mBinding.rv.scrollToPosition(position);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    class PicAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {
        public PicAdapter(@Nullable List<ImageBean> data) {
            super(R.layout.item_image_detail, data);
            addChildClickViewIds(R.id.iv);
        }


        @Override
        protected void convert(BaseViewHolder helper, ImageBean item) {
            PhotoView imageView = helper.getView(R.id.iv);
            // The tag holds the Glide target of this recycled view's last load; clearing it stops
            // an older load from putting its bitmap into a view that now shows another item.
            Object previous = imageView.getTag(R.id.iv);
            if (previous instanceof SimpleTarget) {
                imageView.setImageDrawable(null);
                Glide.with(mContext).clear((SimpleTarget<?>) previous);
            }

            SimpleTarget<Bitmap> target = Glide.with(mContext)
                    .asBitmap()
                    .load(item.getUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                            int width, height;
                            width = resource.getWidth();
                            height = resource.getHeight();
                            // For example a 4000 by 10000 bitmap exceeds the limit in height and
                            // goes through zoomBitmap with 8192 bounds; one within 8192 on both
                            // sides is used unchanged.
                            if (width > 8192 || height > 8192) {
                                Bitmap bitmap = ImageUtil.zoomBitmap(resource, 8192, 8192);
                                setBitmap(imageView, bitmap);
                            } else {
                                setBitmap(imageView, resource);
                            }
                        }
                    });
            imageView.setTag(R.id.iv, target);
        }

        private void setBitmap(PhotoView imageView, Bitmap bitmap) {
            imageView.setImageBitmap(bitmap);
            if (bitmap != null) {
                int viewWidth = imageView.getWidth();
                int viewHeight = imageView.getHeight();
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                // Skipped when any size is 0, which avoids division by zero and happens when the
                // view has not been laid out yet.
                if (bitmapWidth != 0 && bitmapHeight != 0 && viewWidth != 0 && viewHeight != 0) {
                    float yxRatio = bitmapHeight * 1f / bitmapWidth;
                    float wsRatio = viewHeight * 1f / viewWidth;
                    // Compares the height-to-width ratios; for a 1000x3000 bitmap (3.0) in a
                    // 1080x1920 view (about 1.78) the crop branch runs, giving scaledHeight
                    // 3000*1080/1000 = 3240 and offsetY (3240-1920)/2 = 660.
                    if (yxRatio > wsRatio) {
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // 图片按控件宽度缩放后的高度
                        float scaledHeight = bitmapHeight * 1f * viewWidth / bitmapWidth;
                        float offsetY = (scaledHeight - viewHeight) / 2;
                        // CENTER_CROP leaves half of the overflow above the view, so moving the
                        // image down by offsetY lines its top edge up with the view's top.
                        adjustOffset(imageView, offsetY);
                    } else {
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    }
                }
            }
        }

        private void adjustOffset(PhotoView imageView, float offsetY) {
            PhotoViewAttacher attacher = imageView.getAttacher();
            try {
                // Reads PhotoViewAttacher's private mBaseMatrix and calls its resetMatrix by name;
                // if either is not found, the exception is printed and the image stays
                // centre-cropped.
                Field mBaseMatrixFiled = PhotoViewAttacher.class.getDeclaredField("mBaseMatrix");
                mBaseMatrixFiled.setAccessible(true);
                Matrix mBaseMatrix = (Matrix) mBaseMatrixFiled.get(attacher);
                mBaseMatrix.postTranslate(0, offsetY);
                Method resetMatrixMethod = PhotoViewAttacher.class.getDeclaredMethod("resetMatrix");
                resetMatrixMethod.setAccessible(true);
                // resetMatrix applies the shifted base matrix to the displayed image.
                resetMatrixMethod.invoke(attacher);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
