package util;

import java.util.Random;

/**
 * Shared helpers for logging code: one random source for the whole game.
 */
public final class DebugLog {
    public static final Random random = new Random();

    private DebugLog() {
    }
}
