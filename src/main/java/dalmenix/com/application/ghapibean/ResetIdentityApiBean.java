/*
 * Carries an identity reset payload in data; masked_name is an IdentityBean wrapping a further
 * masked_name string, beside confirmed_code and uid.
 */
package dalmenix.com.application.ghapibean;

public class ResetIdentityApiBean extends BaseApiBean {

    public ResetIdentityBean data;

    public static class ResetIdentityBean {

        public IdentityBean masked_name;
        public String confirmed_code;
        public String uid;

        public static class IdentityBean {

            public String masked_name;
        }
    }
}
