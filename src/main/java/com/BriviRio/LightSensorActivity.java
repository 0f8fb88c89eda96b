/*
 * Shows the device's current light reading with a low, mid or high label, under an ad banner.
 * onCreate and onResume both look up the light sensors and register the shared listener on the
 * first one at the fastest rate. onPause unregisters it. Each event writes the raw value and picks
 * a colored label from two thresholds.
 */
package com.BriviRio;

import android.app.Activity;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.util.List;

public class LightSensorActivity extends Activity {

	protected SensorManager sensorMgr;
	protected List<Sensor> lightSensor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		AdView adView = findViewById(R.id.adView);
		adView.loadAd(new AdRequest());
		
		getLightSensor();
		registListener();
	}

	@Override
	protected void onResume() {
		getLightSensor();
		registListener();
		super.onResume();
	}

	@Override
	protected void onPause() {
		unregistListener();
		super.onPause();
	}

	/**
	 * Refreshes sensorMgr and lightSensor, which registListener reads afterwards; logs and returns
	 * false when no light sensor is reported.
	 */
	private boolean getLightSensor() {
		boolean bInit = true;

		sensorMgr = (SensorManager) getSystemService(SENSOR_SERVICE);
		lightSensor = sensorMgr.getSensorList(Sensor.TYPE_LIGHT);
		if (lightSensor.isEmpty()) {
			Log.d("Test05", "Init fail:No LightSensor");
			bInit = false;
		}

		return bInit;
	}

	/**
	 * Returns false if there is no light sensor or the manager refuses the registration.
	 */
	private boolean registListener() {
		boolean bInit = true;

		// Without a light sensor there is nothing to register
		if (lightSensor == null || lightSensor.isEmpty()) {
			return false;
		}

		boolean bResult = sensorMgr.registerListener(mListener,
				lightSensor.get(0), SensorManager.SENSOR_DELAY_FASTEST);
		if (!bResult) {
			Log.d("Test05", "Init fail:Can't regist listener");
			bInit = false;
		}

		return bInit;
	}

	/**
	 * Unregistering by listener alone detaches it from every sensor it was registered on.
	 */
	private void unregistListener() {
		if (sensorMgr != null) {
			sensorMgr.unregisterListener(mListener);
		}
	}

	/** 處理感測器值的變化 */
	protected final SensorEventListener mListener = new SensorEventListener() {

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		@Override
		public void onSensorChanged(SensorEvent se) {
			// For a light sensor, values[0] is the ambient level in lux; the views are looked up
			// again on each event.
			TextView readingText = findViewById(R.id.editText1);
			readingText.setText("" + se.values[0]);

			TextView levelText = findViewById(R.id.textView2);
			// Below 250 shows red Low, above 1000 shows red High, and 250 through 1000 inclusive
			// shows blue Mid, so 500 gives Mid.
			if (se.values[0] < 250) {
				levelText.setTextColor(Color.RED);
				levelText.setText(R.string.Low);
			} else if (se.values[0] > 1000) {
				levelText.setTextColor(Color.RED);
				levelText.setText(R.string.High);
			} else {
				levelText.setTextColor(Color.BLUE);
				levelText.setText(R.string.Mid);
			}
		}
	};
}
