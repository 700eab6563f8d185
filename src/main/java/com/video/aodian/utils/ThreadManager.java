package com.video.aodian.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread. Tasks may block (a socket connect does), so each gets a thread
 * of its own when none is idle.
 */
public class ThreadManager {

    private static final ThreadManager INSTANCE = new ThreadManager();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadManager() {
    }

    public static ThreadManager instance() {
        return INSTANCE;
    }

    public void add(Runnable runnable) {
        executor.execute(runnable);
    }
}
