package com.unity3d.ads.core.internal;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CacheRegistry {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();

    // The SharedPreferences of the Application that ApplicationHolder holds, opened on first use.
    public static final Lazy preferences = LazyKt.lazy(() -> ApplicationHolder.factory.get().application
            .getSharedPreferences("ads_core", Context.MODE_PRIVATE));
}
