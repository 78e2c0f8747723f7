// Stand-in for AdMob's AdRequest (part of an ad service not available here):
// an empty request, made by its Builder.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final int ERROR_CODE_NO_FILL = 3;

	public static final class Builder {

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
