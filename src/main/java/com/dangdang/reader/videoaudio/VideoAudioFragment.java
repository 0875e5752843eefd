/*
 * Shows a web page inside a pull-to-refresh layout, on top of the loading, failure and content
 * states of LoadingFragment. onCreateView binds the layout and attaches two clients: a
 * PageLoadClient that records errors and reports the result through FragmentPageListener when the
 * page finishes, and a FullScreenChromeClient that moves HTML5 custom views into the window's
 * topmost view in landscape. Pull-to-refresh and retry both end in reload, which clears the
 * recorded error before loading again. The back key leaves full screen first.
 */
package com.dangdang.reader.videoaudio;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dangdang.reader.R;
import com.dangdang.reader.databinding.VideoAudioBinding;
import com.dangdang.reader.html.JSHandle;
import com.dangdang.reader.view.MyProgressLoadingView;
import com.dangdang.reader.view.TitleBarDialog.TitleBar;
import com.dangdang.reader.view.TitleBarFragment.DefaultLoadingFailView;
import com.dangdang.reader.view.TitleBarFragment.LoadingFailView;
import com.dangdang.reader.view.TitleBarFragment.LoadingFragment;

/**
 * 讲书Fragment
 * 
 */
public class VideoAudioFragment extends LoadingFragment implements VideoAudioActivity.BackPressHandler {

