/*
 * Plays a race under Robolectric, reached through the home screen's start button as a player
 * would, then drives the live Racer view: its fields, its sensor and touch handlers, and draw into
 * a bitmap, which also runs collisions and game-over checks. The game runs on its own threads, so
 * timed checks poll or sleep.
 */
package com.quavevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.os.Vibrator;
import android.view.MotionEvent;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class RaceActivityTest {
	private ActivityController<RaceActivity> race;
	private Racer racer;
	private long started;

	@Before
	public void openRace() {
		// the phone's part: it can play the game's sounds
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Launching home first fills Config's screen size, which Racer and the helpers below read.
		StraightRaceActivity home = StraightRaceActivityTest.launch();
		home.findViewById(R.id.button1).performClick();
		// Taken before the race starts, so the elapsed time used as the score ceiling is never too
		// short.
		started = System.currentTimeMillis();
		race = Robolectric.buildActivity(RaceActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		racer = race.get().racer;
	}

	@After
	public void closeRace() {
		if (!race.get().isDestroyed()) {
			race.destroy();
		}
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 100 times at 100 ms, about ten seconds, then asserts once more, so a
		// condition that never holds fails the test.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** The only car on the road: of the given type, standing still at x, y. */
	private Car onlyCar(int type, int x, int y) {
		Car car = new Car();
		car.set_type(type);
		car.setPosX(x);
		car.setPosY(y);
		// Swaps the traffic under the list's own lock, which the drawing side also takes, so a
		// frame never sees the list half-replaced.
		synchronized (racer.Cars) {
			racer.Cars.clear();
			racer.Cars.add(car);
		}
		return car;
	}

	private Car onMainCar(int type) {
		// Height 470 minus 117 puts the car at y 353, in the main car's column, so the next frame
		// counts a hit.
		return onlyCar(type, racer.MainCarX, Config.getMaxHeight() - (int) (Config.getMaxHeight() * 0.25));
	}

	private void tilt(float x) {
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		racer.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, 0f, 9f}).build());
	}

	private long vibrated() {
		return shadowOf((Vibrator) race.get().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	private Bitmap frame() {
		Bitmap bitmap = Bitmap.createBitmap(Config.getMaxWidth(), Config.getMaxHeight(), Bitmap.Config.ARGB_8888);
		racer.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void raceLoopsMusicScrollsRoadScoresAndAddsAndRemovesTraffic() throws Exception {
		assertTrue(race.get().sound.isPlaying());
		assertTrue(race.get().sound.isLooping());
		waitFor(() -> !racer.Cars.isEmpty());
		Car first = racer.Cars.get(0);
		// On 320 pixels the lane starts at 86 and spans 115, so new traffic appears with x from 86
		// to 200.
		int lane = (int) (Config.getMaxWidth() * 0.27);
		assertTrue(first.getPosX() >= lane && first.getPosX() < lane + (int) (Config.getMaxWidth() * 0.36));
		int track = racer.TrackY;
		synchronized (racer.Cars) {
			// the adder waits while the drawing side holds the list
			int cars = racer.Cars.size();
			Thread.sleep(1600);
			assertEquals(cars, racer.Cars.size());
		}
		// it runs past the bottom, and the remover takes it away
		waitFor(() -> !racer.Cars.contains(first));
		assertTrue(first.getPosY() >= Config.getMaxHeight());
		assertNotEquals(track, racer.TrackY);
		assertFalse(racer.Cars.isEmpty());
		// 5 a second, never faster
		int score = racer.score;
		assertTrue(score >= 5 && score <= (System.currentTimeMillis() - started) / 200 + 1);
	}

	@Test
	public void frameDrawsRoadScoreTrafficMainCarMetersAndOneStarPerLife() {
		onlyCar(3, 100, 250);
		racer.life = 3;
		Bitmap frame = frame();
		// Each drawn image is recognised by its corner pixel; x 243 at the top is in the score's
		// area, 0.73 of 320 plus 10.
		int road = racer._Track.getPixel(0, 0);
		assertEquals(road, frame.getPixel(10, 200));
		assertNotEquals(road, frame.getPixel((int) (Config.getMaxWidth() * 0.73) + 10, 14));
		assertEquals(racer.mycar3.getPixel(0, 0), frame.getPixel(110, 260));
		assertEquals(racer.MainCar.getPixel(0, 0), frame.getPixel(racer.MainCarX + 5, 360));
		assertEquals(racer.meter.getPixel(0, 0), frame.getPixel(5, Config.getMaxHeight() - 5));
		assertEquals(racer.petrolmeter.getPixel(0, 0), frame.getPixel(Config.getMaxWidth() - 5, Config.getMaxHeight() - 5));
		int middle = racer.star.getWidth() / 2;
		// Stars sit side by side from the top-left, one per life, so with 3 lives the fourth slot
		// shows road.
		for (int i = 0; i < 4; i++) {
			assertEquals(i < 3 ? racer.star.getPixel(middle, middle) : road, frame.getPixel(i * racer.star.getWidth() + middle, middle));
		}
	}

	@Test
	public void tiltSteersTheCarAndTheEdgesVibrate() {
		int x = racer.MainCarX;
		tilt(5f);
		// The car moves against the x reading: 5 moves it 5 left, then -7 moves it 7 right, a net
		// +2.
		assertEquals(x - 5, racer.MainCarX);
		tilt(-7f);
		assertEquals(x + 2, racer.MainCarX);
		assertEquals(0, vibrated());

		// On 320 pixels the road's edges are 89 and 89 + 144 minus the car's width; a move past
		// either is refused with a 300 ms buzz.
		int left = (int) (Config.getMaxWidth() * 0.28);
		racer.MainCarX = left;
		tilt(5f);
		assertEquals(left, racer.MainCarX);
		assertEquals(300, vibrated());

		ShadowVibrator.reset();
		int right = left + (int) (Config.getMaxWidth() * 0.45) - racer.MainCar.getWidth();
		racer.MainCarX = right;
		tilt(-5f);
		assertEquals(right, racer.MainCarX);
		assertEquals(300, vibrated());
	}

	@Test
	public void holdingTheScreenSpeedsUpUntilReleased() throws Exception {
		racer.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		// Holding sets speed 0 and carSpeed 6 and lets speedAngle climb past 40; releasing
		// restores 1 and 10, and speedAngle is back at 40 within 150 ms.
		assertEquals(0, racer.speed);
		assertEquals(6, Racer.carSpeed);
		waitFor(() -> racer.speedAngle > 42);

		racer.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0));
		assertEquals(1, racer.speed);
		assertEquals(10, Racer.carSpeed);
		Thread.sleep(150);
		assertEquals(40, racer.speedAngle);
	}

	@Test
	public void aCarCostsALifeAndAPetrolCanRefillsTheFuel() {
		// Lives start at 5, so one hit leaves 4; the car is removed, the crash sound plays and the
		// phone buzzes for 300 ms.
		Car car = onMainCar(2);
		frame();
		assertEquals(4, racer.life);
		assertFalse(racer.Cars.contains(car));
		assertTrue(racer.crashcar.isPlaying());
		assertEquals(300, vibrated());

		ShadowVibrator.reset();
		// Type 7 is a petrol can: it refills fuel to 180 with no life lost and no buzz.
		Car petrol = onMainCar(7);
		racer.fuelAngle = 30;
		frame();
		assertEquals(180, racer.fuelAngle);
		assertEquals(4, racer.life);
		assertFalse(racer.Cars.contains(petrol));
		assertTrue(racer.takepetrolsound.isPlaying());
		assertEquals(0, vibrated());
	}

	@Test
	public void losingTheLastLifeOpensGameoverWithTheScore() {
		racer.life = 1;
		onMainCar(4);
		// The hit only drops life to 0; the game ends on the following frame.
		frame();
		assertEquals(0, racer.life);
		frame();
		assertGameOver();
	}

	@Test
	public void runningOutOfFuelEndsTheRace() {
		for (int i = 0; i < 3; i++) {
			racer.score = 50;
			frame();
		}
		// 3 of fuel once per 50 points, however many frames show them
		assertEquals(177, racer.fuelAngle);
		racer.fuelAngle = 0;
		frame();
		assertEquals(5, racer.life);
		assertGameOver();
	}

	private void assertGameOver() {
		assertFalse(ManageThread.IsRunning);
		assertFalse(race.get().sound.isPlaying());
		assertTrue(race.get().isFinishing());
		Intent gameover = shadowOf(race.get()).getNextStartedActivity();
		assertEquals(Gameover.class.getName(), gameover.getComponent().getClassName());
		assertEquals(racer.score, gameover.getIntExtra("score", -1));
	}

	@Test
	public void leavingTheRaceStopsMusicAndGameThreads() throws Exception {
		race.destroy();
		assertFalse(race.get().sound.isPlaying());
		// Destroying must end the main thread within a second and freeze the score; the first
		// sleep lets any tick already under way finish.
		racer.mainThread.join(1000);
		assertFalse(racer.mainThread.isAlive());
		Thread.sleep(300);
		int score = racer.score;
		Thread.sleep(500);
		assertEquals(score, racer.score);
	}
}
