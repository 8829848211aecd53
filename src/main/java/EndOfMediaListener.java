/*
 * Stops and deallocates a player once it reports end of media, then asks the owning SoundPlayer to
 * play the next sound.
 */
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

final class EndOfMediaListener implements PlayerListener {
    private final SoundPlayer owner;

    EndOfMediaListener(final SoundPlayer parent) {
        this.owner = parent;
    }

    @Override
    public final void playerUpdate(final Player player, final String eventName, final Object o) {
        if (eventName.equals("endOfMedia")) {
            try {
                player.stop();
                // If stop or deallocate throws, playNext is skipped and the MediaException goes to
                // LongFlight.link.catchException instead.
                player.deallocate();
                this.owner.playNext();
            }
            catch (MediaException exc) {
                LongFlight.link.catchException(exc);
            }
        }
    }
}
