// Stand-in for Cockroach (keeps the app alive after a crash): install() sets a default
// uncaught-exception handler that hands every crash to the ExceptionHandler instead of ending the
// process; uninstall() puts the previous handler back. A crash on the main looper's thread is
// reported through onMayBeBlackScreen; the main loop is not restarted here.
package com.wanjian.cockroach;

import android.os.Looper;

public final class Cockroach {
    public abstract static class ExceptionHandler {
        protected abstract void handlerException(Thread thread, Throwable throwable);

        protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

        protected abstract void onBandageExceptionHappened(Throwable throwable);

        protected abstract void onMayBeBlackScreen(Throwable e);
    }

    private static Thread.UncaughtExceptionHandler previous;
    private static boolean installed;

    public static synchronized void install(ExceptionHandler handler) {
        if (!installed) previous = Thread.getDefaultUncaughtExceptionHandler();
        installed = true;
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            handler.handlerException(thread, throwable);
            if (thread == Looper.getMainLooper().getThread()) handler.onMayBeBlackScreen(throwable);
            else handler.onUncaughtExceptionHappened(thread, throwable);
        });
    }

    public static synchronized void uninstall() {
        if (!installed) return;
        Thread.setDefaultUncaughtExceptionHandler(previous);
        installed = false;
    }
}
