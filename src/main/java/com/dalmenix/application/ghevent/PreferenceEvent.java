/*
 * An empty class with no state or methods, so only its type carries information.
 */
package com.dalmenix.application.ghevent;

public class PreferenceEvent {
}
