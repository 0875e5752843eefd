package com.dangdang.reader.utils;

/**
 * Texts and links of the VIP (monthly pay) share.
 */
public final class ShareConstants {
    public static final String SHARE_DESC = "开通VIP，海量好书随心读。";
    /** The VIP share page on the H5 host. */
    public static final String SHARE_TARGET_URL = DangdangConfig.getAppH5Host() + "/media/h5/fenxiang/vip/index.html";
    public static final String SHARE_PIC_URL = DangdangConfig.getAppH5Host() + "/media/h5/fenxiang/vip/share_icon.png";

    private ShareConstants() {
    }
}
