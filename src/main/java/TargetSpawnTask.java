/*
 * Timer task that, on each run, turns the first free slot of a TargetField into a new plane just
 * above the screen at a random x.
 */
import java.util.TimerTask;

final class TargetSpawnTask extends TimerTask {
    private final TargetField owner;

    TargetSpawnTask(TargetField field) {
        this.owner = field;
    }

    public final void run() {
        for (int i = 0; i < 28; ++i) {
            if (TargetField.getStates(this.owner)[i] != 666) continue;
            // The bound grows with kills. Under 30 kills the roll is always 0. At 150 kills it
            // rolls 0–5, and 4 and 5 clamp to type 3, so type 3 gets half the spawns.
            int spawnRoll = TargetField.getRandom(this.owner).nextInt(TargetField.getHitCount(this.owner) / 30 + 1);
            TargetField.getStates(this.owner)[i] = spawnRoll >= 4 ? 3 : (spawnRoll < 0 ? 0 : spawnRoll);
            TargetField.getHitsLeft(this.owner)[i] = TargetField.getTargetTypes(this.owner).getHitPoints(TargetField.getStates(this.owner)[i]);
            TargetField.getSpawnTimes(this.owner)[i] = System.currentTimeMillis();
            TargetField.getTargetX(this.owner)[i] = TargetField.getRandom(this.owner).nextInt(TargetField.getScreenWidth(this.owner) - 40);
            TargetField.getTargetY(this.owner)[i] = -40;
            return;
        }
    }
}
