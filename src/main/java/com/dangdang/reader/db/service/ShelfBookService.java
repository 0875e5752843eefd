/*
 * Stores shelf books in SQLite through one SQLiteOpenHelper per application. saveOneBook writes a
 * book by id, choosing update or insert, and the read methods go through query, which maps each
 * row back to a ShelfBook, newest last_time first. onCreate makes the table the first time the
 * database is opened.
 */
package com.dangdang.reader.db.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dangdang.reader.personal.domain.ShelfBook;

import java.util.ArrayList;
import java.util.List;

/**
 * 书架数据库：表 shelf_book，一本书一行，以 book_id 为主键。
 */
public class ShelfBookService extends SQLiteOpenHelper {
    private static final String TABLE = "shelf_book";
    private static ShelfBookService instance;
    private final Context context;

    private ShelfBookService(Context context) {
        super(context, "shelf.db", null, 1);
        this.context = context;
    }

    /** One service per application. */
    public static synchronized ShelfBookService getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Any context is turned into its application context, so activities share one instance; a
        // different application context builds a new one.
        if (instance == null || instance.context != app) {
            instance = new ShelfBookService(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Columns mirror ShelfBook's fields; because book_id is the primary key, a second insert
        // with the same id fails.
        db.execSQL("CREATE TABLE " + TABLE + " (book_id TEXT PRIMARY KEY NOT NULL, title TEXT, author TEXT,"
                + " book_dir TEXT, try_or_full TEXT, book_finish INTEGER, last_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The book with this id, or null when it is not on the shelf. */
    public ShelfBook getShelfBookById(String bookId) {
        // The primary key allows at most one matching row, so the first element is the book.
        List<ShelfBook> books = query("book_id = ?", new String[] { String.valueOf(bookId) });
        return books.isEmpty() ? null : books.get(0);
    }

    /** All books, the last put on the shelf first. */
    public List<ShelfBook> getShelfBookList() {
        return query(null, null);
    }

    /**
     * Inserts the book, or updates its row when the id is already on the shelf (then isUpdate() is
     * true). Returns the book, or null when it could not be saved.
     */
    public ShelfBook saveOneBook(ShelfBook book) {
        ContentValues values = new ContentValues();
        values.put("book_id", book.getMediaId());
        values.put("title", book.getTitle());
        values.put("author", book.getAuthor());
        values.put("book_dir", book.getBookDir());
        // The enum is stored by its name and read back with valueOf, so renaming a TryOrFull
        // constant makes old rows throw when read.
        values.put("try_or_full", book.getTryOrFull() == null ? null : book.getTryOrFull().name());
        values.put("book_finish", book.getBookFinish());
        values.put("last_time", book.getLastTime());
        SQLiteDatabase db = getWritableDatabase();
        // For example, saving id "42" while "42" is on the shelf runs update and marks the book as
        // an update; otherwise it runs insert.
        boolean update = getShelfBookById(book.getMediaId()) != null;
        long rows = update ? db.update(TABLE, values, "book_id = ?", new String[] { book.getMediaId() })
                : db.insert(TABLE, null, values);
        // insert returns -1 on failure and update returns the count of changed rows, so zero or
        // less means nothing was written.
        if (rows <= 0) {
            return null;
        }
        book.setUpdate(update);
        return book;
    }

    private List<ShelfBook> query(String selection, String[] args) {
        List<ShelfBook> books = new ArrayList<ShelfBook>();
        // Every caller gets last_time descending order, including the single-id lookup.
        Cursor c = getReadableDatabase().query(TABLE, null, selection, args, null, null, "last_time DESC");
        try {
            while (c.moveToNext()) {
                ShelfBook book = new ShelfBook();
                book.setMediaId(c.getString(c.getColumnIndexOrThrow("book_id")));
                book.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
                book.setAuthor(c.getString(c.getColumnIndexOrThrow("author")));
                book.setBookDir(c.getString(c.getColumnIndexOrThrow("book_dir")));
                String tryOrFull = c.getString(c.getColumnIndexOrThrow("try_or_full"));
                // A null column stays a null TryOrFull instead of going through valueOf.
                book.setTryOrFull(tryOrFull == null ? null : ShelfBook.TryOrFull.valueOf(tryOrFull));
                book.setBookFinish(c.getInt(c.getColumnIndexOrThrow("book_finish")));
                book.setLastTime(c.getLong(c.getColumnIndexOrThrow("last_time")));
                books.add(book);
            }
        } finally {
            // Closing in finally frees the cursor even when a column lookup throws.
            c.close();
        }
        return books;
    }
}
