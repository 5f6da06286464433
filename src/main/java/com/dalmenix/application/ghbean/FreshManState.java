/*
 * UserStateBean subtype that adds no members of its own.
 */
package com.dalmenix.application.ghbean;

import com.dalmenix.application.ghbeanConstraint.UserStateBean;

public class FreshManState extends UserStateBean {
}
