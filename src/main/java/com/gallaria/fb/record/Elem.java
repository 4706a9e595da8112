package com.gallaria.fb.record;

import java.util.Comparator;

public class Elem implements Comparable, Comparator {
	public int replayId;
	public float time;
	
	@Override
	public int compare(Object object1, Object object2) {
		Elem e1=(Elem)object1;
		Elem e2=(Elem)object2;
		return Float.compare(e1.time, e2.time);
	}
	
	@Override
	public int compareTo(Object other) {
		Elem e = (Elem) other;
		// Same rule as compare: earlier time first, equal times give 0.
		return Float.compare(time, e.time);
	}
}
