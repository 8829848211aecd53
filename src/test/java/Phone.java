import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

/**
 * Runs the real MIDlet in MicroEmulator's headless mode, in this JVM, and
 * drives it as the phone does: keys, soft keys and touches.
 */
final class Phone {
    static final int LEFT_SOFT = -6;
    static final int RIGHT_SOFT = -7;

    private Phone() {
    }

    static synchronized void start() {
        if (LongFlight.link == null) {
            System.setProperty("java.awt.headless", "true");
            org.microemu.app.Headless.main(new String[]{"--usesystemclassloader", "LongFlight"});
        }
    }

    static Displayable current() {
        return Display.getDisplay(LongFlight.link).getCurrent();
    }

    static <T> T waitFor(Class<T> screen, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!screen.isInstance(current()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        if (!screen.isInstance(current())) {
            throw new AssertionError("expected " + screen.getName() + " but was " + current());
        }
        Thread.sleep(100);
        return screen.cast(current());
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(LongFlight.link).getDisplayAccess();
    }

    /** The key code of a game action, as the phone maps it. */
    static int code(int gameAction) {
        return ((javax.microedition.lcdui.Canvas) current()).getKeyCode(gameAction);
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
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
    }

    static void swipe(int fromX, int fromY, int toX, int toY) {
        display().pointerPressed(fromX, fromY);
        display().pointerReleased(toX, toY);
    }
}
