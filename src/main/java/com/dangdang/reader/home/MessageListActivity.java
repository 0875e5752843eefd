/*
 * Reads every IM message from DDMessageStore, sorts it with MessageTimeComparator and shows one
 * sender-and-content row for each. onCreate and onRestart both rebuild the adapter, so returning
 * from another screen refreshes the list.
 */
package com.dangdang.reader.home;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dangdang.ddim.DDMessageStore;
import com.dangdang.ddim.domain.DDMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 私信消息：列出收到的 IM 消息，新的在前；回到本页时重新读取。每行是发送者和内容。
 */
public class MessageListActivity extends Activity {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        showMessages(new MessageTimeComparator(this));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // 离开期间可能收到了新消息
        showMessages(new MessageTimeComparator(this));
    }

    private void showMessages(Comparator<DDMessage> comparator) {
        List<DDMessage> messages = DDMessageStore.list();
        // Sorts in place, so list() must return a modifiable list; an unmodifiable one would throw
        // UnsupportedOperationException.
        Collections.sort(messages, comparator);
        List<String> rows = new ArrayList<>();
        for (DDMessage message : messages) {
            // String concatenation prints a null sender or content as "null".
            rows.add(message.getFrom() + "：" + message.getContent());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}
