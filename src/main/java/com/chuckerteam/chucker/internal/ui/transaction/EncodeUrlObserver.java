package com.chuckerteam.chucker.internal.ui.transaction;

import android.view.MenuItem;

import androidx.lifecycle.Observer;

public final class d_2 implements Observer {
    public final MenuItem a;

    public d_2(MenuItem menuItem) {
        this.a = menuItem;
    }

    @Override
    public final void onChanged(Object obj) {
        TransactionActivity.w(this.a, (Boolean) obj);
    }
}
