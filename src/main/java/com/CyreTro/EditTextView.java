/*
 * EditText that pins itself to one rectangle chosen by its owner. It starts disabled and laid out
 * at (-1,-1,-1,-1). setEditTextPadding enables it, fixes width and height to the rectangle's size,
 * records the rectangle and lays out there. onLayout then forces that recorded rectangle back over
 * any other bounds. Back key presses are consumed. m_IsActiveUse and m_KeyID are public so
 * EditTextViewFactory can track which pooled view serves which key.
 */
package com.CyreTro;

import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public class EditTextView extends EditText {

	/**
	 * Rectangle last passed to setEditTextPadding; onLayout compares every layout pass against it.
	 */
	private int m_OldLeft = 0;
	private int m_OldRight = 0;
	private int m_OldTop = 0;
	private int m_OldBottom = 0;
	/**
	 * Set by setEditTextPadding so the next onLayout reapplies the rectangle once, even when the
	 * bounds already match.
	 */
	private boolean m_IsSetLayout = false;

	/**
	 * Whether EditTextViewFactory has handed this view to a key; m_KeyID holds that key, and 0
	 * once the view is freed.
	 */
	public boolean m_IsActiveUse = false;
	public int m_KeyID = 0;

	private Context mContext;

	public EditTextView(Context context) {
		super(context);
		mContext = context;
		setFocusable(true);
		setFocusableInTouchMode(true);
		setGravity(Gravity.CENTER_VERTICAL);

		invalidEditText();
	}

	private void invalidEditText() {
		layout(-1, -1, -1, -1);
		setEnabled(false);
	}

	public void setVisible(boolean visible) {
		if (visible) {
			setCursorVisible(true);
			setVisibility(View.VISIBLE);
			setFocusable(true);
		} else {
			setCursorVisible(false);
			setVisibility(View.INVISIBLE);
		}
	}

	public void setEditTextPadding(int left, int top, int right, int bottom) {
		setEnabled(true);

		// Reversed edges clamp to zero, e.g. left 100 and right 40 give width 0 rather than -60.
		int width = right - left;
		width = width > 0 ? width : 0;
		setEditTextWidth(width);

		int height = bottom - top;
		height = height > 0 ? height : 0;
		setEditTextHeight(height);

		m_IsSetLayout = true;

		// Recorded before layout so the onLayout triggered by this call sees matching bounds.
		setOldLayout(left, top, right, bottom);
		layout(left, top, right, bottom);
	}

	public String GetEditTextStr() {
		return getText().toString();
	}

	private void setEditTextWidth(int width) {
		setWidth(width);
		setMinWidth(width);
		setMaxWidth(width);
	}

	private void setEditTextHeight(int height) {
		setHeight(height);
		setMinHeight(height);
		setMaxHeight(height);
	}

	private void setOldLayout(int left, int top, int right, int bottom) {
		m_OldLeft = left;
		m_OldTop = top;
		m_OldRight = right;
		m_OldBottom = bottom;
	}

	// Keeps the view pinned to the rect last set by setEditTextPadding.
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {

		// Any other bounds are overridden; e.g. with (10,20,110,60) recorded, a parent pass
		// offering (0,0,50,30) is replaced by layout(10,20,110,60).
		if (left != m_OldLeft || top != m_OldTop || right != m_OldRight
				|| bottom != m_OldBottom) {
			m_IsSetLayout = false;
			layout(m_OldLeft, m_OldTop, m_OldRight, m_OldBottom);
		}
		if (m_IsSetLayout) {
			m_IsSetLayout = false;
			layout(m_OldLeft, m_OldTop, m_OldRight, m_OldBottom);
		}
	}

	// The back key is swallowed by the edit box.
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyUp(keyCode, event);
		}
	}

}
