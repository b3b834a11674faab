/*
 * Hands each emitted pair, a call and the encode flag, to the payload view showing its request and
 * response bodies.
 */
package com.chuckerteam.chucker.internal.ui.transaction;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class PayloadObserver implements Observer {
    public final PayloadView view;

    public PayloadObserver(PayloadView target) {
        this.view = target;
    }

    @Override
    public final void onChanged(Object obj) {
        PayloadView.show(this.view, (Pair) obj);
    }
}
