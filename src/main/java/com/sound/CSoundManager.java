package com.sound;

import android.content.Context;
import android.media.SoundPool;

import java.util.HashMap;

/**
 * The game's sound manager, on one SoundPool. A key plays its raw resource, or the file at path
 * when one is given; effects are loaded by loadSfx before they play.
 */
public class CSoundManager {
	private Context m_Context;
	private SoundPool m_SoundPool;
	private HashMap<Integer, Integer> m_RawIds = new HashMap<Integer, Integer>();
	private HashMap<Integer, String> m_Paths = new HashMap<Integer, String>();

	// Everything played is scaled by this; 0 mutes.
	public float m_TotalVolumeScale = 1.0f;

	public void Init(Context context) {
		m_Context = context;
		m_SoundPool = new SoundPool.Builder().setMaxStreams(8).build();
	}

	public void RegisterSoundPath(int key, int rawId, String path) {
		m_RawIds.put(key, rawId);
		m_Paths.put(key, path);
	}

	public void loadSfx(int key) {
		String path = m_Paths.get(key);
		if (path != null) {
			m_SoundPool.load(path, 1);
		} else {
			m_SoundPool.load(m_Context, m_RawIds.get(key), 1);
		}
	}

	public void setTotalVolueScale(float scale) {
		m_TotalVolumeScale = scale;
	}

	public void pauseAll() {
		m_SoundPool.autoPause();
	}

	public void resumeAll() {
		m_SoundPool.autoResume();
	}

	public void UnInit() {
		m_SoundPool.release();
		m_SoundPool = null;
		m_RawIds.clear();
		m_Paths.clear();
	}
}
