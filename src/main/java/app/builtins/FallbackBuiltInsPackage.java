/*
 * Provides one shared fallback built-ins object bound to the default platform. The static block
 * builds it with a named locking storage manager and calls initialize(true) before publishing
 * INSTANCE.
 */
package app.builtins;

import core.BuiltIns;
import platform.Platform;
import platform.Platforms;
import storage.LockingStorageManager;

public final class FallbackBuiltInsPackage extends BuiltIns {
    public static final FallbackBuiltInsPackage INSTANCE;

    static {
        FallbackBuiltInsPackage instance = new FallbackBuiltInsPackage(new LockingStorageManager("FallbackBuiltIns"));
        instance.initialize(true);
        INSTANCE = instance;
    }

    public FallbackBuiltInsPackage(LockingStorageManager storageManager) {
        super(storageManager);
    }

    @Override
    public final Platform getPlatform() {
        return Platforms.DEFAULT;
    }
}
