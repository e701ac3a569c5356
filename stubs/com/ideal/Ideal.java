package com.ideal;

import android.util.Log;

import com.sound.CSoundManager;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Stand-in for the native Ideal engine (libIdealWrap), which is not rebuilt: each call is written
 * to the log under the tag "Ideal", so a run shows what the engine was told. onCreate fails when a
 * resource path is not a file; no signature check is modelled.
 */
public class Ideal {
	public static final String TAG = "Ideal";

	// What the engine was handed through AddJniObject, the last object of each name.
	public static final HashMap<String, Object> m_JniObjects = new HashMap<String, Object>();

	private static int m_Code = 0;

	private static void log(String call, Object... args) {
		Log.i(TAG, call + Arrays.toString(args));
	}

	public static int onCreate(String libPath, String resPaths, String language) {
		log("onCreate", libPath, resPaths, language);
		m_Code = 0;
		for (String path : resPaths.split("\\|")) {
			if (!new File(path).isFile()) {
				m_Code = -1;
			}
		}
		return m_Code;
	}

	public static int GetCode() {
		return m_Code;
	}

	public static int SetSoundManager(CSoundManager soundManager) {
		log("SetSoundManager", soundManager);
		return soundManager != null ? 1 : 0;
	}

	public static void RegisterSfx(String id, int pathId) {
		log("RegisterSfx", id, pathId);
	}

	public static void RegisterMusic(String id, int pathId) {
		log("RegisterMusic", id, pathId);
	}

	public static void nativeGSensor(float x, float y, float z) {
		log("nativeGSensor", x, y, z);
	}

	public static void nativeTiltSensor(float x, float y, float z) {
		log("nativeTiltSensor", x, y, z);
	}

	public static void AddJniObject(String name, Object object) {
		log("AddJniObject", name, object);
		m_JniObjects.put(name, object);
	}

	public static void AmazonBuy(String item, int count, int price) {
		log("AmazonBuy", item, count, price);
	}

	public static void onStart() {
		log("onStart");
	}

	public static void onRestart() {
		log("onRestart");
	}

	public static void onStop() {
		log("onStop");
	}

	public static void onPause() {
		log("onPause");
	}

	public static void onResume() {
		log("onResume");
	}

	public static void onDestroy() {
		log("onDestroy");
	}

	public static void OnSurfaceDestroyed() {
		log("OnSurfaceDestroyed");
	}
}
