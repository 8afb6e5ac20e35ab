package com.telnono.framework.advertising;

import com.telnono.framework.Log;

/**
 * Контроль статуса стопа рекламы.
 */
public class AdvertiseStopManager {

    /** TAG **/
    private static final String TAG = AdvertiseStopManager.class.getName();
    /** Разница во времени. */
    private static long TIME_DIFF = 5000;
    /** Время паузы. */
    private static long SLEEP_TIME = 1000 * 60 * 20;

    /** Текущий объект рекламы. */
    private Advertising current = null;
    /** Объект находится на паузе. */
    private boolean isStopped = false;
    /** Присутствует запрос скрытия рекламы. **/
    private boolean isStopRequest = false;
    /** Время запроса на скрытие рекламы. */
    private long startTime;

    public AdvertiseStopManager() {
    }

    /**
     * Установка текущего объекта.
     * @param ad - текущий объект.
     */
    public synchronized void setCurrent(Advertising ad) {
        // Set first, so a stop that fires below pauses the object that just resumed.
        current = ad;
        if (isStopRequest) {
            long endTime = System.currentTimeMillis();
            // The pause begins only when an object is set more than TIME_DIFF (5000 ms) after
            // stopRequest(). An earlier call leaves the request pending.
            if (endTime - startTime > TIME_DIFF) {
                stop();
                isStopRequest = false;
            }
        }
    }

    /**
     * Сброс текущего объекта.
     */
    public synchronized void unset() {
        // With no current object, the end of the sleep only clears isStopped. The next onResume()
        // then starts ads again.
        current = null;
    }

    /**
     * Запрос на скрытие рекламы.
     */
    public synchronized void stopRequest() {
        // Calling again restarts the 5 s window.
        isStopRequest = true;
        startTime = System.currentTimeMillis();
    }

    /**
     * Скрытие рекламы на время паузы.
     */
    private void stop() {
        isStopped = true;
        if (current != null) {
            current.onPause();
        }

        //Запуск временного потока, спящего прежде чем активировать рекламу.
        (new Thread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "Time check started");
                try {
                    // SLEEP_TIME is 1000 * 60 * 20 = 1,200,000 ms, or 20 minutes. An interrupt
                    // ends the wait early, and ads still resume.
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Log.i(TAG, "Time left");
                // Runs on this background thread. Advertising.onResume() posts the actual start
                // through its Handler.
                resume();
            }
        })).start();
    }

    /**
     * Статус паузы.
     * @return true, если реклама на паузе.
     */
    public synchronized boolean isStopped() {
        return isStopped;
    }

    /**
     * Отображение рекламы.
     */
    private synchronized void resume() {
        isStopped = false;
        if (current != null) {
            current.onResume();
        }
    }

}
