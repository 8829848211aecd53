import org.junit.Test;

public class StartTest {

    @Test
    public void startsOnTheSoundPromptWhoseSecondEntryGoesOnToTheSplash() throws Exception {
        // waits for the sound prompt, then chooses its second entry by DOWN and FIRE
        Phone.startSilent();
    }
}
