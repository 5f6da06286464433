/*
 * An enum of three constants, reinvest_finish, gf_has_acount and gh_reviewing, with no fields.
 */
package com.dalmenix.application.ghevent;

public enum EventType {
    reinvest_finish,
    gf_has_acount,
    gh_reviewing;
}
