/*
 * An empty class with no fields or methods; instances differ only by type.
 */
package com.dalmenix.application.ghevent;

public class PayOrderEvent {
}
