/*
 * Renders each emitted list of recorded calls into the list view. The raw List cast does not check
 * element types.
 */
package com.chuckerteam.chucker.internal.ui.transaction;

import androidx.lifecycle.Observer;

import java.util.List;

public final class TransactionsObserver implements Observer {
    public final TransactionsView view;

    public TransactionsObserver(TransactionsView target) {
        this.view = target;
    }

    @Override
    public final void onChanged(Object obj) {
        TransactionsView.show(this.view, (List) obj);
    }
}
