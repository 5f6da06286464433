/*
 * Holds an identity reset result: a confirmation code, a uid, and masked_name, which is itself an
 * object wrapping the masked name string.
 */
package com.dalmenix.application.ghapibean;

public class ResetIdentityApiBean extends BaseApiBean {

	public ResetIdentityBean data;


	public static class ResetIdentityBean {
		public String confirmed_code;
		public IdentityBean masked_name;
		public String uid;

		public static class IdentityBean {
			public String masked_name;
		}
	}


}
