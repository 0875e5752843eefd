package com.dangdang.reader.store;

import android.app.Activity;

import com.dangdang.reader.personal.domain.ShelfBook;
import com.dangdang.reader.store.domain.StoreEBook;

/**
 * 书城电子书与书架书之间的转换。
 */
public final class StoreEbookDetailHandle {
    private StoreEbookDetailHandle() {
    }

    /**
     * The shelf entry of a store book, put on the shelf now. mode 0 = try-read (TRY), otherwise a
     * full book (GIFT_FULL).
     */
    public static ShelfBook getShelfBookFromStoreEBook(Activity activity, StoreEBook eBook, int mode) {
        ShelfBook book = new ShelfBook();
        book.setMediaId(eBook.mediaId);
        book.setTitle(eBook.title);
        book.setAuthor(eBook.author);
        book.setBookType(eBook.bookType);
        book.setTryOrFull(mode == 0 ? ShelfBook.TryOrFull.TRY : ShelfBook.TryOrFull.GIFT_FULL);
        book.setLastTime(System.currentTimeMillis());
        return book;
    }
}
