import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class StartTest {

    @Test
    public void startsOnTheSoundPromptAndItsSecondEntryGoesOnToTheSplash() throws Exception {
        Phone.start();
        assertTrue(Phone.waitFor(MenuScreen.class, 5000) instanceof MenuScreen);
        Phone.key(Phone.code(Canvas.DOWN));
        Phone.key(Phone.code(Canvas.FIRE));
        Phone.waitFor(SplashScreen.class, 3000);
    }
}
