package com.dangdang.reader;

import android.content.Context;
import android.os.Handler;

import com.dangdang.reader.db.service.ShelfBookService;

/**
 * GuideActivity's loader: opens the shelf database (creating it on the first launch) on the
 * start-up thread, so the main screen finds it ready. It sends no message.
 */
final class ShelfDatabaseOpener {
    void run(Context context, Handler handler) {
        ShelfBookService.getInstance(context).getWritableDatabase();
    }
}
