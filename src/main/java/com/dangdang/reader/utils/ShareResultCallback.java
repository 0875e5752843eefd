package com.dangdang.reader.utils;

import com.dangdang.reader.domain.DDShareData;

/**
 * Told how a share made through ShareHelper ended.
 */
public interface ShareResultCallback {
    /**
     * @param shareData the shared data, its platform set
     * @param success   whether the platform took the share
     */
    void onShareResult(DDShareData shareData, boolean success);
}
