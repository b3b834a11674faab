package com.chuckerteam.chucker.internal.ui.transaction;

import androidx.lifecycle.Observer;

import java.util.List;

public final class h_2 implements Observer {
    public final i_2 a;

    public h_2(i_2 target) {
        this.a = target;
    }

    @Override
    public final void onChanged(Object obj) {
        i_2.g0(this.a, (List) obj);
    }
}
