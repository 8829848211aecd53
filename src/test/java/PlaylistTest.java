/*
 * Checks the track order with a music loader and an end-of-media listener built here, fed events
 * by hand. Players are read from the resource cache by the same names the loader uses.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.media.Player;

import org.junit.Test;

public class PlaylistTest {

    private static Player player(String name) throws Exception {
        return ResourceCache.getInstance().getPlayer(name, "audio/midi");
    }

    @Test
    public void eachEndOfMediaStartsTheNextTrackAndTheLastLeadsBackToTheFirst() throws Exception {
        Phone.start();
        MusicLoader music = new MusicLoader(LongFlight.link);
        EndOfMediaListener listener = new EndOfMediaListener(music);
        Player b = player("/b");
        Player c = player("/c");
        Player d = player("/d");
        // Track /b must already be started once the MIDlet is up.
        assertEquals(Player.STARTED, b.getState());

        // An event other than endOfMedia changes nothing.
        listener.playerUpdate(b, "stopped", null);
        assertEquals(Player.STARTED, b.getState());
        assertEquals(Player.REALIZED, c.getState());

        // endOfMedia starts the next track and leaves the finished one realized; after /d the
        // order goes back to /b.
        listener.playerUpdate(b, "endOfMedia", null);
        assertEquals(Player.STARTED, c.getState());
        assertEquals(Player.REALIZED, b.getState());
        listener.playerUpdate(c, "endOfMedia", null);
        assertEquals(Player.STARTED, d.getState());
        listener.playerUpdate(d, "endOfMedia", null);
        assertEquals(Player.STARTED, b.getState());
        assertEquals(Player.REALIZED, d.getState());
        // Closes all players so none keep playing after the test.
        music.closeAll();
    }
}
