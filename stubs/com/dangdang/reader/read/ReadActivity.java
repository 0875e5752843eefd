/*
 * Stand-in for the reading screen of the book-rendering engine (not rebuilt): shows which book
 * it opened, from the extras "book_id", "book_name" and "book_path".
 */
package com.dangdang.reader.read;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class ReadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText(getIntent().getStringExtra("book_name") + "\n" + getIntent().getStringExtra("book_path")
                + "\n" + getIntent().getStringExtra("book_id"));
        setContentView(view);
    }
}
