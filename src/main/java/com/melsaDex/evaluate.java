/*
 * A one-shot Runnable that shows a rating prompt built from its constructor strings. The first run
 * shows a dialog with the given message and two buttons. The positive button calls Ideal.AmazonBuy
 * and then opens the market details page for a fixed package. The negative button only dismisses
 * the dialog. The mIsRun flag turns every later run into a no-op.
 */
package com.melsaDex;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.example.client.R;
import com.ideal.Ideal;
import com.valbetro.WildMoto.MoTo;

class evaluate implements Runnable {
	public String message;
	public String Rating;
	public String Radinglater;
	public String YES;
	public String got;
	MoTo mContext;
	/**
	 * Starts false and is set only after the dialog has been shown, so each instance prompts at
	 * most once.
	 */
	boolean      mIsRun;
	
	evaluate(String message,String Rating,String Radinglater,String YES,String got, MoTo context){
		mIsRun = false;
		this.message = message;
		this.Rating = Rating;
		this.Radinglater = Radinglater;
		this.YES = YES;
		this.got = got;
		mContext = context;
	}
	@Override
	public void run() {
		
		if( ! mIsRun )
		{
			final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
			
			alertDialogBuilder.setTitle(mContext.getResources().getString(R.string.action_settings));
			alertDialogBuilder.setMessage(message);
			alertDialogBuilder.setPositiveButton(
					Rating,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {
					Ideal.AmazonBuy("evaluate",1,1);
					// startActivity throws when no installed app handles the market scheme; the
					// catch only logs it, and the dialog is cancelled either way.
					final Uri mUri = Uri.parse("market://details?id="+"com.melsaDex.MoTo");
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, mUri);
						mContext.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
					dialog.cancel();
				}
			});
			alertDialogBuilder.setNegativeButton(
					Radinglater,
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int which) {

					dialog.cancel();
				}
			});
			alertDialogBuilder.create().show();
			// The flag is set after create().show(); if building or showing the dialog throws, the
			// flag stays false and a later run tries again.
			mIsRun = true;
		}
	}
}
