package com.pellevan.saypromo.adapter;

public final class R {
    private R() {
    }
}
