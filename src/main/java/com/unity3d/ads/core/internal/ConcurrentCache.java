package com.unity3d.ads.core.internal;

import java.util.concurrent.ConcurrentHashMap;

public abstract class ConcurrentCache {
    public static final ConcurrentHashMap cache = new ConcurrentHashMap();
}
