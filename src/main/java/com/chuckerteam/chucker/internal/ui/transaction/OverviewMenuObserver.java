/*
 * Relays each observed Boolean to OverviewView.setEncodeUrlVisible for the menu given at
 * construction.
 */
package com.chuckerteam.chucker.internal.ui.transaction;

import android.view.Menu;

import androidx.lifecycle.Observer;

public final class OverviewMenuObserver implements Observer {
    public final Menu menu;

    public OverviewMenuObserver(Menu menu) {
        this.menu = menu;
    }

    @Override
    public final void onChanged(Object obj) {
        // Any non-Boolean value fails this cast with ClassCastException.
        OverviewView.setEncodeUrlVisible(this.menu, (Boolean) obj);
    }
}
