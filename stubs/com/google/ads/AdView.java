// Stand-in for the AdMob SDK's banner view: a plain grey block of the banner's size that loads no ad.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private final AdSize size;

	public AdView(Activity activity, AdSize size, String publisherId) {
		super(activity);
		this.size=size;
		setBackgroundColor(Color.GRAY);
	}

	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		float density=getResources().getDisplayMetrics().density;
		setMeasuredDimension((int) (size.width*density), (int) (size.height*density));
	}
}
