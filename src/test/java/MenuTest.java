/*
 * Drives the menus through the emulator: moving through the main menu and opening entries by FIRE,
 * the left soft key or a touch, and sliding the menu backdrop with a swipe across the banner. It
 * also checks that the about screen returns by key or button, and compares the clock's text with
 * one built from the system calendar.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Calendar;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

public class MenuTest {

    @BeforeClass
    public static void pastTheSoundPrompt() throws Exception {
        Phone.startSilent();
    }

    @Test
    public void theMainMenuOpensItsEntriesByKeysSoftKeyAndTouch() throws Exception {
        Phone.show(LongFlight.MENU, MainMenuScreen.class);
        // One DOWN then FIRE opens the second entry, the high scores.
        Phone.key(Phone.code(Canvas.DOWN));
        Phone.key(Phone.code(Canvas.FIRE));
        Phone.waitFor(HighScoreScreen.class, 1000);

        MainMenuScreen menu = Phone.show(LongFlight.MENU, MainMenuScreen.class);
        // Three DOWNs select the fourth entry, and the left soft key must open it as FIRE would.
        Phone.key(Phone.code(Canvas.DOWN));
        Phone.key(Phone.code(Canvas.DOWN));
        Phone.key(Phone.code(Canvas.DOWN));
        Phone.key(Phone.LEFT_SOFT);
        Phone.waitFor(AboutScreen.class, 1000);

        Phone.show(LongFlight.MENU, MainMenuScreen.class);
        // The button is read from the menu object got earlier, which the test takes to be the one
        // shown again. A touch 5 px inside it opens the ship choice screen.
        Sprite play = MainMenuScreen.getMenuButtons(menu)[0];
        Phone.touch(play.getX() + 5, play.getY() + 5);
        Phone.waitFor(PlayScreen.class, 1000);
    }

    @Test
    public void aSwipeAcrossTheBannerSlidesTheBackdropDown() throws Exception {
        MainMenuScreen menu = Phone.show(LongFlight.MENU, MainMenuScreen.class);
        // The top-left colour of the backdrop image must not be showing near the top of the menu
        // before the swipe, and must appear there within 3 s after it.
        Image backdrop = ResourceCache.getInstance().getImage("/ff", 5);
        final int backdropColour = Phone.colour(backdrop, 0, 0);
        final int x = menu.getWidth() / 2;
        assertNotEquals(backdropColour, Phone.pixel(x, 2));
        Sprite banner = MainMenuScreen.getBanner(menu);
        int y = banner.getY() + 5;
        Phone.swipe(banner.getX() + 2, y, banner.getX() + banner.getWidth() - 2, y);
        Phone.until(() -> Phone.pixel(x, 2) == backdropColour, 3000, "the backdrop to come down");
    }

    @Test
    public void theAboutScreenGoesBackToTheMenuByKeyOrButton() throws Exception {
        Phone.show(LongFlight.ABOUT, AboutScreen.class);
        Phone.key(Phone.code(Canvas.FIRE));
        Phone.waitFor(MainMenuScreen.class, 1000);

        AboutScreen about = Phone.show(LongFlight.ABOUT, AboutScreen.class);
        Sprite left = AboutScreen.getLeftButton(about);
        Phone.touch(left.getX() + 2, left.getY() + 2);
        Phone.waitFor(MainMenuScreen.class, 1000);
    }

    @Test
    public void theClockShowsTheTimeAndDate() throws Exception {
        // Gets the clock that updates every 60000 ms. Its text must equal the time built here, or
        // the previous minute's text when the clock was set just before the minute changed.
        String shown = ClockTask.getInstance(60000).toString();
        long now = System.currentTimeMillis();
        // the clock may have been set in the minute before this one
        if (!shown.equals(clock(now))) {
            assertEquals(clock(now - 60000), shown);
        }
    }

    /**
     * Builds the expected text: a 12-hour hour with 0 shown as 12, minutes with no leading zero
     * (7, not 07), AM or PM, then day.month.year with the month counted from 1.
     */
    private static String clock(long millis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        int hour = time.get(Calendar.HOUR) == 0 ? 12 : time.get(Calendar.HOUR);
        return hour + ":" + time.get(Calendar.MINUTE)
                + (time.get(Calendar.AM_PM) == Calendar.PM ? " PM " : " AM ") + time.get(Calendar.DAY_OF_MONTH)
                + "." + (time.get(Calendar.MONTH) + 1) + "." + time.get(Calendar.YEAR);
    }
}
