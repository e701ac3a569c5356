package com.ideal;

import android.app.AlertDialog;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.KeyEvent;

import com.sound.CSoundManager;

/**
 * Stand-in for the Ideal engine's GL view, which is not rebuilt: it draws nothing, takes the
 * focus, and shows the exit confirmation in mAlertbuilder when the back key reaches it.
 */
public class IdealGLSurfaceView extends GLSurfaceView {
	public static CSoundManager soundManager;
	public static boolean m_IsGameView = false;

	public AlertDialog.Builder mAlertbuilder;

	public IdealGLSurfaceView(Context context) {
		super(context);
		m_IsGameView = true;
		setFocusableInTouchMode(true);
		requestFocus();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && mAlertbuilder != null) {
			mAlertbuilder.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
