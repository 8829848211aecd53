/*
 * Serves as the MIDlet entry point. It builds every screen up front and keeps them in an array
 * indexed by the constants below. Through the static link it lets screens switch to one another,
 * sleep, start music and report errors. It also tracks the current and previous screen index, and
 * any reported exception stops the current screen and ends the app.
 */
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.media.MediaException;
import javax.microedition.midlet.MIDlet;

public final class LongFlight extends MIDlet {

    public LongFlight() {
        // Set before the screens are built, so a call through link during construction, including
        // catchException, has a target.
        link = this;
        try {
            screens = new GameScreen2[]{new SplashScreen(), new GameScreen(), new MainMenuScreen(),
                                        new PlayScreen(), new AboutScreen(), new HighScoreScreen(),
                                        new CreditsScreen(), new OptionsScreen(), new MenuScreen(),
                                        new TitleScreen()};
        } catch (Exception exception) {
            catchException(exception);
        }
    }

    public final void startApp() {
        // The first screen shown is the ENABLE_SOUND entry, index 8 in the array.
        Display.getDisplay(this).setCurrent(screens[ENABLE_SOUND]);
        screens[ENABLE_SOUND].start();
    }

    public final void pauseApp() {
    }

    public final void destroyApp(boolean unconditional) {
        try {
            // music stays null until playMusic has succeeded.
            if (music != null)
                music.closeAll();
        } catch (MediaException mediaexception) {
            catchException(mediaexception);
        }
        notifyDestroyed();
    }

    public final void catchException(Exception exception) {
        // screens is still null if the failure happened while the array was being built.
        if (screens != null)
            screens[currentIndex].stop();
        System.out.println(exception.getMessage());
        exception.printStackTrace();
        destroyApp(true);
    }

    public final void setScreen(int index) {
        // The old screen is stopped before the new one starts, and then the index is recorded and
        // the new screen is shown.
        previousIndex = currentIndex;
        screens[currentIndex].stop();
        screens[index].start();
        currentIndex = index;
        Display.getDisplay(this).setCurrent(screens[index]);
    }

    // switches screens without stopping the current one
    public final void showScreen(int i) {
        // Used once the current screen's loop has already ended, as in GameScreen.run.
        previousIndex = currentIndex;
        currentIndex = i;
        screens[currentIndex].start();
        Display.getDisplay(this).setCurrent(screens[i]);
    }

    public final int getPreviousScreenID() {
        return previousIndex;
    }

    public final void sleep(long duration) {
        try {
            Thread.sleep(duration);
        } catch (InterruptedException interruptedexception) {
            // An interrupted sleep is handled as fatal, like any other reported exception.
            catchException(interruptedexception);
        }
    }

    public final void playMusic() {
        try {
            music = new MusicLoader(this);
        } catch (IOException ioexception) {
            catchException(ioexception);
        } catch (MediaException mediaexception) {
            catchException(mediaexception);
        }
    }

    private GameScreen2 screens[];
    private int currentIndex = 0;
    private int previousIndex;
    private SoundPlayer music;
    public static LongFlight link;
    public static final int KEY = 5;
    /**
     * Each constant is a position in the screens array, in construction order.
     */
    public static final int SPLASH = 0;
    public static final int GAME = 1;
    public static final int MENU = 2;
    public static final int SELECT_SHIP = 3;
    public static final int ABOUT = 4;
    public static final int HIGH_SCORE = 5;
    public static final int LOADING = 6;
    public static final int PAUSE = 7;
    public static final int ENABLE_SOUND = 8;
    public static final int CRASH = 9;
}
