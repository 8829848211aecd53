/*
 * Checks the saved high-score list: five ints in record 2, kept best first and shown by the
 * high-score screen as numbered lines. Before each test the main menu is shown, which ends any
 * running game, and the record store is deleted. Scores are made by killing targets in the game
 * screen's field and calling saveScore directly.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class HighScoreTest {

    @BeforeClass
    public static void pastTheSoundPrompt() throws Exception {
        Phone.startSilent();
    }

    @Before
    public void nothingSaved() throws Exception {
        Phone.show(LongFlight.MENU, MainMenuScreen.class);
        Phone.forget();
    }

    private static String shownScores() throws Exception {
        // Reads the text the high-score screen built when it was shown, not what it paints.
        return (String) Phone.part(Phone.show(LongFlight.HIGH_SCORE, HighScoreScreen.class), "scoreText");
    }

    private static int[] savedScores() throws Exception {
        return Phone.record(2).readIntArray(5);
    }

    private static void saveScoreOf(int... killedKinds) {
        // Uses GameScreen.instance without showing it. The field is reset first, so the score
        // comes only from these kills.
        TargetField targets = (TargetField) Phone.part(GameScreen.instance, "targets");
        targets.reset();
        for (int kind : killedKinds) {
            Phone.kill(targets, kind);
        }
        GameScreen.instance.saveScore();
    }

    @Test
    public void theHighScoreScreenListsFiveZerosWhenNothingIsSavedAndAKeyOrButtonGoesBack() throws Exception {
        // With nothing saved, the screen lists five lines of 0, each ending in CR LF.
        assertEquals("1. 0\r\n2. 0\r\n3. 0\r\n4. 0\r\n5. 0\r\n", shownScores());
        Phone.key(Phone.code(Canvas.FIRE));
        Phone.waitFor(MainMenuScreen.class, 1000);
        HighScoreScreen screen = Phone.show(LongFlight.HIGH_SCORE, HighScoreScreen.class);
        Sprite right = HighScoreScreen.getRightButton(screen);
        Phone.touch(right.getX() + 2, right.getY() + 2);
        Phone.waitFor(MainMenuScreen.class, 1000);
    }

    @Test
    public void theBestFiveAreKeptInOrder() throws Exception {
        Phone.choose(0);
        // One kind-3 kill scores 7, which fills the first of five empty places.
        saveScoreOf(3);
        assertArrayEquals(new int[]{7, 0, 0, 0, 0}, savedScores());

        // Twenty bytes hold five ints, and the saved list is overwritten directly.
        ByteWriter best = new ByteWriter(20);
        best.writeIntArray(new int[]{40000, 40, 30, 20, 10}, 5);
        Phone.save(2, best);
        // Five kind-3 kills score 35, which takes third place, pushes 30 and 20 down and drops 10.
        // A kind-1 kill then leaves the list unchanged, so it scores no more than 20.
        saveScoreOf(3, 3, 3, 3, 3);
        assertArrayEquals(new int[]{40000, 40, 35, 30, 20}, savedScores());
        saveScoreOf(1);
        assertArrayEquals(new int[]{40000, 40, 35, 30, 20}, savedScores());
        assertEquals("1. 40000\r\n2. 40\r\n3. 35\r\n4. 30\r\n5. 20\r\n", shownScores());
    }

    @Test
    public void aRecordIsAddedWhenAbsentAndReplacedWhenThere() throws Exception {
        // Opens the store through the wrapper to check its record rule. Reading an absent id
        // throws RecordNotFoundException, a first write adds record 1, and a second write replaces
        // its bytes, leaving one record.
        RecordStoreWrapper store = new RecordStoreWrapper("longflight", true);
        try {
            store.readRecord(1);
            fail("record 1 does not exist yet");
        } catch (RecordNotFoundException expected) {
            // as the game expects
        }
        ByteWriter first = new ByteWriter(1);
        first.writeByte((byte) 2);
        store.writeRecord(1, first);
        assertEquals(2, store.readRecord(1).readByte());
        ByteWriter second = new ByteWriter(1);
        second.writeByte((byte) 3);
        store.writeRecord(1, second);
        assertEquals(3, store.readRecord(1).readByte());
        assertEquals(1, store.store.getNumRecords());
        store.store.closeRecordStore();
    }
}
