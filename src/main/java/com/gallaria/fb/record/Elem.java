package com.gallaria.fb.record;

import java.util.Comparator;

public class Elem implements Comparable, Comparator {
	public int replayId;
	public float time;
	
	@Override
	public int compare(Object object1, Object object2) {
		Elem e1=(Elem)object1;
		Elem e2=(Elem)object2;
		// Gaps under 1 truncate to 0 and then become 1, so this never returns 0.
		int i=(int)(e1.time-e2.time);
		if(i==0)i=1;
		return i;
	}
	
	@Override
	public int compareTo(Object other) {
		Elem e = (Elem) other;
		// Same rule as compare: equal or near-equal times give 1, never 0.
		int i = (int) (time - e.time);
		if(i==0)i=1;
		return i;
	}
}
