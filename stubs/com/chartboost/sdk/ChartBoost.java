// Stand-in for the ChartBoost SDK: shows no ad, and remembers the places it cached and showed.
package com.chartboost.sdk;

import android.content.Context;

public class ChartBoost {
	private static ChartBoost shared=null;

	private String appId=null;
	private String appSignature=null;
	private String cachedPlace=null;
	private String shownPlace=null;

	public static ChartBoost getSharedChartBoost(Context context) {
		if(shared==null) {
			shared=new ChartBoost();
		}
		return shared;
	}

	public void setAppId(String appId) {
		this.appId=appId;
	}

	public void setAppSignature(String appSignature) {
		this.appSignature=appSignature;
	}

	public void install() {
	}

	public void cacheInterstitial(String place) {
		cachedPlace=place;
	}

	public void showInterstitial(String place) {
		shownPlace=place;
	}

	public String getShownPlace() {
		return shownPlace;
	}
}
