/*
 * Drives the ship choice screen by keys, swipes and touches, reading its private selectedIndex to
 * see the chosen type. Starting a game saves the type as record 1 and shows the loading screen,
 * which is then followed by a game whose ship is of that type.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class ShipChoiceTest {

    @BeforeClass
    public static void pastTheSoundPrompt() throws Exception {
        Phone.startSilent();
    }

    /**
     * Waits up to 1 s for the screen's selected index to equal type.
     */
    private static void waitForType(final PlayScreen screen, final int type) throws InterruptedException {
        Phone.until(() -> ((Integer) Phone.part(screen, "selectedIndex")).intValue() == type, 1000, "type " + type);
    }

    @Test
    public void leftFromTheFirstTypeChoosesTheFourthWhichTheGameThenFlies() throws Exception {
        Phone.show(LongFlight.SELECT_SHIP, PlayScreen.class);
        // LEFT from type 0 wraps round to type 3, and FIRE saves it as record 1 and shows the
        // loading screen.
        Phone.key(Phone.code(Canvas.LEFT));
        Phone.key(Phone.code(Canvas.FIRE));
        Phone.waitFor(CreditsScreen.class, 1000);
        assertEquals(3, Phone.record(1).readByte());
        // The wait is 9 s because the loading screen stays for several seconds. The ship's energy
        // bar must then be type 3's energy shifted left by 2, that is, times 4.
        GameScreen game = Phone.waitFor(GameScreen.class, 9000);
        Ship ship = (Ship) Phone.part(game, "player");
        assertEquals(ShipTypes.getInstance().getEnergy(3) << 2, ship.getEnergyWidth());
    }

    @Test
    public void rightFromTheFourthGoesToTheFirstSwipesChangeTheTypeAndTheRightSideGoesBack() throws Exception {
        PlayScreen screen = Phone.show(LongFlight.SELECT_SHIP, PlayScreen.class);
        Phone.key(Phone.code(Canvas.LEFT));
        waitForType(screen, 3);
        Phone.key(Phone.code(Canvas.RIGHT));
        waitForType(screen, 0);
        // Swipes run 10 px below and 5 px in from the start button's corner. A 60 px swipe to the
        // left moves to the next type, and one to the right moves back.
        int y = screen.startButton.getY() + 10;
        int left = screen.startButton.getX() + 5;
        int right = left + 60;
        Phone.swipe(right, y, left, y);
        waitForType(screen, 1);
        Phone.swipe(left, y, right, y);
        waitForType(screen, 0);

        // The right soft key and a tap on the right arrow must each go back to the main menu.
        Phone.key(Phone.RIGHT_SOFT);
        Phone.waitFor(MainMenuScreen.class, 1000);
        screen = Phone.show(LongFlight.SELECT_SHIP, PlayScreen.class);
        Phone.touch(screen.rightArrow.getX() + 2, screen.rightArrow.getY() + 2);
        Phone.waitFor(MainMenuScreen.class, 1000);
    }

    @Test
    public void aTapOnTheStartButtonSavesTheChoiceAndTheLoadingScreenShowsATrackForEightSeconds() throws Exception {
        PlayScreen screen = Phone.show(LongFlight.SELECT_SHIP, PlayScreen.class);
        Phone.key(Phone.code(Canvas.RIGHT));
        waitForType(screen, 1);
        Phone.touch(screen.startButton.getX() + 5, screen.startButton.getY() + 5);
        CreditsScreen loading = Phone.waitFor(CreditsScreen.class, 1000);
        long shown = System.currentTimeMillis();
        assertEquals(1, Phone.record(1).readByte());
        TrackEntry[] entries = (TrackEntry[]) Phone.part(loading, "entries");
        TrackEntry track = entries[((Integer) Phone.part(loading, "currentIndex")).intValue()];
        assertEquals("(c) Long Flight", track.getCopyright());
        // Sleeps until 7 s after the loading screen appeared. It must still be shown then, and the
        // game must follow within the next 2 s.
        Thread.sleep(7000 - (System.currentTimeMillis() - shown));
        assertEquals(loading, Phone.current());
        Phone.waitFor(GameScreen.class, 2000);
    }
}
