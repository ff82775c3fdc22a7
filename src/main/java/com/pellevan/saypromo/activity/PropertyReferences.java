package com.pellevan.saypromo.activity;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class PropertyReferences {
    /**
     * The reference to a delegated property of a class, as Kotlin makes it.
     */
    public static final KProperty property(Class owner, String name, String signature, int flags) {
        return Reflection.property1(new PropertyReference1Impl(owner, name, signature, flags));
    }
}
