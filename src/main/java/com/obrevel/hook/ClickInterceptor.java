/*
 * Decides, each time a wrapped view is clicked, whether that click is swallowed instead of
 * reaching the original listener.
 */
package com.obrevel.hook;

public interface ClickInterceptor {
    boolean shouldIntercept();
}
