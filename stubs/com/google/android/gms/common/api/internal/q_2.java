// Stand-in for Play services' connection failure listener.
package com.google.android.gms.common.api.internal;

public interface q_2 {
   void b(app.connection.ConnectionOutcome outcome);
}
