/*
 * Static factory returning a new Empty on each call.
 */
package com.pellevan.saypromo.activity;

public abstract class EmptyFactory {
    public static final Empty create() {
        return new Empty();
    }
}
