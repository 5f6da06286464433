/*
 * Holds an identity reset verification result: a confirmed sequence plus a nested object carrying
 * uid and person_ricn.
 */
package com.dalmenix.application.ghapibean;

public class ResetIdentityVerifyApiBean extends BaseApiBean {

	public ResetIdentityVerifyBean data;


	public static class ResetIdentityVerifyBean {
		public String confirmed_sequence;
		public IdentityVerifyBean identityVerifyBean;

		public static class IdentityVerifyBean {
			public String uid;
			public String person_ricn;
		}

	}


}
