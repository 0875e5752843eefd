package com.dangdang.reader.home;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.dangdang.reader.bar.domain.CommentInfo;
import com.dangdang.reader.home.domain.HomeMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 评论消息：列出启动时给出的消息（extra "messages"，ArrayList&lt;HomeMessage&gt;），新的在前；
 * 每行是评论内容，读不出评论时是消息原文。
 */
public class HomeCommentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressWarnings("unchecked")
        List<HomeMessage> messages = (List<HomeMessage>) getIntent().getSerializableExtra("messages");
        if (messages == null) {
            messages = new ArrayList<>();
        }
        Collections.sort(messages, new CommentDateComparator(this));
        List<String> rows = new ArrayList<>();
        for (HomeMessage message : messages) {
            rows.add(commentText(message.getContentJson()));
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(listView);
    }

    private static String commentText(String contentJson) {
        try {
            return JSON.parseObject(JSON.parseObject(contentJson).getString("commentVo"), CommentInfo.class).getContent();
        } catch (Exception e) {
            return contentJson;
        }
    }
}
