/*
 * An empty class with no state; instances differ only by their type.
 */
package com.dalmenix.application.ghevent;

public class ReceiveSuccessEvent {

}
