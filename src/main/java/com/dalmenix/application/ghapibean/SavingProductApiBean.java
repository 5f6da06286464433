/*
 * Holds product listings split into on_sale and sold_out groups, each a category with its items,
 * plus a banner with an image and a link.
 */
package com.dalmenix.application.ghapibean;

import com.dalmenix.application.ghbean.OperationTagsBean;

import java.util.ArrayList;

public class SavingProductApiBean extends BaseApiBean {

	public SavingProductApiBeanContent data;

	/**
	 * Every nested class here is inner rather than static, so each instance needs an enclosing
	 * one. A SavingProductItem needs a SavingProductApiBeanContent, which in turn needs a
	 * SavingProductApiBean.
	 */
	public class SavingProductApiBeanContent {
		public ArrayList<SavingProduct> on_sale;
		public ArrayList<SavingProduct> sold_out;
		public SavingProductBanner banner;

		public class SavingProduct {
			public String category;
			public ArrayList<SavingProductItem> items;
		}

		public class SavingProductBanner {
			public String link_url;
			public String img_url;
		}

		public class SavingProductItem {
			public String yield_title;
			public YieldRate yield_rate;
			public String sub_desc;
			public String title;
			public CountDown countdown;
			public Period period;
			public String url;
			public String remote_id;
			public String id_;
			public Annotations annotations; // 红包/积分相关描述;
			/**
			 * Tags use the shared OperationTagsBean rather than a class nested here.
			 */
			public ArrayList<OperationTagsBean> operation_tags;
		}

		public class CountDown {
			public String end_time;
			public String name;
			public String current_time;
		}

		public class Period {
			public String value;
			public String unit;
		}

		public class YieldRate {
			public String value;
			public String color;
			public String unit;
		}

		public class Annotations {
			public boolean has_coupons;
			public boolean is_points_obtained; // 表示当前产品是否可以获得积分。
		}
	}
}
