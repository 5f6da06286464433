/*
 * Subclasses UserStateBean and adds no members, so it behaves exactly like its parent.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghbeanConstraint.UserStateBean;

public class GHAddBankStateBean extends UserStateBean {
}
