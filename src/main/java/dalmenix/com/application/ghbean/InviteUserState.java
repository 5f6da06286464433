/*
 * Adds nothing to UserStateBean, giving a separately named subtype.
 */
package dalmenix.com.application.ghbean;

import dalmenix.com.application.ghbeanConstraint.UserStateBean;

public class InviteUserState extends UserStateBean {
}
