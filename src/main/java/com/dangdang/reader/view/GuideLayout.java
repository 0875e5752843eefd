/*
 * Builds a swipeable guide from four drawables. init creates one full-size image view for each
 * drawable and makes the last one clickable; initView then inflates the guidelayout pager, adds it
 * to this layout and sets an adapter that serves the prebuilt views. A touch listener on the pager
 * consumes touches on the last page, which stops the pager's own swiping there, while a click on
 * the last image is passed to the listener set through setOnLastPageClickListener.
 */
package com.dangdang.reader.view;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dangdang.reader.R;
import com.dangdang.zframework.view.DDImageView;

import java.util.ArrayList;

/**
 * 引导页的布局
 * 
 */
public class GuideLayout extends LinearLayout {

	/** 子页面的集合 */
	private ArrayList<View> pageViews = new ArrayList<View>();
	ViewPager pager;
	private ViewGroup rootView;
	private Context context;
	private LayoutInflater inflater;
	public OnLastPageClickListener onLastPageClickListener;

	/**
	 * The array order is the page order, and the click action goes on whichever image comes last,
	 * so appending a drawable moves it.
	 */
	int[] guideImages = new int[] { R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3, R.drawable.guide_4 };

	public interface OnLastPageClickListener {
		void onClick();
	}

	public GuideLayout(Context context) {
		super(context);
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public GuideLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Call this once: a second call appends duplicate pages to pageViews and adds another pager to
	 * this layout.
	 */
	public void init() {
		for (int i = 0; i < guideImages.length; i++) {
			DDImageView imageView = new DDImageView(context);
			LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			imageView.setLayoutParams(lp);
			imageView.setBackgroundResource(guideImages[i]);

			if (i == guideImages.length - 1) {
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (onLastPageClickListener != null) {
							onLastPageClickListener.onClick();
						}
					}
				});
			}
			pageViews.add(imageView);
		}
		initView();
	}

	/**
	 * 初始化页面，设置各种监听
	 */
	public void initView() {
		// Inflated with a null parent, so the layout attributes on the XML root are ignored and
		// addView gives the view this LinearLayout's default params.
		rootView = (ViewGroup)inflater.inflate(R.layout.guidelayout, null);
		pager = (ViewPager) rootView.findViewById(R.id.guidePages);
		addView(rootView);
		pager.setAdapter(new GuidePagerAdapter());

		addViewEvent();
	}

	/** 添加页面的事件 */
	public void addViewEvent() {
		pager.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// With four images the last index is 3. Returning true there consumes the event
				// before the pager's own touch handling, so the user can't swipe back; on the
				// other pages false lets the pager scroll.
				return pager.getCurrentItem() == pageViews.size() - 1;
			}
		});
	}

	/**
	 * 引导页的适配器，页面取自pageViews
	 * 
	 */
	private final class GuidePagerAdapter extends PagerAdapter {

		/** 返回pageViews子页的数量 */
		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its view, so identity is enough.
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// The inherited value is POSITION_UNCHANGED, so notifyDataSetChanged never moves or
			// removes pages.
			return super.getItemPosition(object);
		}

		/** 删除页面对象 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(pageViews.get(position));
		}

		@Override
		public void finishUpdate(View container) {

		}

		/** 实例化页面对象 */
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pageViews.get(position));
			// The view itself is returned as the key that isViewFromObject checks.
			return pageViews.get(position);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {
			// No state is saved, because init rebuilds the pages.
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}
	}

	public void setOnLastPageClickListener(OnLastPageClickListener onLastPageClickListener) {
		this.onLastPageClickListener = onLastPageClickListener;
	}
}
