/*
 * Listener for the tag-content list request. When the response has books, it clears the
 * first-select guide flag and starts a ShelfBookAddTask that adds them to the shelf with
 * ShelfBook.TryOrFull.TRY. A failure, or a null or empty list, changes nothing.
 */
package com.dangdang.reader;

import com.dangdang.reader.personal.domain.ShelfBook;
import com.dangdang.reader.request.GetTagContentListRequestV2;
import com.dangdang.reader.request.IRequestListener;
import com.dangdang.reader.store.domain.StoreEBook;
import com.dangdang.reader.utils.FirstGuideManager;
import com.dangdang.zframework.network.command.OnCommandListener;

import java.util.List;

final class TagContentListener implements IRequestListener<GetTagContentListRequestV2.TagContentHolder> {
    final MainActivity activity;

    TagContentListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequestSuccess(OnCommandListener.NetResult result,
            GetTagContentListRequestV2.TagContentHolder model) {
        if (null != model.getMediaList() && model.getMediaList().size() > 0) {
            List<StoreEBook> need_added_books = model.getMediaList();
            // The flag is cleared before the add task starts, and stays cleared even if the import
            // later fails.
            FirstGuideManager.getInstance(activity).setFirstGuide(FirstGuideManager.FirstGuideTag.IS_FIRST_SELECT,
                    false);
            if (null != need_added_books && need_added_books.size() > 0) {
                new ShelfBookAddTask(this, activity, need_added_books, ShelfBook.TryOrFull.TRY).execute();
            }
        }
    }

    @Override
    public final void onRequestFailed(OnCommandListener.NetResult result, IRequestListener.ServerStatus status) {
    }
}
