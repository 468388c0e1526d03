/*
 * Callback that receives an activity result as an untyped Object.
 */
package app.result;

public interface OutcomeCallback {
    void onActivityResult(Object activityResult);
}
