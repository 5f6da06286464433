/*
 * Carries an identity verification payload in data: a confirmed_sequence string and a nested
 * IdentityVerifyBean holding person_ricn and uid strings.
 */
package dalmenix.com.application.ghapibean;

public class ResetIdentityVerifyApiBean extends BaseApiBean {
    public ResetIdentityVerifyBean data;

    public static class ResetIdentityVerifyBean {

        public IdentityVerifyBean identityVerifyBean;
        public String confirmed_sequence;

        public static class IdentityVerifyBean {

            public String person_ricn;

            public String uid;
        }
    }
}
