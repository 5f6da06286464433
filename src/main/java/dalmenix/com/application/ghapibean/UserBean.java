/*
 * Holds a user's uid, screen name and creation time as strings, and is Serializable, as
 * SavingOrderBean's user field needs.
 */
package dalmenix.com.application.ghapibean;

import java.io.Serializable;

public class UserBean implements Serializable {

    public String uid;
    public String screen_name;
    public String created_at;

}
