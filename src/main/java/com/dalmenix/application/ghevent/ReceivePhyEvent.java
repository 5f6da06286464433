/*
 * An empty class with no fields or methods; only its type distinguishes it.
 */
package com.dalmenix.application.ghevent;

public class ReceivePhyEvent {
}
