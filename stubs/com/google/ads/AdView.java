/*
 * Stand-in for the ad service's banner view (com.google.ads.AdView). The ad service is not
 * rebuilt here: this holds only what the app calls, so that its code builds and runs.
 */
package com.google.ads;

public class AdView {
	public void destroy() {
	}
}
