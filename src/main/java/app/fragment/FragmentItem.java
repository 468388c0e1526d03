/*
 * Mutable fragment state: the last delivered request code, result code and intent, a random UUID
 * string in who, its own child registry, and retain and added flags. deliverResult overwrites all
 * three result fields.
 */
package app.fragment;

import android.content.Intent;
import java.util.UUID;

public class FragmentItem {
    public int requestCode;
    public int resultCode;
    public Intent data;
    public String who = UUID.randomUUID().toString();
    public final FragmentRegistry childFragmentManager = new FragmentRegistry();
    public boolean retainInstance;
    public boolean added;

    public void deliverResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
