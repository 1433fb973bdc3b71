// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: the
// option picker the key screen's car selection builds. Only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
