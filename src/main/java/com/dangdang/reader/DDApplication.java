package com.dangdang.reader;

import android.app.Application;

import com.dangdang.reader.personal.domain.ShelfBook;
import com.dangdang.reader.utils.ActivityStackManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: keeps the one instance for code that has no Context at hand.
 */
public class DDApplication extends Application {
    private static DDApplication application;
    /** Books that could not be put on the shelf; MainActivity.continueDownload tries them again. */
    private List<ShelfBook> mImportBookList = new ArrayList<ShelfBook>();

    public static DDApplication getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        ActivityStackManager.register(this, new ForegroundListener(this));
    }

    public List<ShelfBook> getmImportBookList() {
        return mImportBookList;
    }

    public void setmImportBookList(List<ShelfBook> mImportBookList) {
        this.mImportBookList = mImportBookList;
    }
}
