/*
 * An empty class with no fields or methods, so it carries no data.
 */
package com.dalmenix.application.ghevent;

public class MarketEvent {
}
