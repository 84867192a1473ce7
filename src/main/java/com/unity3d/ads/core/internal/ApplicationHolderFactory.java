package com.unity3d.ads.core.internal;

public final class ApplicationHolderFactory {
    public static void setInstance(ApplicationHolder applicationHolder) {
        ApplicationHolder.instance = applicationHolder;
    }

    public final ApplicationHolder get() {
        ApplicationHolder a;
        a = ApplicationHolder.instance;
        if (a == null) {
            synchronized (this) {
                a = ApplicationHolder.instance;
                if (a == null) {
                    a = new ApplicationHolder();
                    setInstance(a);
                }
            }
        }
        return a;
    }
}
