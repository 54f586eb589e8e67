package com.ixraren.common.data.livecenter.sports;

/**
 * Catalog of a scheduled section: numeric id and title.
 */
public class SportsLiveCenterCategoryInfo {
	public int id;
	public String title;
}
