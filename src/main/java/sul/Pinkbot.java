/*
 * A team robot that spins its radar until it sees a non-teammate, then locks onto it, aims and
 * fires, and strafes sideways to it by a clock-driven distance.
 */
package sul;

import java.awt.Color;

import robocode.ScannedRobotEvent;
import robocode.TeamRobot;
import robocode.WinEvent;
import robocode.util.Utils;

public class Pinkbot extends TeamRobot {
    long lastTime;
    double weight;
    double amplitude;

    public void run() {
        while(true) {
            setColors(new Color(0xff, 0x3c, 0x7b),
                    new Color(0xff, 0x3c, 0x7b),
                    new Color(0xff, 0x3c, 0x7b));
            setBulletColor(new Color(0xff, 0x3c, 0x7b));
            turnRadarRightRadians(Double.POSITIVE_INFINITY);
        }
    }

    public void onScannedRobot(ScannedRobotEvent e) {
        if(!isTeammate(e.getName())) {
            // Gun turn is the enemy's absolute bearing minus the gun heading, normalized to the
            // shortest signed turn.
            setTurnGunRightRadians(Utils.normalRelativeAngle(getHeadingRadians() + e.getBearingRadians() - getGunHeadingRadians()));
            setFire(2);
            // Reversing the radar by its remaining turn sweeps it back over the enemy, so it keeps
            // rescanning it.
            setTurnRadarLeftRadians(getRadarTurnRemainingRadians());

            // Circle the enemy with a time-driven back and forth movement
            lastTime = getTime();
            setTurnRightRadians(e.getBearingRadians() + Math.PI / 2);
            // At time 0 the sine is 0, so the distance is 0.
            setAhead(Math.sin(lastTime / 12) * Math.cos(lastTime / 7) * 200);
        }
    }

    // Turn white on victory
    public void onWin(WinEvent e) {
        setColors(Color.white, Color.white, Color.white);
    }

    // Sets the initial field values
    private final void initValues() {
        weight = 1.0;
        amplitude = 0.5;
    }

    public Pinkbot() {
        initValues();
    }
}
