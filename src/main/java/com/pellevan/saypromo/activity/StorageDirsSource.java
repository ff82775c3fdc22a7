/*
 * Marker interface with no methods; StorageDirs implements it.
 */
package com.pellevan.saypromo.activity;

public interface StorageDirsSource {
}
