package com.quasavia.hdwalls.wallpapers.hd.backgrounds.activities;

public final class ExitHandler {

    private ExitHandler() {
    }

    /**
     * Ends the process at once.
     */
    public static void exit() {
        System.exit(0);
    }
}
