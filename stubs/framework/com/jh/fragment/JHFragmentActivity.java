// Stand-in for the app framework's base screen.
package com.jh.fragment;

import android.support.v4.app.FragmentActivity;

public class JHFragmentActivity extends FragmentActivity {
}
