/*
 * Event with no fields; its type alone signals a close.
 */
package com.pellevan.saypromo.activity;

public final class CloseEvent implements Event {
}
