package com.chuckerteam.chucker.internal.ui.transaction;

import android.view.MenuItem;

public final class c_2 implements MenuItem.OnMenuItemClickListener {
    public final TransactionActivity a;

    public c_2(TransactionActivity transactionActivity) {
        this.a = transactionActivity;
    }

    /**
     * The returned flag tells the menu whether this click was consumed.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return TransactionActivity.y(this.a, menuItem);
    }
}
