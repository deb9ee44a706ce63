/*
 * Stores the Android context and ad environment passed at construction, plus a map from string
 * keys to AdapterInfo that starts empty.
 */
package app.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class AdapterRegistry {

	public final Context context;
	public final AdEnvironment settings;
	public final Map<String, AdapterInfo> adapters = new HashMap<>();

	public AdapterRegistry(Context context, ServiceConfig config, AdEnvironment settings) {
		this.context = context;
		this.settings = settings;
	}
}
