package app.services;

import com.google.android.gms.common.api.i_2;

public final class ServiceApis {
   public static final i_2 api = new i_2();
}
