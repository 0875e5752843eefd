package com.dangdang.reader.personal.domain;

import java.io.Serializable;

/**
 * 书架上的一本书：书城的试读/赠送书，或导入的本地文件。
 */
public class ShelfBook implements Serializable {

    /** 试读或全本。 */
    public enum TryOrFull {
        TRY, GIFT_FULL
    }

    /** 书的类型：小说或非小说（导入的书都不是小说）。 */
    public enum BookType {
        BOOK_TYPE_NOT_NOVEL, BOOK_TYPE_NOVEL
    }

    private String mediaId;
    private String title;
    private String author;
    private String bookDir;
    private TryOrFull tryOrFull;
    private BookType bookType = BookType.BOOK_TYPE_NOT_NOVEL;
    private int bookFinish;
    private long lastTime;
    /** true when saving found the book already on the shelf and updated it. */
    private boolean update;

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /** The book's file (imported books) or its store folder. */
    public String getBookDir() {
        return bookDir;
    }

    public void setBookDir(String bookDir) {
        this.bookDir = bookDir;
    }

    public TryOrFull getTryOrFull() {
        return tryOrFull;
    }

    public void setTryOrFull(TryOrFull tryOrFull) {
        this.tryOrFull = tryOrFull;
    }

    public BookType getBookType() {
        return bookType;
    }

    public void setBookType(BookType bookType) {
        this.bookType = bookType;
    }

    public int getBookFinish() {
        return bookFinish;
    }

    /** 1 = the book is finished; store novels are put on the shelf with 1. */
    public void setBookFinish(int bookFinish) {
        this.bookFinish = bookFinish;
    }

    /** Time the book was last put on or moved on the shelf; the shelf shows the newest first. */
    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }
}
