/*
 * Relays each observed Boolean to PayloadView.setEncodeUrlVisible for the menu given at
 * construction.
 */
package com.chuckerteam.chucker.internal.ui.transaction;

import android.view.Menu;

import androidx.lifecycle.Observer;

public final class PayloadMenuObserver implements Observer {
    public final Menu menu;

    public PayloadMenuObserver(Menu menu) {
        this.menu = menu;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any non-Boolean value fails this cast with ClassCastException.
        PayloadView.setEncodeUrlVisible(this.menu, (Boolean) obj);
    }
}
