/*
 * Adds nothing to UserStateBean and gives the settings screen its own type.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghbeanConstraint.UserStateBean;

public class SettingUserStateBean extends UserStateBean {
}
