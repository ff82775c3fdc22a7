package com.pellevan.saypromo.activity;

import com.pellevan.saypromo.SayPromoThrowable;

/**
 * Receives the load errors of a SayPromoWebView.
 */
public interface WebErrorHandler extends WebErrorListener {
    /**
     * WebPlayerErrorListener forwards this to onLoadFailed by default.
     */
    void onWebError(SayPromoThrowable.Show.Web error);
}
