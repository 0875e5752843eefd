package com.dangdang.reader.store.domain;

import com.dangdang.reader.personal.domain.ShelfBook;

/**
 * 书城电子书
 */
public class StoreEBook {
    public String mediaId;
    public String title;
    public String author;
    public String coverPic;
    /** The server's "bookType" (a BookType name); a book without one is not a novel. */
    public ShelfBook.BookType bookType = ShelfBook.BookType.BOOK_TYPE_NOT_NOVEL;
}
