/*
 * Runs the Gameover screen under Robolectric, building each one from an intent with a score extra,
 * then reading its label, the saved record and its buttons. The record test depends on call order,
 * since each screen sees the record the one before it stored.
 */
package com.quavevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameoverTest {

	private static Gameover scoreScreen(int score) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gameover.class).putExtra("score", score);
		return Robolectric.buildActivity(Gameover.class, intent).setup().get();
	}

	private static String label(Gameover gameover) {
		return ((TextView) gameover.findViewById(R.id.txtLabel)).getText().toString();
	}

	@Test
	public void onlyAScoreAboveTheRecordIsSavedAndShownAsHighest() {
		// Preferences start empty in each Robolectric test, so 120 beats no record, is stored and
		// is shown as highest.
		assertEquals("Highest Score : 120", label(scoreScreen(120)));
		// An equal score is not above the record, so only the plain label shows.
		assertEquals("Score : 120", label(scoreScreen(120)));
		assertEquals("Score : 90", label(scoreScreen(90)));
		assertEquals(120, RuntimeEnvironment.getApplication()
				.getSharedPreferences("SCORE", Context.MODE_PRIVATE).getLong("SCORE", 0));
	}

	@Test
	public void startAgainOpensARaceAndExitCloses() {
		Gameover gameover = scoreScreen(30);
		gameover.findViewById(R.id.button1).performClick();
		assertEquals(RaceActivity.class.getName(),
				shadowOf(gameover).getNextStartedActivity().getComponent().getClassName());
		gameover.findViewById(R.id.button2).performClick();
		assertTrue(gameover.isFinishing());
	}
}
