/*
 * Forwards menu item clicks to TransactionActivity.toggleEncodeUrl for the activity captured at
 * construction.
 */
package com.chuckerteam.chucker.internal.ui.transaction;

import android.view.MenuItem;

public final class EncodeUrlClickListener implements MenuItem.OnMenuItemClickListener {
    public final TransactionActivity activity;

    public EncodeUrlClickListener(TransactionActivity transactionActivity) {
        this.activity = transactionActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The returned boolean tells the menu whether the click was consumed.
        return TransactionActivity.toggleEncodeUrl(this.activity, menuItem);
    }
}
