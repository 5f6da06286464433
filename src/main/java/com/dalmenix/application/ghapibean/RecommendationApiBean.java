/*
 * Holds recommendations as a list of categories. Each category has a link, a display name, a key
 * and its RecommendationBean items, which carry yield, period, tags and coupon or points flags.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class RecommendationApiBean extends BaseApiBean {

	public ArrayList<RecommendationApiBeanContent> data;

	public static class RecommendationApiBeanContent {
		public String url;
		public String category_cn;
		public ArrayList<RecommendationBean> items;
		public String category;
	}

	public static class RecommendationBean {
		public String title;
		public YieldRate yield_rate;
		/**
		 * A product can carry several operation tags, and each tag has its own background and
		 * border colors.
		 */
		public ArrayList<OperationTags> operation_tags;
		public Annotations annotations;
		public Period period;
		public String sub_desc;
		public String yield_title;
		public String url;
	}

	public static class OperationTags {
		public String bg_color;
		public String text;
		public String border_color;
	}

	/**
	 * Both flags are primitive booleans, so each reads false when unset.
	 */
	public static class Annotations {
		public boolean has_coupons;
		public boolean is_points_obtained;
	}

	public static class Period {
		public String value;
		public String unit;
	}

	public static class YieldRate {
		public String value;
		public String color;
		public String unit;
	}
}
