/*
 * Splits the messages into those whose JSON yields a comment and those that do not. It sorts only
 * the first group with CommentDateComparator, then appends the rest in their original order. Each
 * message is parsed twice: once to split the list and once to build its row text.
 */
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
 * 每行是评论内容；读不出评论的消息列在最后，显示原文。
 */
public class HomeCommentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        @SuppressWarnings("unchecked")
        List<HomeMessage> messages = (List<HomeMessage>) getIntent().getSerializableExtra("messages");
        // A missing extra gives an empty list instead of a crash.
        if (messages == null) {
            messages = new ArrayList<>();
        }
        // 读不出评论的消息不参与排序，列在最后
        List<HomeMessage> comments = new ArrayList<>();
        List<HomeMessage> unreadable = new ArrayList<>();
        for (HomeMessage message : messages) {
            (comment(message) != null ? comments : unreadable).add(message);
        }
        // Collections.sort is stable, so comments that the comparator ties keep their input order.
        Collections.sort(comments, new CommentDateComparator(this));
        comments.addAll(unreadable);
        List<String> rows = new ArrayList<>();
        for (HomeMessage message : comments) {
            CommentInfo comment = comment(message);
            // The unreadable messages appended above fall to the raw-JSON branch.
            rows.add(comment != null ? comment.getContent() : message.getContentJson());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        setContentView(listView);
    }

    /** 消息里的评论，读不出时为 null */
    private static CommentInfo comment(HomeMessage message) {
        // Any exception from either parse becomes null, including a null pointer when the content
        // or commentVo is missing. commentVo is read back as JSON text, then parsed again into
        // CommentInfo.
        try {
            return JSON.parseObject(JSON.parseObject(message.getContentJson()).getString("commentVo"), CommentInfo.class);
        } catch (Exception e) {
            return null;
        }
    }
}
