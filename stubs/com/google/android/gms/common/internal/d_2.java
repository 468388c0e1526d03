// Stand-in for Play services' connection callback: told the outcome of a connection attempt.
package com.google.android.gms.common.internal;

public interface d_2 {
   void d(app.connection.ConnectionOutcome outcome);
}
