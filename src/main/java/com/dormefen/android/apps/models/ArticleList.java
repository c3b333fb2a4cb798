/*
 * Exposes one page of articles together with the page and post totals used for paging.
 */
package com.dormefen.android.apps.models;

public class ArticleList implements Paginateable<IArticle> {

    private int totalPages;

    private int totalPosts;

    private Article[] news;

    @Override
    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public int getTotalItems() {
        return totalPosts;
    }

    @Override
    public Article[] getCurrentItems() {
        return news;
    }

    /**
     * Null and zero-length news both count as empty; getCurrentItems may return null.
     */
    public boolean isEmpty() {
        return (news == null) || (news.length == 0);
    }

}
