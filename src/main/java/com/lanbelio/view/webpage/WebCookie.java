/*
 * Declares cookie syncing and clearing, with no implementation here.
 */
package com.lanbelio.view.webpage;

public interface WebCookie {
    void syncCookie();
    void cleanCookie();
}
