package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for banner 1.4.x: pages of images shown through the given ImageLoader, optional auto-play,
 * and an indicator (style 1: dots, 2: "n/total"; gravity 5 left, 6 centre, 7 right).
 */
public class Banner extends FrameLayout {
    private final ViewPager2 mPager;
    private final LinearLayout mIndicator;
    private final Runnable mPlayTask = this::playNext;
    private List<?> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mBannerStyle = 1;
    private int mIndicatorGravity = 6;
    private int mDelayTime = 2000;
    private boolean mAutoPlay = true;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager2(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        int padding = dp(8);
        mIndicator.setPadding(padding, padding, padding, padding);
        addView(mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        mIndicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> images) {
        mImages = images;
        return this;
    }

    /**
     * Takes a ViewPager2 transformer instance here, while banner 1.4.x's setBannerAnimation takes
     * a ViewPager.PageTransformer class and creates the transformer itself.
     */
    public Banner setBannerAnimation(ViewPager2.PageTransformer transformer) {
        mPager.setPageTransformer(transformer);
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner start() {
        mPager.setAdapter(new ImageAdapter());
        mIndicator.removeAllViews();
        mIndicator.setGravity(mIndicatorGravity == 5 ? Gravity.START : mIndicatorGravity == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL);
        // Styles other than 1 and 2 get no indicator at all here, while banner 1.4.x also has
        // styles that show image titles beside the indicator.
        if (mBannerStyle == 1) {
            for (int i = 0; i < mImages.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
                params.setMargins(dp(3), 0, dp(3), 0);
                mIndicator.addView(dot, params);
            }
        } else if (mBannerStyle == 2) {
            TextView number = new TextView(getContext());
            number.setTextColor(Color.WHITE);
            number.setBackgroundColor(0x80000000);
            number.setPadding(dp(6), 0, dp(6), 0);
            mIndicator.addView(number);
        }
        updateIndicator(mPager.getCurrentItem());
        removeCallbacks(mPlayTask);
        if (mAutoPlay) {
            postDelayed(mPlayTask, mDelayTime);
        }
        return this;
    }

    private void updateIndicator(int position) {
        if (mBannerStyle == 1) {
            for (int i = 0; i < mIndicator.getChildCount(); i++) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(i == position ? Color.WHITE : 0x88888888);
                mIndicator.getChildAt(i).setBackground(dot);
            }
        } else if (mBannerStyle == 2 && mIndicator.getChildCount() > 0) {
            ((TextView) mIndicator.getChildAt(0)).setText(mImages.isEmpty() ? "" : (position + 1) + "/" + mImages.size());
        }
    }

    private void playNext() {
        if (mImages.size() > 1) {
            // Auto-play jumps from the last page back to the first and a manual swipe stops at
            // either end, while banner 1.4.x loops its pages without end by default.
            mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.size());
        }
        // Keeps playing while the user touches the pager, while banner 1.4.x stops auto-play on
        // touch down and restarts it on release.
        postDelayed(mPlayTask, mDelayTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }

    private class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            mImageLoader.displayImage(getContext(), mImages.get(position), (ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnBannerClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mImages.size();
        }
    }
}
