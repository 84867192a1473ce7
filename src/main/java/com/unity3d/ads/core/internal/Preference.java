/*
 * Contract for a stored string setting, read by get and written by setValue.
 */
package com.unity3d.ads.core.internal;

public interface Preference {

    String get();

    void setValue(Object value);
}
