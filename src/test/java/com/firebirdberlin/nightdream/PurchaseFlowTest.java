/*
 * Checks the donation purchase path from the settings activity. The buy dialog lists one item, and
 * choosing it leaves the donation neither purchased nor enabled. Once
 * BillingService.recordPurchase has recorded the donation, choosing it again enables it and opens
 * a separate thank-you dialog.
 */
package com.firebirdberlin.nightdream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BillingService;
import unnamed.Preferences;

@RunWith(RobolectricTestRunner.class)
public class PurchaseFlowTest {

    // The buy dialog offers the donation; choosing it buys nothing while the store answers
    // unpaid, and stores the purchase with a thank-you once the store has it.
    @Test
    public void buyDialogStartsThePurchaseFlow() {
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        // Idling runs work posted during setup before the Preferences instance is read.
        ShadowLooper.idleMainLooper();
        Preferences store = Preferences.getInstance(activity);

        activity.showDonationDialog();
        ShadowLooper.idleMainLooper();
        AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, buy.getListView().getAdapter().getCount());
        // The only item is chosen. The idle afterwards lets any posted purchase callback run
        // before the two flags are read.
        shadowOf(buy).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        assertFalse(store.isPurchased("donation"));
        assertFalse(store.isEnabled("donation"));

        // Records the purchase directly; the buy dialog is then opened a second time to reach the
        // purchased path.
        BillingService.recordPurchase(RuntimeEnvironment.getApplication(), "donation", false);
        activity.showDonationDialog();
        ShadowLooper.idleMainLooper();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(again).clickOnItem(0);
        ShadowLooper.idleMainLooper();
        assertTrue(Preferences.getInstance(activity).isEnabled("donation"));
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        // assertNotSame shows the latest dialog is a new one and not the buy dialog still on top.
        assertNotSame(again, thanks);
        assertEquals(activity.getString(R.string.dialog_message_thank_you),
                shadowOf(thanks).getMessage().toString());
    }
}
