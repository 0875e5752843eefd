package com.dangdang.reader.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;

import com.dangdang.reader.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binding of layout fragment_video_audio, written as the data-binding compiler would generate it:
 * one final field per view with an id used by the code.
 */
public class VideoAudioBinding extends ViewDataBinding {

    public final PtrFrameLayout ptrFrameLayout;
    public final WebView webView;

    public VideoAudioBinding(View root) {
        ptrFrameLayout = (PtrFrameLayout) root.findViewById(R.id.ptrFrameLayout);
        webView = (WebView) root.findViewById(R.id.webView);
    }
}
