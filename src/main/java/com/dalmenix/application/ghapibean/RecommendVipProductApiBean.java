/*
 * Holds a recommended VIP product result. Its data carries one category and a list of Item cards.
 * Each card is built from the small nested value classes below for countdown, period, tag, button
 * and yield.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class RecommendVipProductApiBean extends BaseApiBean {

	public RecommendVipProductBean data;

	public static class RecommendVipProductBean {

		public String category;
		public ArrayList<Item> items;
	}

	public static class Item {
		public Annotations annotations;
		public Button button;
		public Countdown countdown;
		public Period period;
		public RecommendTag recommend_tag;
		public String sub_desc;
		public String tag;
		public String title;
		public String url;
		public YieldRate yield_rate;
		public String yield_title;
		public String id_;
	}

	/**
	 * Both times are kept as strings, so any countdown arithmetic must first parse end_time and
	 * current_time.
	 */
	public static class Countdown {
		public String end_time;
		public String current_time;
		public String name;
	}

	public static class Period {
		public String value;
		public String unit;
		public String name;
	}

	public static class RecommendTag {
		public String text;
		public String bg_color;
	}

	public static class Button {
		public String text;
		public String color;
	}

	public static class YieldRate {
		public String value;
		public String unit;
		public String color;
	}
}
