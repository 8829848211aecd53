/*
 * Starts with music chosen at the sound prompt. The first track's player must be started, and its
 * media time must advance over 400 ms.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;

public class MusicTest {

    @Test
    public void theSoundPromptsFirstEntryPlaysTheFirstTrack() throws Exception {
        Phone.startWithMusic();
        Player first = ResourceCache.getInstance().getPlayer("/b", "audio/midi");
        assertEquals(Player.STARTED, first.getState());
        long before = first.getMediaTime();
        Thread.sleep(400);
        assertTrue("the track plays on", first.getMediaTime() > before);
    }
}
