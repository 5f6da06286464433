/*
 * Base type for handlers that are given a URL to act on.
 */
package com.lanbelio.feedback;

public abstract class DealEventInterface {
    public abstract void dealEvent(String url);
}
