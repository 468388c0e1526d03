/*
 * Callback told of each state change, with the state given as an int.
 */
package media;

public interface ServiceCallback {
   void onStateChanged(int state);
}
