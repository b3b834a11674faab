package com.chuckerteam.chucker.internal.ui.transaction;

import androidx.lifecycle.Observer;

import kotlin.Pair;

public final class o_2 implements Observer {
    public final r_2 a;

    public o_2(r_2 target) {
        this.a = target;
    }

    @Override
    public final void onChanged(Object obj) {
        r_2.h0(this.a, (Pair) obj);
    }
}
