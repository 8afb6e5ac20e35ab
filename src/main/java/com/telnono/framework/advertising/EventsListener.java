package com.telnono.framework.advertising;

/**
 * Прослушиватель событий рекламы.
 */
public interface EventsListener {

    /**
     * Произошел клик по рекламы.
     */
    void onClick();

    /**
     * Неудачная загрузка рекламы.
     * */
    void onReceiveFailed();

}
