package app.fragment;

import android.content.Intent;

public class FragmentItem {
    public int requestCode;
    public int resultCode;
    public Intent data;

    public void deliverResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
