/*
 * Runs one two-robot Robocode battle before all tests and records the first and last turn
 * snapshots, whether every bullet was pink, the highest bullet power and the top-ranked robot's
 * bullet damage. The tests then check these shared statics.
 */
package sul;

import static org.junit.Assert.*;

import org.junit.*;

import robocode.control.*;
import robocode.control.events.*;
import robocode.control.snapshot.*;

public class PinkbotTest {
    static final int PINK = 0xffff3c7b;
    static ITurnSnapshot first, last;
    static boolean pinkBullets = true;
    static double mostPower, damage;

    @BeforeClass
    public static void battle() {
        RobocodeEngine engine = new RobocodeEngine(new java.io.File("target"));
        engine.addBattleListener(new BattleAdaptor() {
            public void onTurnEnded(TurnEndedEvent e) {
                last = e.getTurnSnapshot();
                // Keeps the first snapshot seen; later turns only replace last.
                first = first == null ? last : first;
                for(IBulletSnapshot bullet : last.getBullets()) {
                    // One non-pink bullet on any turn leaves this false for good.
                    pinkBullets &= bullet.getColor() == PINK;
                    mostPower = Math.max(mostPower, bullet.getPower());
                }
            }

            public void onBattleCompleted(BattleCompletedEvent e) {
                // Results are sorted by rank, so index 0 is the winner.
                damage = e.getSortedResults()[0].getBulletDamage();
            }
        });
        // The true argument waits for the battle to end, so the statics are set before any test
        // runs.
        engine.runBattle(new BattleSpecification(1, new BattlefieldSpecification(),
                engine.getLocalRepository("sul.Pinkbot*,sul.Pinkbot*")), true);
        engine.close();
    }

    static void assertColors(int c, IRobotSnapshot robot) {
        assertArrayEquals(new int[] {c, c, c}, new int[] {robot.getBodyColor(), robot.getGunColor(), robot.getRadarColor()});
    }

    @Test
    public void startsPink() {
        assertColors(PINK, first.getRobots()[0]);
        assertColors(PINK, first.getRobots()[1]);
        assertTrue(pinkBullets);
    }

    @Test
    public void firesPowerTwoBulletsThatHit() {
        // A zero delta requires a power of exactly 2.
        assertEquals(2, mostPower, 0);
        assertTrue(damage > 0);
    }

    @Test
    public void survivorTurnsWhite() {
        for(IRobotSnapshot robot : last.getRobots()) {
            // Dead robots must still be pink, and each survivor opaque white.
            assertColors(robot.getState() == RobotState.DEAD ? PINK : 0xffffffff, robot);
        }
    }
}
