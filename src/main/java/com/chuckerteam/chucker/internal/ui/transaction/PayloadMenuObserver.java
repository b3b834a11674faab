package com.chuckerteam.chucker.internal.ui.transaction;

import android.view.Menu;

import androidx.lifecycle.Observer;

/**
 * Holds the Menu strongly for as long as this observer stays registered.
 */
public final class q_2 implements Observer {
    public final Menu a;

    public q_2(Menu menu) {
        this.a = menu;
    }

    @Override
    public final void onChanged(Object obj) {
        r_2.j0(this.a, (Boolean) obj);
    }
}