	VideoAudioBinding binding;
	private PageLoadClient pageClient;
	private FullScreenChromeClient fullScreenClient;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);

		// The root view returned by super.onCreateView must contain a view with this id, so the
		// call to super has to come first.
		binding = DataBindingUtil.bind(rootView.findViewById(R.id.fl_video_audio_root)); 

		pageClient = new PageLoadClient(new FragmentPageListener(this)); 
		binding.webView.setWebViewClient(pageClient);
		// The chrome client is given the window's decor view; findRootView climbs from there to
		// the topmost View, which hosts full-screen views.
		fullScreenClient = new FullScreenChromeClient((ViewGroup) getActivity().getWindow().getDecorView(), getActivity());
		binding.webView.setWebChromeClient(fullScreenClient);
		binding.webView.getSettings().setJavaScriptEnabled(true);
		binding.webView.addJavascriptInterface(new JSHandle(null, getContext()), "JSHandle");

		// 设置下拉后Header停留的持续时间
		binding.ptrFrameLayout.setDurationToCloseHeader(200);
		binding.ptrFrameLayout.setPtrHandler(new PullRefreshHandler(this));

		return rootView;
	}

	@Override
	public View onCreateViewImpl(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	@Override
	public void onReady() {

	}

	@Override
	public void onPause() {
		super.onPause();
		// WebView.onPause and onResume exist only from Honeycomb (API 11), hence the version
		// check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
			binding.webView.onPause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
			binding.webView.onResume();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		binding.webView.destroy();
	}

	@Override
	protected final View createLoadingView(Context context) {
		return new MyProgressLoadingView(context).getLoadingView();
	}

	@Override
	protected final LoadingFailView createLoadingFailView(Context context) {
		return new DefaultLoadingFailView(context);
	}

	@Override
	protected final void reload() {
		// This must come first: onPageFinished reports an error whenever the flag is set, so a
		// flag left over from an earlier failure would show the fail view after a successful
		// reload.
		pageClient.clearErrorFlag();
		// getUrl is null until a page has been requested, so the start page is loaded; otherwise
		// the current page is loaded again.
		if (binding.webView.getUrl() == null) {
			binding.webView.loadUrl("https://ts.szsky.com");
		} else {
			binding.webView.reload();
		}
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.fragment_video_audio;
	}
	
	@Override
	protected final void setupTitleBar(TitleBar titleBar) {
		titleBar.setTitle("讲书");
		// 0xffffffff is opaque white in ARGB.
		titleBar.setBackgroundColor(0xffffffff);
	}

	@Override
	public void onDestroyImpl() {
		// Removes the listener and both clients before detaching and destroying the WebView, so no
		// callback reaches the fragment; any exception is only printed.
		try {
			if (binding.webView != null) {
				binding.webView.setOnLongClickListener(null);
				binding.webView.setWebChromeClient(null);
				binding.webView.setWebViewClient(null);
				// 去掉webview view
				if (binding.webView.getParent() != null) {
					((ViewGroup) binding.webView.getParent()).removeView(binding.webView);
				}
				binding.webView.removeAllViews();
				binding.webView.destroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onBackPressed() {
		// Returns true only when a full-screen view was open and has now been closed, which makes
		// the activity skip its default back handling.
		return fullScreenClient != null ? fullScreenClient.exitFullScreen() : false;
	}

	/**
	 * Remembers whether any error was reported during loading, and when the page finishes it turns
	 * that into exactly one success or error callback.
	 */
	final static class PageLoadClient extends WebViewClient {

		private PageLoadListener listener;
		private boolean hasError;
		private int errorCode;
		private String errorMessage;
		private String errorUrl;

		public PageLoadClient(PageLoadListener listener) {
			this.listener = listener;
		}

		public final void setOnPageFinishListener(PageLoadListener listener) {
			this.listener = listener;
		}

		public final void clearErrorFlag() {
			hasError = false;
		}

		@Override
		public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// Only the last error's details are kept, and hasError stays true until clearErrorFlag
			// is called, even across later page loads.
			hasError = true;
			this.errorCode = errorCode;
			errorMessage = description;
			errorUrl = failingUrl;
		}

		@Override
		public final void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (listener != null) {
				// onPageFinished also runs after a failed load, so the flag decides which callback
				// is made.
				if (hasError) {
					listener.onPageLoadError(errorCode, errorMessage, errorUrl);
				} else {
					listener.onPageLoadSuccess();
				}
			}
		}

		public interface PageLoadListener {
			void onPageLoadSuccess();

			void onPageLoadError(int errorCode, String description, String url);
		}
	}

	/**
	 * Shows an HTML5 custom view, such as full-screen video, by adding it to the topmost view and
	 * requesting landscape; hiding undoes both and notifies WebView through the stored callback. A
	 * non-null customViewCallback means full screen is active.
	 */
	static final class FullScreenChromeClient extends WebChromeClient {

		private ViewGroup contentRoot;
		private View customView;
		private CustomViewCallback customViewCallback;
		private Activity activity;

		public FullScreenChromeClient(ViewGroup contentRoot, Activity activity) {
			this.contentRoot = contentRoot;
			this.activity = activity;
		}

		public final boolean exitFullScreen() {
			if (customViewCallback != null) {
				onHideCustomView();
				return true;
			} else {
				return false;
			}
		}

		@Override
		public final void onShowCustomView(View view, CustomViewCallback callback) {
			super.onShowCustomView(view, callback);

			// If a custom view is already showing, this request only hides the existing one; the
			// new view is not added.
			if (customViewCallback != null) {
				onHideCustomView();
				return;
			}

			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			findRootView(contentRoot).addView(view);

			view.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, view));

			customView = view;
			customViewCallback = callback;
		}

		@Override
		public final void onHideCustomView() {
			super.onHideCustomView();
			// Portrait is requested even when nothing is showing, because this runs before the
			// null check.
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			if (customViewCallback != null) {
				customViewCallback.onCustomViewHidden();
				// Clearing the callback makes exitFullScreen return false from now on.
				customViewCallback = null;
				findRootView(contentRoot).removeView(customView);
				customView = null;
			}
		}

		/**
		 * Climbs parents while they are Views and stops below the first parent that is not a View,
		 * such as the view root. The topmost View must be a ViewGroup for the cast to work.
		 */
		private static ViewGroup findRootView(View rootView) {
			View rootViewTemp = rootView;
			while (rootViewTemp.getParent() != null && rootViewTemp.getParent() instanceof View) {
				rootViewTemp = (View) rootViewTemp.getParent();
			}
			return (ViewGroup) rootViewTemp;
		}
	}
}
