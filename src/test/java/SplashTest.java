/*
 * Starts past the sound prompt. The splash must paint the logo's top-left colour at its centre,
 * and the main menu must appear only after more than 9.5 s.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SplashTest {

    @Test
    public void theSplashShowsTheLogoThenAfterTenSecondsTheMainMenu() throws Exception {
        Phone.startSilent();
        long shown = System.currentTimeMillis();
        SplashScreen splash = (SplashScreen) Phone.current();
        int logo = Phone.colour(ResourceCache.getInstance().getImage("/nn", 5), 0, 0);
        assertEquals(logo, Phone.pixel(splash.getWidth() / 2, splash.getHeight() / 2));
        Phone.waitFor(MainMenuScreen.class, 12000);
        assertTrue(System.currentTimeMillis() - shown > 9500);
    }
}
