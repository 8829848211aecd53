final class MusicLoader extends SoundPlayer {

	MusicLoader(final LongFlight host) {
		addPlayer("/b", "audio/midi");
		addPlayer("/c", "audio/midi");
		addPlayer("/d", "audio/midi");
		playNext();
	}

}
