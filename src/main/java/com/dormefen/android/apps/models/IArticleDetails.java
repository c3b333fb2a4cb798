/*
 * Article contract that adds related articles, each returned as the same detailed type.
 */
package com.dormefen.android.apps.models;

public interface IArticleDetails extends IArticle{
	IArticleDetails[] getRelatedNews();
}
