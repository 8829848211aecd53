/*
 * Starts with music. The main menu's right soft key must end the MIDlet, so that the emulator's
 * current MIDlet is no longer this one, and must close the players of all three tracks.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class QuitTest {

    @Test
    public void theMainMenusRightSoftKeyClosesTheMusicAndEndsTheMidlet() throws Exception {
        Phone.startWithMusic();
        Phone.show(LongFlight.MENU, MainMenuScreen.class);
        Phone.key(Phone.RIGHT_SOFT);
        Phone.until(() -> MIDletBridge.getCurrentMIDlet() != LongFlight.link, 2000, "the MIDlet to end");
        for (String track : new String[]{"/b", "/c", "/d"}) {
            assertEquals(track, Player.CLOSED, ResourceCache.getInstance().getPlayer(track, "audio/midi").getState());
        }
        assertNotSame(LongFlight.link, MIDletBridge.getCurrentMIDlet());
    }
}
