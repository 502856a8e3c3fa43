/*
 * Detects shakes from the accelerometer and reports them to a ShakeListener. The constructor
 * registers for sensor events. Each reading that arrives at least 70 ms after the last accepted
 * reading is compared with that reading, and a large enough change per millisecond fires onShake.
 */
package com.zentarex.widget;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/*
 * 摇动检测，使用加速度感应器；
 */
public class ShakeDetector implements SensorEventListener {
	/*
	 * 使用重力感应器；
	 */
	private SensorManager sensorManager;
	private Sensor accelerometer;
	
	private ShakeListener listener;
	
	private Context context;

	private float lastX;
	private float lastY;
	private float lastZ;
	// 前次检测加速度时间；
	private long lastTime;

	/*
	 * 初始化；创建感应器；
	 */
	public ShakeDetector(Context context) {
		this.context = context;
		register();
	}
	
	public void register() {
		// 现场绑定加速感应器；
		sensorManager = (SensorManager) context
				.getSystemService(Context.SENSOR_SERVICE);
		if (sensorManager != null) {
			accelerometer = sensorManager
					.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		if (accelerometer != null) {
			// Unregistering first means that repeated register() calls leave a single
			// registration.
			sensorManager.unregisterListener(this);
			sensorManager.registerListener(this, accelerometer,
					SensorManager.SENSOR_DELAY_GAME);
		}
	}
	
	/**
	 * Stops listening to the accelerometer; call register() to listen again.
	 */
	public void unregister() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this);
		}
	}
	
	public void setListener(ShakeListener l) {
		listener = l;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/*
	 * 摇动时，会产生一系列的点，其中心就是最大的点；这里进行摇动判断；
	 * 1、当然他需要保持摇动前的加速度，　
	 * 2、当摇动时则超过这个值；算很大的一个幅度加速；
	 * 3、在一个阔值上下来回运动时，它就会产生震动监控；这个就可以用定时方式进行处理；
	 * 4、如何处理快速加速动作，即每秒可能会有20个动作上来；
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {
		long currentTime = System.currentTimeMillis();
		// 70ms为阔值；
		long gapTime = currentTime - lastTime;
		// Readings closer together than 70 ms are dropped and do not move lastTime, so the gap is
		// always measured to the last accepted reading.
		if (gapTime < 70)
			return;
		lastTime = currentTime;
		float x = event.values[SensorManager.DATA_X];
		float y = event.values[SensorManager.DATA_Y];
		float z = event.values[SensorManager.DATA_Z];
		// 三个轴的变化量；
		float deltaX = x - lastX;
		float deltaY = y - lastY;
		float deltaZ = z - lastZ;

		// 加速度帧存；
		lastX = x;
		lastY = y;
		lastZ = z;

		// 根据公式：加速度=(根号下x平方+y平方+z平方)/时间；算震动的密度；
		double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
				* deltaZ)
				/ gapTime * 10000;
		// As a worked number, a change of magnitude 30 over 100 ms gives 30 / 100 * 10000 = 3000,
		// which is just enough. For the first reading the gap is the whole clock value, so its
		// speed is near zero.
		if (speed >= 3000) {
			listener.onShake();
		}		
	}

}
