/*
 * Keeps a playlist of media players and plays them one at a time in a cycle. addPlayer realizes
 * each player and attaches one shared end-of-media listener. playNext moves to the following
 * player and starts it from the beginning, and closeAll releases them all.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class SoundPlayer {
    private final PlayerListener listener;
    private final Vector players;
    private int currentIndex;

    public SoundPlayer() {
        this.listener = new EndOfMediaListener(this);
        // -1 means nothing has played yet, so the first playNext starts index 0.
        this.currentIndex = -1;
        this.players = new Vector();
    }

    public final void closeAll() throws MediaException {
        for (int i = 0; i < this.players.size(); ++i) {
            final Player player = (Player)this.players.elementAt(i);
            // Only the current player is stopped and deallocated first; every player is closed.
            if (i == this.currentIndex) {
                player.stop();
                player.deallocate();
            }
            player.close();
        }
    }

    public final void playNext() throws MediaException {
        // Wraps to 0 after the last player; with an empty list, elementAt(0) throws
        // ArrayIndexOutOfBoundsException.
        if (++this.currentIndex >= this.players.size()) {
            this.currentIndex = 0;
        }
        final Player player = (Player)this.players.elementAt(this.currentIndex);
        player.prefetch();
        player.setMediaTime(0L);
        player.start();
    }

    public final void addPlayer(final String url, final String contentType) throws IOException, MediaException {
        final Player player = ResourceCache.getInstance().getPlayer(url, contentType);
        player.addPlayerListener(this.listener);
        // A player that fails to realize throws before it is added, so the list holds only
        // realized players.
        player.realize();
        this.players.addElement(player);
    }
}
