/*
 * Passes informational messages straight to Android's log under the given tag, adding nothing
 * else.
 */
package com.telnono.framework;

/**
 * Лог приложения.
 */
public class Log {

    /**
     * Информационное сообщение в лог Android.
     * @param tag - тег.
     * @param message - сообщение.
     */
    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
