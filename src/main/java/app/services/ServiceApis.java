/*
 * Holds one shared Api instance, created when the class loads.
 */
package app.services;

import com.google.android.gms.common.api.Api;

public final class ServiceApis {
   public static final Api api = new Api();
}
