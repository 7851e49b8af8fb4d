package com.quasavia.hdwalls.wallpapers.hd.backgrounds;

import static org.junit.Assert.fail;

import java.security.Permission;

/** Turns System.exit into an exception within one call, so a test can see an exit. */
final class ExitTrap {
    static final class ExitCalled extends SecurityException {
    }

    private ExitTrap() {
    }

    @SuppressWarnings("removal")
    static void assertExits(Runnable action) {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled();
            }
        });
        try {
            action.run();
            fail("no exit");
        } catch (ExitCalled expected) {
            // exited
        } finally {
            System.setSecurityManager(null);
        }
    }
}
