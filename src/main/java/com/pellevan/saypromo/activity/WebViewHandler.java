package com.pellevan.saypromo.activity;

/**
 * Marker for the handlers a SayPromoWebView takes from the component.
 */
public interface WebViewHandler {
}
