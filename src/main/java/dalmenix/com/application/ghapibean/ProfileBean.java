/*
 * Response holder pairing a success flag with the user's profile data.
 */
package dalmenix.com.application.ghapibean;

public class ProfileBean {
    public boolean success;
    public MineBean data;
}
