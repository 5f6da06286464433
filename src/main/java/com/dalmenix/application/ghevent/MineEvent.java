/*
 * An empty class with no state or behaviour; only its type identifies it.
 */
package com.dalmenix.application.ghevent;

public class MineEvent {
}
