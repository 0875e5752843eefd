package com.dangdang.reader.utils;

import android.content.Context;

import com.dangdang.reader.db.service.ShelfBookService;
import com.dangdang.reader.personal.domain.ImportFileItem;
import com.dangdang.reader.personal.domain.ShelfBook;
import com.dangdang.zframework.utils.MD5Util;

import java.io.File;
import java.util.List;

/**
 * 导入本地书：检查文件，并把选中的文件放上书架。
 */
public class ImportBookHelper {
    private final ShelfBookService service;

    public ImportBookHelper(Context context, ShelfBookService service) {
        this.service = service;
    }

    /** True for an existing .txt or .epub file, the kinds the app reads. */
    public boolean checkImportBook(String path) {
        String name = path.toLowerCase();
        return new File(path).isFile() && (name.endsWith(".txt") || name.endsWith(".epub"));
    }

    /**
     * Puts each selected file on the shelf, under the id pre-index + MD5 of its absolute path.
     */
    public void addBookListToShelfBook(List<ImportFileItem> items) {
        for (ImportFileItem item : items) {
            if (!item.selected) {
                continue;
            }
            String path = item.file.getAbsolutePath();
            String name = item.file.getName();
            ShelfBook book = new ShelfBook();
            book.setMediaId(DangdangFileManager.getImportBooksPreIndex(path) + MD5Util.getMD5Str(path));
            book.setTitle(name.substring(0, name.lastIndexOf('.')));
            book.setBookDir(path);
            book.setLastTime(System.currentTimeMillis());
            service.saveOneBook(book);
        }
    }
}
