/*
 * Creates the shared ApplicationHolder lazily, using double-checked locking on the factory object.
 */
package com.unity3d.ads.core.internal;

public final class ApplicationHolderFactory {
    public static void setInstance(ApplicationHolder applicationHolder) {
        ApplicationHolder.instance = applicationHolder;
    }

    public final ApplicationHolder get() {
        ApplicationHolder holder = ApplicationHolder.instance;
        // The unlocked read makes calls cheap once the holder exists. The second read under the
        // lock stops two racing threads from each creating a holder.
        if (holder == null) {
            synchronized (this) {
                holder = ApplicationHolder.instance;
                if (holder == null) {
                    holder = new ApplicationHolder();
                    setInstance(holder);
                }
            }
        }
        return holder;
    }
}
