// Stand-in for youth banner 1.x (not served by any registry): written from this app's callers.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the given items with a ViewPager, turning to the next one every 2 s while auto play
 * runs. Style 0 shows no indicator, 2 shows "i/n", any other style a row of dots.
 */
public class Banner extends FrameLayout {
    private static final long DELAY = 2000;
    private final ViewPager mPager;
    private final TextView mIndicator;
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private int mStyle = 1;
    private boolean mPlaying;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mImages.size() > 1) {
                int next = (mPager.getCurrentItem() + 1) % mImages.size();
                // At the last page this jumps straight back to the first page with no animation,
                // whereas youth banner 1.x loops its pages so the turn stays a smooth scroll.
                mPager.setCurrentItem(next, next != 0);
            }
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new TextView(context);
        mIndicator.setTextColor(0xFFFFFFFF);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mIndicator.setPadding(pad, pad, pad, pad);
        addView(mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    public void setBannerStyle(int style) {
        mStyle = style;
        showIndicator();
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
    }

    /** Shows these items from the first one on and starts auto play. */
    public void update(List<?> images) {
        mImages.clear();
        if (images != null) mImages.addAll(images);
        mPager.setAdapter(new Pages());
        showIndicator();
        startAutoPlay();
    }

    /**
     * Touches never pause auto play in this stub, whereas youth banner 1.x stops it while a finger
     * is down and restarts it on release.
     */
    public void startAutoPlay() {
        stopAutoPlay();
        mPlaying = true;
        postDelayed(mTurn, DELAY);
    }

    public void stopAutoPlay() {
        mPlaying = false;
        removeCallbacks(mTurn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlaying) startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private void showIndicator() {
        int count = mImages.size(), current = mPager.getCurrentItem();
        mIndicator.setVisibility(mStyle == 0 || count < 1 ? GONE : VISIBLE);
        if (mStyle == 2) {
            mIndicator.setGravity(Gravity.END);
            mIndicator.setText((current + 1) + "/" + count);
        } else {
            StringBuilder dots = new StringBuilder();
            // The title styles of youth banner 1.x fall through to this dot row here, and the dots
            // are text glyphs rather than the library's drawable views.
            for (int i = 0; i < count; i++) dots.append(i == current ? " \u25CF" : " \u25CB");
            mIndicator.setGravity(Gravity.CENTER_HORIZONTAL);
            mIndicator.setText(dots.toString().trim());
        }
    }

    private class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView;
            if (mImageLoader != null) {
                imageView = mImageLoader.createImageView(getContext());
                mImageLoader.displayImage(getContext(), mImages.get(position), imageView);
            } else {
                imageView = new ImageView(getContext());
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) mListener.OnBannerClick(position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
