/*
 * Hands each emitted pair, a call and whether to show its encoded form, to the overview view it
 * holds.
 */
package com.chuckerteam.chucker.internal.ui.transaction;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class OverviewObserver implements Observer {
    public final OverviewView view;

    public OverviewObserver(OverviewView target) {
        this.view = target;
    }

    @Override
    public final void onChanged(Object obj) {
        OverviewView.show(this.view, (Pair) obj);
    }
}
