/*
 * Stand-in for the game's play activity, which SplashScreen extends; the game itself is not part
 * of this project.
 */
package eu.dreamup.speedracingultimate3;

import android.app.Activity;

public class ActivityPlay extends Activity {
}
