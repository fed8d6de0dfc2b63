/*
 * Checks the home screen. launch resolves the package's launcher intent, asserts it names
 * StraightRaceActivity and builds that activity through its full lifecycle; RaceActivityTest
 * reuses it as its way into a race. Launching also stores the screen size in Config.
 */
package com.quavevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StraightRaceActivityTest {

	static StraightRaceActivity launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.quavevo");
		// Fails early if the launcher entry points to any other screen, since every later step
		// assumes this one.
		assertEquals(StraightRaceActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(StraightRaceActivity.class, launcher).setup().get();
	}

	@Test
	public void launchStoresTheScreenSizeAndShowsHome() {
		StraightRaceActivity home = launch();
		// Robolectric's display
		assertEquals(320, Config.getMaxWidth());
		assertEquals(470, Config.getMaxHeight());
		assertNotNull(home.findViewById(R.id.button1));
	}

	@Test
	public void startButtonOpensTheRace() {
		StraightRaceActivity home = launch();
		home.findViewById(R.id.button1).performClick();
		assertEquals(RaceActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}
}
