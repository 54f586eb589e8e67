package com.ixraren.common.data.livecenter.sports;

import java.util.ArrayList;

/**
 * Top-level collection: its id, title and per-day schedule entries.
 */
public class SportsLiveCenterInfo {
	public int id;
	public String title;
	public ArrayList<SportsLiveCenterBaseInfo> baseInfos;
}
