/*
 * Callback that takes a MergingPeriod, both for continue-loading requests and when preparation
 * finishes.
 */
package app.source;

import app.playback.MergingPeriod;

public interface LoadableSource {
   void requestContinueLoading(MergingPeriod period);

   void onPrepared(MergingPeriod period);
}
