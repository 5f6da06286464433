/*
 * Carries an open string-to-string map in data rather than fixed fields.
 */
package dalmenix.com.application.ghapibean;

import java.util.Map;

public class SuccessBean extends BaseApiBean {

    public Map<String,String> data;
}
