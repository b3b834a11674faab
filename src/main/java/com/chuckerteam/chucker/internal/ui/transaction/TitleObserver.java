/*
 * Passes each emitted string to the activity it holds, which sets it as the screen title.
 */
package com.chuckerteam.chucker.internal.ui.transaction;

import androidx.lifecycle.Observer;

public final class TitleObserver implements Observer {
    public final TransactionActivity activity;

    public TitleObserver(TransactionActivity transactionActivity) {
        this.activity = transactionActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A value that is not a String fails this cast.
        TransactionActivity.showTitle(this.activity, (String) obj);
    }
}
