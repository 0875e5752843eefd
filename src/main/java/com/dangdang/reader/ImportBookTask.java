/*
 * AsyncTask that imports one book file, given as a URI string, and opens it for reading. loadBook
 * runs in the background: it checks the path with ImportBookHelper, adds the file to the shelf
 * only when no shelf book has the derived id, and reads the shelf book back. onPostExecute then
 * opens the reader, or shows a file-not-standard toast when the result is null.
 */
package com.dangdang.reader;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dangdang.reader.db.service.ShelfBookService;
import com.dangdang.reader.personal.domain.ImportFileItem;
import com.dangdang.reader.personal.domain.ShelfBook;
import com.dangdang.reader.utils.DangdangFileManager;
import com.dangdang.reader.utils.ImportBookHelper;
import com.dangdang.zframework.utils.MD5Util;
import com.dangdang.zframework.utils.UiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

final class ImportBookTask extends AsyncTask<Object, Object, Object> {
    final MainActivity activity;
    final String path;

    ImportBookTask(MainActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    protected final Object doInBackground(Object... params) { // 后台任务
        return loadBook();
    }

    @Override
    protected final void onPostExecute(Object result) {
        ShelfBook shelfBook = (ShelfBook) result;
        if (null != shelfBook) {
            activity.startReadActivity(shelfBook);
        } else {
            UiUtil.showToast(activity.context, R.string.file_is_not_standard);
        }
    }

    private ShelfBook loadBook() {
        ShelfBook book = null;
        // A null or empty path skips all work and yields null.
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse(path);
            // Only the URI's path part is used, so a file URI string becomes a plain file path.
            File file = new File(uri.getPath());
            String pathString = file.getAbsolutePath();
            List<ImportFileItem> bookFileList = new ArrayList<ImportFileItem>();
            bookFileList.add(new ImportFileItem(file, true));

            ImportBookHelper importBookHelper = new ImportBookHelper(activity.context, ShelfBookService.getInstance(activity.context));
            if (importBookHelper.checkImportBook(pathString)) {
                // The id is the import prefix for the path followed by the MD5 of the absolute
                // path, so importing the same path twice finds the existing book instead of adding
                // it again.
                String bookId = DangdangFileManager.getImportBooksPreIndex(pathString) + MD5Util.getMD5Str(pathString);
                if (null == ShelfBookService.getInstance(activity.context).getShelfBookById(bookId)) {
                    try {
                        importBookHelper.addBookListToShelfBook(bookFileList);
                    } catch (Exception e) {
                        // A failed add is only printed; the lookup below then finds no book and
                        // the task reports null.
                        e.printStackTrace();
                    }
                }
                book = ShelfBookService.getInstance(activity.context).getShelfBookById(bookId);
            }
        }
        return book;
    }
}
