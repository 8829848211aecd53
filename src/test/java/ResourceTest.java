/*
 * Checks resource loading. A scrambled resource read through ScrambledInputStream with the game's
 * key must begin with the PNG signature, the cache must load it as an image 204 px wide, and the
 * cache must return the same object for the same name. The credits screen must list three tracks.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.InputStream;

import org.junit.BeforeClass;
import org.junit.Test;

public class ResourceTest {

    @BeforeClass
    public static void startTheMidlet() throws Exception {
        Phone.start();
    }

    @Test
    public void aScrambledResourceReadsBackAsAPngAndIsCachedByName() throws Exception {
        // Only the first eight bytes are read, which is enough for the signature check.
        InputStream in = new ScrambledInputStream(ResourceTest.class.getResourceAsStream("/v"), LongFlight.KEY);
        byte[] signature = new byte[8];
        assertEquals(8, in.read(signature));
        in.close();
        assertArrayEquals(new byte[]{(byte) 137, 'P', 'N', 'G', '\r', '\n', 26, '\n'}, signature);
        ResourceCache resources = ResourceCache.getInstance();
        assertEquals(204, resources.getImage("/v", 5).getWidth());
        assertSame(resources.getImage("/v", 5), resources.getImage("/v", 5));
    }

    @Test
    public void theCreditsListGivesItsThreeTracksWithTheirCopyrights() throws Exception {
        // A credits screen is built without being shown, and its private entries are read
        // directly.
        TrackEntry[] tracks = (TrackEntry[]) Phone.part(new CreditsScreen(), "entries");
        assertEquals(3, tracks.length);
        assertEquals("First Climb", tracks[0].getTitle());
        assertEquals("Night Landing", tracks[2].getTitle());
        for (TrackEntry track : tracks) {
            assertEquals("(c) Long Flight", track.getCopyright());
        }
    }
}
