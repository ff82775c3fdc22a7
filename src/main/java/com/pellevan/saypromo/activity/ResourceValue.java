/*
 * Marker interface shared by ResourceKey and KeyValuePair, so either can stand wherever a resource
 * value is expected.
 */
package com.pellevan.saypromo.activity;

public interface ResourceValue {
}
