// Stand-in for Chucker's transaction screen and its views.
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
        TransactionsView list = new TransactionsView(root);
        OverviewView overview = new OverviewView(root);
        PayloadView payload = new PayloadView(root);
        // This stub lists every recorded call on the same screen as one call's details, unlike
        // Chucker, where the list is a separate screen and this activity shows a single
        // transaction in tabs.
        ChuckerInterceptor.transactions.observe(this, new TransactionsObserver(list));
        ChuckerInterceptor.transactions.observe(this, transactions -> show());
        encodeUrl.observe(this, encode -> show());
        title.observe(this, new TitleObserver(this));
        shown.observe(this, new OverviewObserver(overview));
        shown.observe(this, new PayloadObserver(payload));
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
        item.setOnMenuItemClickListener(new EncodeUrlClickListener(this));
        encodeUrl.observe(this, new EncodeUrlObserver(item));
        encodingChanges.observe(this, new OverviewMenuObserver(menu));
        encodingChanges.observe(this, new PayloadMenuObserver(menu));
        return super.onCreateOptionsMenu(menu);
    }

    static boolean toggleEncodeUrl(TransactionActivity activity, MenuItem item) {
        activity.encodeUrl.setValue(!activity.encodeUrl.getValue());
        return true;
    }

    static void showEncodeUrl(MenuItem item, Boolean encode) {
        item.setTitle("Encode URL: " + (encode ? "on" : "off"));
    }

    static void showTitle(TransactionActivity activity, String title) {
        activity.setTitle(title);
    }
}

final class TransactionsView extends TextView {
    TransactionsView(ViewGroup parent) {
        super(parent.getContext());
        parent.addView(this);
    }

    static void show(TransactionsView view, List<HttpTransaction> transactions) {
        view.setText(TextUtils.join("\n", transactions));
    }
}

final class OverviewView extends TextView {
    OverviewView(ViewGroup parent) {
        super(parent.getContext());
        parent.addView(this);
    }

    static void show(OverviewView view, Pair<HttpTransaction, Boolean> shown) {
        view.setText("URL: " + (shown.getSecond() ? shown.getFirst().url : shown.getFirst().decodedUrl) + "\nResponse: " + shown.getFirst().responseCode);
    }

    static void setEncodeUrlVisible(Menu menu, Boolean visible) {
        menu.findItem(TransactionActivity.ENCODE_URL).setVisible(visible);
    }
}

final class PayloadView extends TextView {
    PayloadView(ViewGroup parent) {
        super(parent.getContext());
        parent.addView(this);
    }

    static void show(PayloadView view, Pair<HttpTransaction, Boolean> shown) {
        view.setText("Request: " + (shown.getSecond() ? shown.getFirst().requestBody : shown.getFirst().decodedRequestBody)
                + "\nResponse: " + shown.getFirst().responseBody);
    }

    static void setEncodeUrlVisible(Menu menu, Boolean visible) {
        OverviewView.setEncodeUrlVisible(menu, visible);
    }
}
