// Stand-in for the Tapjoy SDK's virtual goods item; its type name is the package it unlocks.
package com.tapjoy;

public class VGStoreItem {
	private final String typeName;

	public VGStoreItem(String typeName) {
		this.typeName=typeName;
	}

	public String getVgStoreItemTypeName() {
		return typeName;
	}
}
