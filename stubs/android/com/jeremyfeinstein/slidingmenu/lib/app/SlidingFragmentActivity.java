/*
 * Stand-in for com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity of SlidingMenu
 * (not served by any registry), the base of base.BaseSlidingFragmentActivity. The app never sets a
 * menu behind its content (no setBehindContentView call), so this is the FragmentActivity the
 * screens run in, with no sliding menu.
 */
package com.jeremyfeinstein.slidingmenu.lib.app;

import androidx.fragment.app.FragmentActivity;

public class SlidingFragmentActivity extends FragmentActivity {
}
