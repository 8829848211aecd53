/*
 * Builds the effect pool, bullet pool, ship and target field by hand and joins them, so that
 * combat rules can be checked one step at a time without a running game loop. The bullet pool
 * reports to the ship and the target field as its listeners, and both of them share the effect
 * pool for explosions. Each test starts from freshly reset parts. It then calls spawn, update and
 * fire directly, and reads private arrays through Phone.part or TargetField's static getters to
 * see the results.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The game's parts, joined as GameScreen joins them. */
public class CombatTest {
    /**
     * Every part is given this screen size, so positions such as HEIGHT - 10 below are measured
     * against it.
     */
    private static final int WIDTH = 176;
    private static final int HEIGHT = 220;
    private EffectPool explosions;
    private BulletPool shots;
    private Ship ship;
    private TargetField targets;

    /**
     * Runs once for the class: the emulator is taken past the sound prompt and ship type 0 is
     * saved before any part is built.
     */
    @BeforeClass
    public static void pastTheSoundPrompt() throws Exception {
        Phone.startSilent();
        Phone.choose(0);
    }

    @Before
    public void newGame() throws Exception {
        // The pools are made first because the ship and the target field take them, and the
        // listeners are set last because only then do both exist.
        explosions = EffectPool.create("/pp", WIDTH, HEIGHT);
        shots = new BulletPool(WIDTH, HEIGHT);
        ship = new Ship(WIDTH, HEIGHT, shots, explosions);
        targets = new TargetField(WIDTH, HEIGHT, shots, explosions, ship);
        shots.setListeners(new Hittable[]{ship, targets});
        // Resetting after wiring means each test begins from the parts' reset state rather than
        // from what the constructors or an earlier test left.
        explosions.resetAll();
        ship.reset();
        shots.clear();
        targets.reset();
    }

    /**
     * Counts slots whose bullet type is not 666; the tests read 666 as an empty slot, so a result
     * of 0 means every shot has left the pool.
     */
    private int shotsInPool() {
        int count = 0;
        for (int type : (int[]) Phone.part(shots, "bulletType")) {
            count += type == 666 ? 0 : 1;
        }
        return count;
    }

    /**
     * Paints only the effect pool onto a blank image the size of the screen and returns the RGB at
     * one point, to tell whether an explosion frame covers it.
     */
    private int explosionColourAt(int x, int y) throws InterruptedException {
        Image frame = Image.createImage(WIDTH, HEIGHT);
        explosions.paint(frame.getGraphics());
        return Phone.colour(frame, x, y);
    }

    @Test
    public void playerShotsUnderATargetHitItAndItDiesAfterItsHitsScoringAndExploding() throws Exception {
        // Steps the effects for about 750 ms (30 updates, 25 ms apart), so any effect already
        // running has finished before the first colour check.
        for (int i = 0; i < 30; i++) {
            explosions.updateAll();
            Thread.sleep(25);
        }
        // The top-left colour of the explosion image is the value the painted effect must show
        // once the target explodes.
        int explosion = Phone.colour(ResourceCache.getInstance().getImage("/pp", 5), 0, 0);
        // Spawns one target, then forces its Y to 60 so it sits at a known place above the shots.
        new TargetSpawnTask(targets).run();
        int x = TargetField.getTargetX(targets)[0];
        TargetField.getTargetY(targets)[0] = 60;
        assertNotEquals(explosion, explosionColourAt(x + 1, 61));
        int hits = PlaneTypes.getInstance().getHitPoints(0);
        for (int i = 0; i < hits; i++) {
            assertEquals(0, TargetField.getStates(targets)[0]);
            // Each shot starts 20 px right of the target's left edge at y 110. Four updates carry
            // it into the target, which must remove it from the pool and cost one hit.
            shots.spawn(0, x + 20, 110);
            for (int step = 0; step < 4; step++) {
                shots.update();
            }
            assertEquals(0, shotsInPool());
            // After hit i the target has hits - i - 1 left; with 3 hit points that is 2, then 1,
            // then 0.
            assertEquals(hits - i - 1, TargetField.getHitsLeft(targets)[0]);
        }
        // At zero hits the slot holds 666 again, the score is 1, and the explosion colour shows
        // just inside where the target was.
        assertEquals(666, TargetField.getStates(targets)[0]);
        assertEquals(1, targets.getScore());
        assertEquals(explosion, explosionColourAt(x + 1, 61));
    }

    @Test
    public void anEnemyShotThatReachesTheShipDrainsItsEnergy() {
        // An enemy shot (type 1) spawned 8 px above the ship takes three updates to reach it.
        // After two updates the energy bar is unchanged; the third costs 4 of its width and
        // removes the shot.
        int energy = ship.getEnergyWidth();
        shots.spawn(1, ship.getX() + 20, ship.getY() - 8);
        shots.update();
        shots.update();
        assertEquals(energy, ship.getEnergyWidth());
        shots.update();
        assertEquals(energy - 4, ship.getEnergyWidth());
        assertEquals(0, shotsInPool());
    }

    @Test
    public void shotsLeaveThePoolWhenTheyLeaveTheScreen() {
        // A player shot at the top edge and an enemy shot 10 px from the bottom both stay for two
        // updates and are both gone after the third.
        shots.spawn(0, 0, 0);
        shots.spawn(1, 0, HEIGHT - 10);
        shots.update();
        shots.update();
        assertEquals(2, shotsInPool());
        shots.update();
        assertEquals(0, shotsInPool());
    }

    @Test
    public void theSpawnTaskPutsANewTargetInTheFirstFreeSlotAboveTheScreen() {
        // Slot 0 is marked busy, so the spawn task must skip it and fill slot 1 with kind 0 at
        // full hit points and y -40, above the screen, leaving slot 2 empty.
        TargetField.getStates(targets)[0] = 1;
        new TargetSpawnTask(targets).run();
        assertEquals(1, TargetField.getStates(targets)[0]);
        assertEquals(0, TargetField.getStates(targets)[1]);
        assertEquals(PlaneTypes.getInstance().getHitPoints(0), TargetField.getHitsLeft(targets)[1]);
        assertEquals(-40, TargetField.getTargetY(targets)[1]);
        assertEquals(666, TargetField.getStates(targets)[2]);
    }

    @Test
    public void firingHeatsTheGunAndAtFullHeatItStopsUntilItCools() throws Exception {
        // One fire delay plus 20 ms, so a fire after this sleep is never held back by the delay.
        long interval = ShipTypes.getInstance().getFireDelay(0) + 20;
        Thread.sleep(interval);
        ship.fire();
        // One fire gives two shots.
        assertEquals(2, shotsInPool());
        for (int i = 0; i < 50; i++) {
            ship.fire();
        }
        // Fifty more fires in a row must leave the heat bar at its full 48. After that, a fire
        // past the delay gives no shots, and only after five moves does a fire give two shots
        // again.
        assertEquals(48, ship.getHeatWidth());
        shots.clear();
        Thread.sleep(interval);
        ship.fire();
        assertEquals(0, shotsInPool());
        for (int i = 0; i < 5; i++) {
            ship.move();
        }
        Thread.sleep(interval);
        ship.fire();
        assertEquals(2, shotsInPool());
    }
}
