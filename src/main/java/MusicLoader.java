/*
 * Registers three MIDI resources with the inherited player list, then starts playback through
 * playNext.
 */
import java.io.IOException;

import javax.microedition.media.MediaException;

final class MusicLoader extends SoundPlayer {

	MusicLoader(final LongFlight host) throws IOException, MediaException {
		addPlayer("/b", "audio/midi");
		addPlayer("/c", "audio/midi");
		addPlayer("/d", "audio/midi");
		playNext();
	}

}
