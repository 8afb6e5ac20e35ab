/*
 * Checks the ad banners of section screens opened through the main menu. A resumed screen must
 * show exactly one of its three banner views and a paused one none. A failed AdMob request must
 * leave its view gone with another banner shown. A banner click must stop ads only on a resume
 * some seconds later. Every test goes through ScreensTest.openSection, so it first runs the whole
 * launch path from Saver.
 */
package com.telnono.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.telnono.framework.advertising.AdMobSystem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The ad banner of a section screen, reached from the main menu. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * Collects the VISIBLE banner views in the fixed order adView, innerView, mobFoxView; GONE or
     * INVISIBLE ones are left out. All three ids must exist on the screen, or the visibility call
     * throws a NullPointerException.
     */
    private static List<View> shownAds(Activity screen) {
        List<View> shown = new ArrayList<>();
        for (int id : new int[] {R.id.adView, R.id.innerView, R.id.mobFoxView}) {
            View ad = screen.findViewById(id);
            if (ad.getVisibility() == View.VISIBLE)
                shown.add(ad);
        }
        return shown;
    }

    @Test
    public void resumedScreenShowsOneAdAndPausedNone() {
        ActivityController<Cutlery> screen = ScreensTest.openSection(3, Cutlery.class);
        assertEquals(1, shownAds(screen.get()).size());

        screen.pause();
        assertTrue(shownAds(screen.get()).isEmpty());
    }

    @Test
    public void failedAdMobIsHiddenAndAnotherSystemStarted() {
        ActivityController<Glasses> screen;
        int tries = 0;
        // The system is picked at random: open screens until AdMob has been picked and failed.
        do {
            screen = ScreensTest.openSection(2, Glasses.class);
            // Runs the tasks posted to the main looper, so work the new screen queued has run
            // before the log is searched.
            shadowOf(Looper.getMainLooper()).idle();
        } while (ShadowLog.getLogsForTag(AdMobSystem.class.getName()).stream()
                .noneMatch(log -> log.msg.equals("Failed to receive ad")) && ++tries < 60);

        // The failed view must be GONE, not just hidden, and exactly one other banner must show in
        // its place.
        assertEquals(View.GONE, screen.get().findViewById(R.id.adView).getVisibility());
        List<View> shown = shownAds(screen.get());
        assertEquals(1, shown.size());
        assertTrue(shown.get(0).getId() != R.id.adView);
    }

    /**
     * instrumentedPackages makes Robolectric instrument AdvertiseStopManager, so its time calls
     * follow ShadowSystemClock and advanceBy moves them.
     */
    @Test
    @Config(instrumentedPackages = "com.telnono.framework.advertising.AdvertiseStopManager")
    public void clickOnBannerStopsAdsOnlyOnAResumeAfterFiveSeconds() {
        ActivityController<TableAct> screen = ScreensTest.openSection(0, TableAct.class);
        View banner = shownAds(screen.get()).get(0);
        banner.performClick();

        // Four seconds after the click, a pause and resume must keep the same banner showing. At
        // six seconds (4 + 2), the next resume must show none. The limit therefore lies above 4
        // and at most at 6 seconds.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        screen.pause().resume();
        // Idling after the resume lets work posted by onResume run before the banners are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(banner), shownAds(screen.get()));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownAds(screen.get()).isEmpty());
    }
}
