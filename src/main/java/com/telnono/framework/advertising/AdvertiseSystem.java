package com.telnono.framework.advertising;

/**
 * Интерфейс рекламной системы.
 *
 */
public interface AdvertiseSystem {

    /**
     * Начало отображения/показа рекламы.
     */
    void start();

    /**
     * Завершение отображения/показа рекламы.
     */
    void stop();

    /**
     * Установка объекта прослушивающего события рекламы.
     * @param listener - объект прослушивающего события рекламы.
     */
    void setEventListener(EventsListener listener);
}
