package com.chuckerteam.chucker.internal.ui.transaction;

import android.view.Menu;

import androidx.lifecycle.Observer;

/**
 * Holds the Menu strongly for as long as this observer stays registered.
 */
public final class k_2 implements Observer {
    public final Menu a;

    public k_2(Menu menu) {
        this.a = menu;
    }

    @Override
    public final void onChanged(Object obj) {
        l_2.g0(this.a, (Boolean) obj);
    }
}
