package com.dangdang.reader.personal.fragment;

/**
 * Reading-history detail page; only its page link is used (DDShareData's big-data share).
 */
public class PersonalHistoryDetailFragment {
    /** Link of the history detail page, set when the page is opened. */
    public static String historyDetailUrl = "";
}
