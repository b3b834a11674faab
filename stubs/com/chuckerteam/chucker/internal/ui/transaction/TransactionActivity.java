// Stand-in for Chucker's transaction screen: calls (i_2), overview (l_2), payload (r_2).
package com.chuckerteam.chucker.internal.ui.transaction;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.chuckerteam.chucker.api.ChuckerInterceptor.HttpTransaction;

import java.util.List;

import kotlin.Pair;

public class TransactionActivity extends FragmentActivity {
    static final int ENCODE_URL = 1;
    private final MutableLiveData<Boolean> encodeUrl = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> encodingChanges = new MutableLiveData<>(false);
    private final MutableLiveData<String> title = new MutableLiveData<>();
    private final MutableLiveData<Pair<HttpTransaction, Boolean>> shown = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
        i_2 list = new i_2(root);
        l_2 overview = new l_2(root);
        r_2 payload = new r_2(root);
        ChuckerInterceptor.transactions.observe(this, new h_2(list));
        ChuckerInterceptor.transactions.observe(this, transactions -> show());
        encodeUrl.observe(this, encode -> show());
        title.observe(this, new e_2(this));
        shown.observe(this, new j_2(overview));
        shown.observe(this, new o_2(payload));
    }

    private void show() {
        List<HttpTransaction> all = ChuckerInterceptor.transactions.getValue();
        int id = getIntent().getIntExtra("transaction_id", all.size() - 1);
        if (id >= 0 && id < all.size()) {
            HttpTransaction t = all.get(id);
            title.setValue(t.method + " " + Uri.parse(t.url).getPath());
            shown.setValue(new Pair<>(t, encodeUrl.getValue()));
            encodingChanges.setValue(!t.url.equals(t.decodedUrl) || !t.requestBody.equals(t.decodedRequestBody));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add(Menu.NONE, ENCODE_URL, Menu.NONE, "Encode URL");
        item.setOnMenuItemClickListener(new c_2(this));
        encodeUrl.observe(this, new d_2(item));
        encodingChanges.observe(this, new k_2(menu));
        encodingChanges.observe(this, new q_2(menu));
        return super.onCreateOptionsMenu(menu);
    }

    static boolean y(TransactionActivity activity, MenuItem item) {
        activity.encodeUrl.setValue(!activity.encodeUrl.getValue());
        return true;
    }

    static void w(MenuItem item, Boolean encode) {
        item.setTitle("Encode URL: " + (encode ? "on" : "off"));
    }

    static void x(TransactionActivity activity, String title) {
        activity.setTitle(title);
    }
}

final class i_2 extends TextView {
    i_2(ViewGroup parent) {
        super(parent.getContext());
        parent.addView(this);
    }

    static void g0(i_2 view, List<HttpTransaction> transactions) {
        view.setText(TextUtils.join("\n", transactions));
    }
}

final class l_2 extends TextView {
    l_2(ViewGroup parent) {
        super(parent.getContext());
        parent.addView(this);
    }

    static void h0(l_2 view, Pair<HttpTransaction, Boolean> shown) {
        view.setText("URL: " + (shown.getSecond() ? shown.getFirst().url : shown.getFirst().decodedUrl) + "\nResponse: " + shown.getFirst().responseCode);
    }

    static void g0(Menu menu, Boolean visible) {
        menu.findItem(TransactionActivity.ENCODE_URL).setVisible(visible);
    }
}

final class r_2 extends TextView {
    r_2(ViewGroup parent) {
        super(parent.getContext());
        parent.addView(this);
    }

    static void h0(r_2 view, Pair<HttpTransaction, Boolean> shown) {
        view.setText("Request: " + (shown.getSecond() ? shown.getFirst().requestBody : shown.getFirst().decodedRequestBody)
                + "\nResponse: " + shown.getFirst().responseBody);
    }

    static void j0(Menu menu, Boolean visible) {
        l_2.g0(menu, visible);
    }
}
