/*
 * Runs in the background to turn store ebooks into shelf books and save them, in trial or
 * gift-full form depending on tryOrFull. Each book gets a lastTime unique within the batch before
 * any save happens. Books the shelf service fails to save are kept on the application object, and
 * a booklist refresh broadcast is sent. Saved books flagged as updates are pushed to the user
 * manager. onPostExecute forwards to onImportFinished, an empty hook for subclasses.
 */
package com.dangdang.reader.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.dangdang.reader.DDApplication;
import com.dangdang.reader.db.service.ShelfBookService;
import com.dangdang.reader.personal.UserManager;
import com.dangdang.reader.personal.domain.ShelfBook;
import com.dangdang.reader.personal.domain.ShelfBook.BookType;
import com.dangdang.reader.personal.domain.ShelfBook.TryOrFull;
import com.dangdang.reader.store.StoreEbookDetailHandle;
import com.dangdang.reader.store.domain.StoreEBook;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ShelfBookImportTask extends AsyncTask<Void, Integer, Void> {
	private List<StoreEBook> bookList;
	private Activity activity;
	private TryOrFull tryOrFull;
	public ShelfBookImportTask(Activity activity, List<StoreEBook> bookList, TryOrFull tryOrFull)
	{
		this.bookList = bookList;
		this.activity = activity;
		this.tryOrFull = tryOrFull;
	}
	@Override
	protected void onPreExecute() {
	}
	@Override
	protected Void doInBackground(Void... params) {
		List<StoreEBook> bookList = this.bookList;
		TryOrFull tryOrFull = this.tryOrFull;
		// Holds the lastTime values already given out in this batch, so no two imported books
		// share one.
		HashSet<Long> set = new HashSet<Long>();
		if (bookList != null && bookList.size() > 0)
		{
			List<ShelfBook> importBooks = new ArrayList<ShelfBook>();
			for (int i = 0; i < bookList.size(); i++) 
			{
				StoreEBook book = bookList.get(i);
				ShelfBook shelfBook;
				// TRY converts with mode 0; any other value uses mode 2 and then forces GIFT_FULL.
				if (tryOrFull == TryOrFull.TRY)
					shelfBook = StoreEbookDetailHandle.getShelfBookFromStoreEBook(activity, book, 0);
				else
				{
					shelfBook = StoreEbookDetailHandle.getShelfBookFromStoreEBook(activity, book, 2);
					shelfBook.setTryOrFull(TryOrFull.GIFT_FULL);
				}
				if (shelfBook.getBookType() != BookType.BOOK_TYPE_NOT_NOVEL) {
					shelfBook.setBookFinish(1);
				}
				long lastTime = shelfBook.getLastTime();
				// Bumps lastTime until it is unused: three books that all start at 100 end up with
				// 100, 101 and 102.
				while(true)
				{
					if(set.contains(lastTime))
						lastTime++;
					else 
						break;
				}
				set.add(lastTime);
				shelfBook.setLastTime(lastTime);
				importBooks.add(shelfBook);
			}

			List<ShelfBook> failBooks = new ArrayList<ShelfBook>();
			for(ShelfBook importBook : importBooks){
				// A null result marks the book as failed.
				ShelfBook bookAtShelf = ShelfBookService.getInstance(activity).saveOneBook(importBook);
				if(bookAtShelf == null){
					failBooks.add(importBook);
				}
				if(bookAtShelf!=null && bookAtShelf.isUpdate()) {
					UserManager.getInstance(activity).updateBookInList(bookAtShelf);
				}
			}
			if(!failBooks.isEmpty())
			{
				//保存未能导入的书，并通知书架刷新
				((DDApplication)activity.getApplication()).setmImportBookList(failBooks);

				Intent i = new Intent("com.dangdang.reader.broadcast.refresh.booklist");
				activity.sendBroadcast(i);
			}
		}
		return null;
	}
	protected void onImportFinished(Void o) {
	}
	@Override
	protected void onPostExecute(Void o) {
		onImportFinished(o);
	}
}
