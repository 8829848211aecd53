import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class StartTest {

    @Test
    public void startsOnTheSoundPromptWhoseSecondEntryGoesOnToTheSplash() throws Exception {
        Phone.start();
        Phone.key(Phone.code(Canvas.DOWN));
        Phone.key(Phone.code(Canvas.FIRE));
        Phone.waitFor(SplashScreen.class, 3000);
    }
}
