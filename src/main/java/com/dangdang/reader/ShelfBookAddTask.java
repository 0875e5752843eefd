/*
 * Shelf import task that, once the base import finishes, posts a MainActivity.BooksAddedEvent on
 * the default EventBus.
 */
package com.dangdang.reader;

import android.app.Activity;

import com.dangdang.reader.personal.domain.ShelfBook;
import com.dangdang.reader.store.domain.StoreEBook;
import com.dangdang.reader.utils.ShelfBookImportTask;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

final class ShelfBookAddTask extends ShelfBookImportTask {
    final TagContentListener tagListener;

    ShelfBookAddTask(TagContentListener tagListener, Activity activity, List<StoreEBook> list, ShelfBook.TryOrFull full) {
        super(activity, list, full);
        this.tagListener = tagListener;
    }

    @Override
    protected final void onPostExecute(Void result) {
        // Replaces the base onPostExecute with onImportFinished, which runs the base finishing
        // work first and posts the event afterwards.
        onImportFinished(result);
    }

    @Override
    protected final void onImportFinished(Void result) {
        super.onImportFinished(result);
        EventBus.getDefault().post(new MainActivity.BooksAddedEvent());
    }
}
