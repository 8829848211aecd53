/*
 * Plays whole games through the emulator by keys, soft keys and touches. It checks what the game
 * screen's private parts show: the ship's position and heat, live targets, the score, and the
 * score saved as the first int of record 2 when a game is left or lost. Each test begins a new
 * game with Phone.play, which clears saved data and saves the chosen ship type first.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

public class GameTest {

    @BeforeClass
    public static void pastTheSoundPrompt() throws Exception {
        Phone.startSilent();
    }

    /**
     * Counts target slots that do not hold 666, the value an empty slot holds.
     */
    private static int liveTargets(TargetField targets) {
        int live = 0;
        for (int state : TargetField.getStates(targets)) {
            live += state == 666 ? 0 : 1;
        }
        return live;
    }

    @Test
    public void theShipMovesByKeysFiresOnFireAndTargetsComeIn() throws Exception {
        GameScreen game = Phone.play(0);
        final Ship ship = (Ship) Phone.part(game, "player");
        final TargetField targets = (TargetField) Phone.part(game, "targets");
        final int x = ship.getX();
        // Each key is held with press and released only after the game has reacted, so the check
        // is on movement made while the key is down.
        Phone.press(Phone.code(Canvas.RIGHT));
        Phone.until(() -> ship.getX() > x + 10, 1000, "the ship to move right");
        Phone.release(Phone.code(Canvas.RIGHT));
        Phone.press(Phone.code(Canvas.FIRE));
        Phone.until(() -> ship.getHeatWidth() > 0, 1000, "the gun to fire");
        Phone.release(Phone.code(Canvas.FIRE));
        final int y = ship.getY();
        // A touch held near the top centre of the screen must move the ship up.
        Phone.pointerDown(game.getWidth() / 2, 5);
        Phone.until(() -> ship.getY() < y, 1000, "a touch held at the top to move the ship up");
        Phone.pointerUp(game.getWidth() / 2, 5);
        Phone.until(() -> liveTargets(targets) > 0, 3000, "a target");
    }

    @Test
    public void pauseResumesTheSameGameAndItsSecondEntrySavesTheScore() throws Exception {
        GameScreen game = Phone.play(0);
        final TargetField targets = (TargetField) Phone.part(game, "targets");
        // Killing one kind-3 target is expected to score 7, the value checked after resuming and
        // after saving.
        Phone.kill(targets, 3);
        Phone.until(() -> liveTargets(targets) > 0, 3000, "a target");
        // The right soft key pauses into the options screen. The target states are copied there so
        // that the resumed game can be compared against them.
        Phone.key(Phone.RIGHT_SOFT);
        Phone.waitFor(OptionsScreen.class, 1000);
        int[] kinds = TargetField.getStates(targets).clone();
        // UP then FIRE must resume the same game with the same score and the same target states.
        Phone.key(Phone.code(Canvas.UP));
        Phone.key(Phone.code(Canvas.FIRE));
        Phone.waitFor(GameScreen.class, 1000);
        assertEquals(7, targets.getScore());
        assertTrue(liveTargets(targets) > 0);
        assertArrayEquals(kinds, TargetField.getStates(targets));

        // The on-screen pause button also opens the options. DOWN then FIRE picks the second
        // entry, which goes to the main menu and saves 7.
        Sprite pause = GameScreen.getPauseButton(game);
        Phone.touch(pause.getX() + 2, pause.getY() + 2);
        Phone.waitFor(OptionsScreen.class, 1000);
        Phone.key(Phone.code(Canvas.DOWN));
        Phone.key(Phone.code(Canvas.FIRE));
        Phone.waitFor(MainMenuScreen.class, 1000);
        assertEquals(7, Phone.record(2).readInt());

        // Showing the game again must start over: the same TargetField object must have score 0
        // and no live targets.
        Phone.show(LongFlight.GAME, GameScreen.class);
        assertEquals(0, targets.getScore());
        assertEquals(0, liveTargets(targets));
    }

    @Test
    public void whenEnemyShotsDrainTheEnergyTheGameOverScreenLeadsToTheMenuWhichSavesTheScore() throws Exception {
        // Ship type 1, with one kind-2 kill expected to score 5.
        GameScreen game = Phone.play(1);
        Ship ship = (Ship) Phone.part(game, "player");
        BulletPool shots = (BulletPool) Phone.part(game, "bulletPool");
        Phone.kill((TargetField) Phone.part(game, "targets"), 2);
        int energy = ship.getEnergyWidth();
        // An enemy shot placed 10 px below the ship's Y must have cost energy within 200 ms.
        shots.spawn(1, ship.getX() + 20, ship.getY() + 10);
        Thread.sleep(200);
        assertTrue(ship.getEnergyWidth() < energy);
        // Enemy shots are spawned at the ship every 50 ms for up to 5 s, until the energy runs out
        // and the title screen shows. FIRE there leads to the main menu, which must have saved 5.
        long end = System.currentTimeMillis() + 5000;
        while (!(Phone.current() instanceof TitleScreen) && System.currentTimeMillis() < end) {
            shots.spawn(1, ship.getX() + 20, ship.getY() + 10);
            Thread.sleep(50);
        }
        Phone.waitFor(TitleScreen.class, 1000);
        Phone.key(Phone.code(Canvas.FIRE));
        Phone.waitFor(MainMenuScreen.class, 1000);
        assertEquals(5, Phone.record(2).readInt());
    }
}
