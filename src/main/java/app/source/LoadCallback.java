/*
 * Interface for registering a LoadableSource to be called back.
 */
package app.source;

public interface LoadCallback {
   void registerCallback(LoadableSource callback);
}
