package com.firebirdberlin.nightdream;

import unnamed.HostActivity;

/** The settings screen. */
public class PreferencesActivity extends HostActivity {
}
