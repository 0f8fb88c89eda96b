/*
 * Robolectric tests for LightSensorActivity that run it against a shadow SensorManager. Each test
 * adds a light sensor to that manager before setup when the activity should find one. It then
 * checks sensor listener registration, or pushes fake readings to the registered listeners and
 * reads the shown text and colour. JUnit makes a fresh instance per test, so each test gets its
 * own sensor and controller fields.
 */
package com.BriviRio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.hardware.*;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LightSensorActivityTest {
	private final ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
	private final Sensor light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT);
	private final ActivityController<LightSensorActivity> controller = Robolectric.buildActivity(LightSensorActivity.class);

	@Test
	public void opensScreenOnLightSensor() {
		sensors.addSensor(light);
		LightSensorActivity activity = controller.setup().get();
		assertNotNull(activity.findViewById(R.id.adView));
		assertTrue(sensors.hasListener(activity.mListener, light));
	}

	@Test
	public void showsReadingAndLevel() {
		sensors.addSensor(light);
		controller.setup();
		// Readings sit on both sides of each threshold: 249.9 is Low, 250 and 1000 are Mid, and
		// 1000.1 is High.
		read(249.9f, "Low", Color.RED);
		read(250f, "Mid", Color.BLUE);
		read(1000f, "Mid", Color.BLUE);
		read(1000.1f, "High", Color.RED);
	}

	private void read(float lux, String level, int color) {
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(light, new float[] {lux}).build());
		TextView reading = controller.get().findViewById(R.id.editText1), label = controller.get().findViewById(R.id.textView2);
		// Concatenation uses Float.toString, so the 250f reading is expected to show as "250.0".
		assertEquals("" + lux, reading.getText().toString());
		assertEquals(level, label.getText().toString());
		assertEquals(color, label.getCurrentTextColor());
	}

	@Test
	public void opensWithoutLightSensor() {
		controller.setup();
		assertTrue(sensors.getListeners().isEmpty());
	}

	@Test
	public void pauseDropsListenerResumeRegisters() {
		sensors.addSensor(light);
		LightSensorActivity activity = controller.setup().pause().get();
		// This overload matches the listener on any sensor, so after pause no registration of it
		// may remain.
		assertFalse(sensors.hasListener(activity.mListener));
		controller.resume();
		assertTrue(sensors.hasListener(activity.mListener, light));
	}
}
