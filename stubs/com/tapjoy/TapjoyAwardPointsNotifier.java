// Stand-in for the Tapjoy SDK's answer to a points award.
package com.tapjoy;

public interface TapjoyAwardPointsNotifier {
	void getAwardPointsResponse(String currencyName, int pointTotal);

	void getAwardPointsResponseFailed(String error);
}
