/*
 * Holds one public map from string keys to string values, null until assigned.
 */
package com.dalmenix.application.ghevent;

import java.util.Map;

public class OauthEvent {

    public Map<String,String> map;
}
