/*
 * Keeps a fixed pool of EditTextView boxes on a parent view, addressed by integer keys rather than
 * list positions. Init builds the pool and registers the factory with Ideal.AddJniObject under
 * "EditTextViewFactory". Later calls use keys: CreateInputView tags a free box with a key, the
 * setters address it by that key, and RemoveInputView frees it. Setters post their work with
 * runOnUiThread, while the getters read on the calling thread. Enable, visibility and rectangle
 * changes travel as a Message whose arg1 is the key and whose Bundle holds the values;
 * processMessage unpacks it.
 */
package com.CyreTro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ideal.Ideal;

import java.util.Iterator;
import java.util.Vector;

public class EditTextViewFactory {
	/**
	 * Message.what codes that processMessage switches on.
	 */
	private static final int SET_ENABLE = 1;
	private static final int SET_VISIBLE = 2;
	private static final int SET_RECT = 3;

	/**
	 * Bundle keys shared by the setters that build messages and processMessage that reads them.
	 */
	private static final String STR_ENABLE = "enable";
	private static final String STR_VISIBLE = "visible";
	private static final String STR_LEFT = "left";
	private static final String STR_RIGHT = "right";
	private static final String STR_TOP = "top";
	private static final String STR_BOTTOM = "bottom";

	private Activity m_Context = null;
	private ViewGroup m_ParentView = null;
	private Vector<EditTextView> m_EditTextViewArray = null;
	/**
	 * Pool size is fixed at Init; nothing adds boxes later, so a sixth concurrent key cannot be
	 * served.
	 */
	private int m_InitEditNum = 5;

	Handler m_MainHandler = null;

	public EditTextViewFactory(Activity context, ViewGroup parentView) {
		m_ParentView = parentView;
		m_Context = context;

	}

	/**
	 * Adds views to the parent, so Init must run on the thread that owns that view hierarchy; the
	 * no-argument Handler also binds to the calling thread's Looper.
	 */
	public void Init() {
		m_EditTextViewArray = new Vector<EditTextView>();

		for (int i = 0; i < m_InitEditNum; ++i) {
			EditTextView newInputView = new EditTextView(m_Context);
			newInputView.setSingleLine(true);
			m_EditTextViewArray.add(newInputView);

			m_ParentView.addView(newInputView);
		}

		Ideal.AddJniObject("EditTextViewFactory", this);

		m_MainHandler = new Handler() {
			public void handleMessage(Message msg) {
				processMessage(msg);
				super.handleMessage(msg);
			}
		};
	}

	private void processMessage(Message msg) {
		// arg1 is a key matched against m_KeyID, not a list index; a key with no box makes the
		// message do nothing.
		int editIdx = msg.arg1;

		EditTextView editView = this.GetInputView(editIdx);
		if (editView != null) {
			Bundle bundle = msg.getData();
			switch (msg.what) {
			case SET_ENABLE:
				boolean isEnable = bundle.getBoolean(STR_ENABLE);
				editView.setEnabled(isEnable);
				break;
			case SET_VISIBLE:
				boolean isVisible = bundle.getBoolean(STR_VISIBLE);

				editView.setVisible(isVisible);

				Editable txt = editView.getText();

				editView.setText(txt);

				editView.invalidate();
				break;
			case SET_RECT:
				int left = bundle.getInt(STR_LEFT);
				int right = bundle.getInt(STR_RIGHT);
				int top = bundle.getInt(STR_TOP);
				int bottom = bundle.getInt(STR_BOTTOM);
				editView.setEditTextPadding(left, top, right, bottom);
				break;
			}
		}

	}

	/**
	 * Must follow Init. Every pooled view is detached; after this every other method needs Init
	 * again.
	 */
	public void UnInit() {
		if (null != m_ParentView) {
			Iterator<EditTextView> iter = m_EditTextViewArray.iterator();
			while (iter.hasNext()) {
				EditTextView item = iter.next();
				item.m_IsActiveUse = false;
				m_ParentView.removeView(item);
			}
		}

		m_EditTextViewArray.clear();
		m_EditTextViewArray = null;
		m_ParentView = null;
		m_Context = null;
	}

	/**
	 * Linear scan returning the first box whose m_KeyID equals key, or null if none does. Freed
	 * boxes carry key 0, so a lookup for 0 can return a free box, and with duplicate keys the
	 * earlier box in the list wins.
	 */
	private EditTextView GetInputView(int key) {
		EditTextView retView = null;
		Iterator<EditTextView> iter = m_EditTextViewArray.iterator();
		while (iter.hasNext()) {
			EditTextView item = iter.next();
			if (item.m_KeyID == key) {
				retView = item;
				break;
			}
		}
		return retView;
	}

	/**
	 * Reads on the caller's thread. The key must already be claimed, and since CreateInputView is
	 * posted to the UI thread, a read straight after creation from another thread can run before
	 * the claim lands.
	 */
	public String getEditTextStr(int editIdx) {
		EditTextView editView;
		editView = this.GetInputView(editIdx);
		return editView.GetEditTextStr();
	}

