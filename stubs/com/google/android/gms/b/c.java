// Stand-in for the analytics library's entry point, which can't be had here: the analytics
// service is not rebuilt. It keeps the names App calls and sends nothing.
package com.google.android.gms.b;

import android.content.Context;

public class c {

	public static c a(Context context) {
		return new c();
	}

	public g a(int configResId) {
		return new g();
	}
}
