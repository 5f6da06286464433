/*
 * Failure response adding an errno, a message and a map from each key to a list of message
 * strings.
 */
package com.dalmenix.application.ghapibean;

import java.util.ArrayList;
import java.util.Map;

public class CallBackFailure extends BaseApiBean{
    public int errno;
    public String message;
    public Map<String, ArrayList<String>> messages;
}
