/*
 * Each time the observed flag changes, it renames the fixed menu item to show the current Encode
 * URL state.
 */
package com.chuckerteam.chucker.internal.ui.transaction;

import android.view.MenuItem;

import androidx.lifecycle.Observer;

public final class EncodeUrlObserver implements Observer {
    public final MenuItem menuItem;

    public EncodeUrlObserver(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not a Boolean fails this cast.
        TransactionActivity.showEncodeUrl(this.menuItem, (Boolean) obj);
    }
}