	/**
	 * Posted after any earlier posted CreateInputView, so a key created just before is found.
	 */
	public void setEditTextStr(final int editIdx, final String editText) {
		m_Context.runOnUiThread(new Runnable() {
			public void run() {
				EditTextView editView;
				editView = EditTextViewFactory.this.GetInputView(editIdx);
				editView.setText(editText);

			}
		});
	}

	public String getHintText(int editIdx) {
		EditTextView editView;
		editView = this.GetInputView(editIdx);
		// A box whose hint was never set has none; that reads as an empty hint.
		return editView.getHint() == null ? "" : editView.getHint().toString();
	}

	public void setHintText(final int editIdx, final String hintString) {
		m_Context.runOnUiThread(new Runnable() {
			public void run() {
				EditTextView editView;
				editView = EditTextViewFactory.this.GetInputView(editIdx);
				editView.setHint(hintString);

			}
		});

	}

	/**
	 * Claims the first free box in list order. With all five in use it only logs, and the key
	 * stays unassigned. Claiming a key twice tags two boxes, and lookups reach only the earlier
	 * one.
	 */
	public void CreateInputView(final int key) {
		m_Context.runOnUiThread(new Runnable() {
			public void run() {
				Iterator<EditTextView> iter = m_EditTextViewArray.iterator();
				while (iter.hasNext()) {
					EditTextView item = iter.next();
					if (!item.m_IsActiveUse) {
						item.m_IsActiveUse = true;
						item.m_KeyID = key;
						return;
					}
				}

				Log.e("ideal",
						"CreateInputView failed,the active edit is more than initNum="
								+ m_InitEditNum);
			}
		});

	}

	public void RemoveInputView(final int key) {
		// Posted like the claim in CreateInputView, so it finds a key created just before it. The
		// view stays attached, hidden and emptied for the next key.
		m_Context.runOnUiThread(new Runnable() {
			public void run() {
				final EditTextView view = EditTextViewFactory.this.GetInputView(key);
				if (null != view) {
					view.m_KeyID = 0;
					view.m_IsActiveUse = false;
					view.setText("");
					view.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	/**
	 * The Message is filled on the caller's thread, but processMessage runs on the UI thread.
	 */
	public void setEnable(int editIdx, boolean enable) {

		Message message = Message.obtain();
		message.arg1 = editIdx;
		Bundle data = new Bundle();
		data.putBoolean(STR_ENABLE, enable);

		message.setData(data);
		message.what = SET_ENABLE;

		m_Context.runOnUiThread(new Runnable() {
			public void run() {
				processMessage(message);
			}
		});

	}

	public void setVisible(int editIdx, boolean visible) {

		Message message = Message.obtain();
		message.arg1 = editIdx;
		Bundle data = new Bundle();
		data.putBoolean(STR_VISIBLE, visible);

		message.setData(data);
		message.what = SET_VISIBLE;

		m_Context.runOnUiThread(new Runnable() {
			public void run() {
				processMessage(message);
			}
		});
	}

	/**
	 * The Bundle holds each edge under its own key, so the order of the puts does not matter. For
	 * example, setEditTextPadding(3, 10, 20, 110, 60) gives the box with key 3 a width of 100 and
	 * a height of 40.
	 */
	public void setEditTextPadding(int editIdx, int left, int top, int right,
			int bottom) {

		Message message = Message.obtain();
		message.arg1 = editIdx;
		Bundle data = new Bundle();
		data.putInt(STR_LEFT, left);
		data.putInt(STR_RIGHT, right);
		data.putInt(STR_TOP, top);
		data.putInt(STR_BOTTOM, bottom);

		message.setData(data);
		message.what = SET_RECT;

		m_Context.runOnUiThread(new Runnable() {
			public void run() {
				processMessage(message);
			}
		});
	}

	/**
	 * Color.argb takes alpha first, each channel 0 to 255; r=255, g=0, b=0, a=128 gives
	 * half-transparent red.
	 */
	public void setEditTextColor(final int editIdx, final int r, final int g,
			final int b, final int a) {

		m_Context.runOnUiThread(new Runnable() {
			public void run() {
				EditTextView editView;
				editView = EditTextViewFactory.this.GetInputView(editIdx);
				editView.setTextColor(Color.argb(a, r, g, b));
			}
		});
	}

	public void setInputType(final int editIdx, final int type) {

		// Type 1 means a password field; any other value is used as-is.
		final int inputType = (type == 1 ? InputType.TYPE_TEXT_VARIATION_PASSWORD
				| InputType.TYPE_CLASS_TEXT : type);

		m_Context.runOnUiThread(new Runnable() {
			public void run() {

				final EditTextView editView;
				editView = EditTextViewFactory.this.GetInputView(editIdx);
				editView.setInputType(inputType);
			}
		});
	}

}
