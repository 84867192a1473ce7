package com.unity3d.ads.core.internal;

import androidx.activity.OnBackPressedCallback;

public final class NoopBackCallback extends OnBackPressedCallback {
    public NoopBackCallback() {
        // Evaluates to true: the callback starts enabled.
        super((int) ((long) 250289827 ^ 250289826) != 0);
    }

    @Override
    public final void handleOnBackPressed() {}
}
