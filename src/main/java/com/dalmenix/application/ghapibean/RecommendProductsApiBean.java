/*
 * Wraps one NewProductsBean in data, which groups separate recommended product lists by kind
 * alongside a single help link string.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;

public class RecommendProductsApiBean extends BaseApiBean {

	public NewProductsBean data;

	public static class NewProductsBean {
		public ArrayList<WalletProductBean> wallet;
		public ArrayList<WalletFundProductBean> wallet_fund;
		public ArrayList<SMFundRecommendProductBean> jijindou;
		public ArrayList<SuperFundRecommendProductBean> fund;
		public ArrayList<HoarderProductBean> hoarder;
		public ArrayList<SmallTargetApiBean> small_target;
		public String help_url;
	}
}
