/*
 * Maps each retained fragment's who string to the fragment. Removal looks up that string.
 */
package app.fragment;

import java.util.HashMap;

public class FragmentManagerViewModel {
    public final HashMap<String, FragmentItem> retainedFragments = new HashMap<>();

    public void removeRetainedFragment(FragmentItem fragment) {
        retainedFragments.remove(fragment.who);
    }
}
