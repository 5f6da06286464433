/*
 * An empty class with no fields or methods, carrying no data.
 */
package com.dalmenix.application.ghevent;

public class UserDataChangedEvent {
}
