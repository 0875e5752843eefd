/*
 * Adapts a list of article groups for a ListView in one of two modes. In the flattened mode, rows
 * run through every group's articles in order. In the grouped mode, each group is one row. locate
 * maps a row to a group index and an article index; getItem and HomeActivity's click handling both
 * use it. getCount must use the same mode so those indices stay in range. The list is held by
 * reference, so a caller that edits it must then call notifyDataSetChanged.
 */
package com.dangdang.reader.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dangdang.reader.R;
import com.dangdang.reader.store.domain.Article;
import com.dangdang.reader.store.domain.ArticlePackage;

import java.util.List;

/**
 * 频道首页的文章列表：isArticle 时每篇文章一行（标题、赞数或已赞、评论数），否则每组一行（组名、篇数）
 */
final class ArticleListAdapter extends BaseAdapter {

    private final List<ArticlePackage> articlePackageList;
    /**
     * Defaults to false, so the adapter lists groups until setIsArticle(true) is called.
     */
    private boolean isArticle;

    ArticleListAdapter(List<ArticlePackage> articlePackageList) {
        this.articlePackageList = articlePackageList;
    }

    /**
     * Changing the mode does not notify the list, so set it before setAdapter, as HomeActivity
     * does.
     */
    void setIsArticle(boolean isArticle) {
        this.isArticle = isArticle;
    }

    List<ArticlePackage> getArticlePackageList() {
        return articlePackageList;
    }

    /**
     * 第 position 行对应的 {组下标, 文章下标}；按组列出时文章下标为 0
     */
    int[] locate(int position) {
        if (!isArticle) {
            return new int[] {position, 0};
        }
        // Subtracts each group's size until the position falls inside a group. Example: with sizes
        // 2, 0, 3 and position 3, the first group leaves 1, the empty group leaves 1, and the
        // third group gives {2, 1]. The position must be below getCount(), or get() throws
        // IndexOutOfBoundsException.
        int packageIndex = 0;
        while (position >= articlePackageList.get(packageIndex).getArticlePackage().size()) {
            position -= articlePackageList.get(packageIndex++).getArticlePackage().size();
        }
        return new int[] {packageIndex, position};
    }

    @Override
    public int getCount() {
        if (!isArticle) {
            return articlePackageList.size();
        }
        // Sum of all group sizes, which matches the row numbering that locate walks.
        int count = 0;
        for (ArticlePackage articlePackage : articlePackageList) {
            count += articlePackage.getArticlePackage().size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        int[] index = locate(position);
        ArticlePackage articlePackage = articlePackageList.get(index[0]);
        return isArticle ? articlePackage.getArticlePackage().get(index[1]) : articlePackage;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when articles are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // A recycled row is cast straight to TextView; that cast holds only because every row
        // comes from simple_list_item_1, whose root is a TextView.
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        Object item = getItem(position);
        // The item's type, not isArticle, picks the row format.
        if (item instanceof Article) {
            Article article = (Article) item;
            view.setText(context.getString(article.isPraise() ? R.string.home_article_praised : R.string.home_article,
                    article.getTitle(), article.getTopCnt(), article.getCommentNum()));
        } else {
            ArticlePackage articlePackage = (ArticlePackage) item;
            view.setText(context.getString(R.string.home_package, articlePackage.getTitle(),
                    articlePackage.getArticlePackage().size()));
        }
        return view;
    }
}
