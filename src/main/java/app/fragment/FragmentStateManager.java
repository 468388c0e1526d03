/*
 * Wraps one FragmentItem, fixed at construction.
 */
package app.fragment;

public class FragmentStateManager {
    public final FragmentItem fragment;

    public FragmentStateManager(FragmentItem fragment) {
        this.fragment = fragment;
    }
}
