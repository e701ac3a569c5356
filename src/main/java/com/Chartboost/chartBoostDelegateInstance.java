package com.Chartboost;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.tendcloud.tenddata.TCAgent;
import com.valbetro.WildMoto.MoTo;

/**
 * Listener for Chartboost interstitials: a dismissed one is reported to TalkingData and the next
 * one is cached. SetContextAndChartboost must run first.
 */
public class chartBoostDelegateInstance implements ChartboostDelegate {

	private MoTo mContext;
	private Chartboost mChartboost;

	public void SetContextAndChartboost(MoTo context, Chartboost chartboost) {
		mContext = context;
		mChartboost = chartboost;
	}

	@Override
	public void onInterstitialDismissed() {
		mChartboost.cacheInterstitial();
		TCAgent.onEvent(mContext, "关闭chartboost广告");
	}
}
