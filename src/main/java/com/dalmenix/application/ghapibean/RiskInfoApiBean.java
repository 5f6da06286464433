/*
 * Holds a risk notice: the info text plus a button with its label and link.
 */
package com.dalmenix.application.ghapibean;

import java.io.Serializable;

public class RiskInfoApiBean extends BaseApiBean implements Serializable {

	public RiskInfoBean data;

	/**
	 * Inside this class the name refers to this nested type, not to the top-level RiskInfoBean of
	 * the same package.
	 */
	public static class RiskInfoBean {
		public String info;
		public BottonBeanInfo button;

		public static class BottonBeanInfo {
			public String text;
			public String url;
		}
	}
}
