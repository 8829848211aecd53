import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/**
 * Runs the real MIDlet in MicroEmulator's headless mode, in this JVM, and
 * drives it as the phone does: keys, soft keys and touches. Each test class
 * runs in a JVM of its own, so each starts a fresh MIDlet with an empty
 * record store.
 */
final class Phone {
    /**
     * The key codes sent as the left and right soft keys.
     */
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;

    private Phone() {
    }

    /** Starts the MIDlet, which shows the sound prompt. */
    static void start() throws InterruptedException {
        // Runs in this JVM, so LongFlight.link and ResourceCache are the same ones the tests read.
        org.microemu.app.Headless.main(new String[]{"--usesystemclassloader", "LongFlight"});
        // The sound prompt is a MenuScreen.
        waitFor(MenuScreen.class, 5000);
    }

    /** Starts the MIDlet and goes past the sound prompt without music, to the splash. */
    static void startSilent() throws InterruptedException {
        start();
        // DOWN then FIRE picks the second entry, the one without music.
        key(code(Canvas.DOWN));
        key(code(Canvas.FIRE));
        waitFor(SplashScreen.class, 3000);
    }

    /** Starts the MIDlet and chooses music at the sound prompt, by its left soft key. */
    static void startWithMusic() throws InterruptedException {
        start();
        key(LEFT_SOFT);
        waitFor(SplashScreen.class, 3000);
    }

    /**
     * Goes straight to a screen, as the game itself does. A running game is
     * left as a player leaves it, through the pause screen's second entry.
     */
    static <T> T show(int index, Class<T> screen) throws InterruptedException {
        // A running game is left through its pause screen before switching to another screen.
        if (current() instanceof GameScreen) {
            key(RIGHT_SOFT);
            waitFor(OptionsScreen.class, 1000);
            key(code(Canvas.DOWN));
            key(code(Canvas.FIRE));
            waitFor(MainMenuScreen.class, 1000);
        }
        LongFlight.link.setScreen(index);
        return waitFor(screen, 1000);
    }

    /** Starts a new game with no saved scores, as the loading screen starts it. */
    static GameScreen play(int shipType) throws Exception {
        show(LongFlight.MENU, MainMenuScreen.class);
        // Deleting comes before choose, which would otherwise lose the saved ship type.
        forget();
        choose(shipType);
        return show(LongFlight.GAME, GameScreen.class);
    }

    /** Saves a ship type as the ship choice does. */
    static void choose(int shipType) throws Exception {
        ByteWriter choice = new ByteWriter(1);
        choice.writeByte((byte) shipType);
        save(1, choice);
    }

    /** Writes a record as the game writes its records. */
    static void save(int id, ByteWriter data) throws Exception {
        // Each call opens and closes the store, so nothing stays open between steps.
        RecordStoreWrapper store = new RecordStoreWrapper("longflight", true);
        store.writeRecord(id, data);
        store.store.closeRecordStore();
    }

    /** Deletes the saved data. */
    static void forget() throws Exception {
        try {
            RecordStore.deleteRecordStore("longflight");
        } catch (RecordStoreNotFoundException nothingSaved) {
            // nothing to delete
        }
    }

    /** The record's bytes, or null when it does not exist. */
    static ByteReader record(int id) throws Exception {
        RecordStoreWrapper store = new RecordStoreWrapper("longflight", true);
        try {
            return store.readRecord(id);
        } catch (RecordNotFoundException absent) {
            return null;
        } finally {
            store.store.closeRecordStore();
        }
    }

    /** Puts a target of a kind in slot 0 and hits it until it dies, as player shots do. */
    static void kill(TargetField targets, int kind) {
        TargetField.getStates(targets)[0] = kind;
        TargetField.getHitsLeft(targets)[0] = PlaneTypes.getInstance().getHitPoints(kind);
        TargetField.getTargetX(targets)[0] = 0;
        TargetField.getTargetY(targets)[0] = 0;
        // Updates until the target at (0, 0) changes state or (20, 20) no longer lies inside a
        // target.
        while (TargetField.getStates(targets)[0] == kind && targets.contains(20, 20)) {
            targets.update();
        }
    }

    static Displayable current() {
        return Display.getDisplay(LongFlight.link).getCurrent();
    }

    static <T> T waitFor(final Class<T> screen, long millis) throws InterruptedException {
        until(() -> screen.isInstance(current()), millis, "screen " + screen.getName());
        // Waits 100 ms more after the screen appears before handing it back.
        Thread.sleep(100);
        return screen.cast(current());
    }

    static void until(BooleanSupplier condition, long millis, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // Names the screen shown so a timeout tells where the game stopped.
                throw new AssertionError("timed out waiting for " + what + "; the screen is " + current());
            }
            Thread.sleep(10);
        }
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(LongFlight.link).getDisplayAccess();
    }

    /** The key code of a game action, as the phone maps it. */
    static int code(int gameAction) {
        // Needs the current screen to be a Canvas; otherwise the cast throws.
        return ((Canvas) current()).getKeyCode(gameAction);
    }

    static void press(int keyCode) {
        display().keyPressed(keyCode);
    }

    static void release(int keyCode) {
        display().keyReleased(keyCode);
    }

    static void key(int keyCode) {
        press(keyCode);
        release(keyCode);
    }

    static void touch(int x, int y) {
        // A touch is a swipe of zero length: press and release at one point.
        swipe(x, y, x, y);
    }

    static void swipe(int fromX, int fromY, int toX, int toY) {
        pointerDown(fromX, fromY);
        pointerUp(toX, toY);
    }

    static void pointerDown(int x, int y) {
        display().pointerPressed(x, y);
    }

    static void pointerUp(int x, int y) {
        display().pointerReleased(x, y);
    }

    /** The colour of a pixel of what the current screen shows. */
    static int pixel(int x, int y) {
        // Needs the current screen to be a GameScreen2; otherwise the cast throws.
        GameScreen2 canvas = (GameScreen2) current();
        Image frame = Image.createImage(canvas.getWidth(), canvas.getHeight());
        canvas.paint(frame.getGraphics());
        return colour(frame, x, y);
    }

    static int colour(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte so colours compare as 0xRRGGBB.
        return rgb[0] & 0xFFFFFF;
    }

    /** A private part of the game, read as it stands. */
    static Object part(Object owner, String name) {
        try {
            // getDeclaredField finds only fields of the owner's own class, not of its
            // superclasses.
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
