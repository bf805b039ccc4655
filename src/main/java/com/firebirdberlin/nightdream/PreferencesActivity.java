package com.firebirdberlin.nightdream;

import unnamed.BillingActivity;

/** The settings screen. */
public class PreferencesActivity extends BillingActivity {
}
