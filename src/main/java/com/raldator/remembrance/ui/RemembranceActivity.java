/*
 * Lists saved remembrance days from Realm through EventAdapter and deletes them on request. The
 * list is reloaded from the database in onResume, so a day added in AddEventActivity appears on
 * return without any callback. Deletion goes through the adapter's position, a Realm write
 * transaction, then the same reload. The caller's "security" extra is checked against the package
 * name to decide whether the notice view shows.
 */
package com.raldator.remembrance.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.remembrance.core.data.RemembranceDataDB;
import com.raldator.security.SecurityVerify;
import com.raldator.zh.bafenyilib.base.BFYBaseActivity;

import app.lunardate.dialog.EventAdapter;
import io.realm.Realm;

/**
 * The remembrance days with the whole days since each; a long press offers delete, the add
 * button opens AddEventActivity.
 */
public class RemembranceActivity extends BFYBaseActivity {

    public Realm realm;
    public EventAdapter adapter;

    /**
     * Callers go through here so the extra read in initBaseView is set; without it the check
     * receives null.
     */
    public static void startActivity(Context context, String security) {
        Intent intent = new Intent(context, RemembranceActivity.class);
        intent.putExtra("security", security);
        context.startActivity(intent);
    }

    @Override
    public void onPrepareCreate() {
    }

    @Override
    public int getBaseLayout() {
        return R.layout.activity_remembrance;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        realm = Realm.getDefaultInstance();
        // The notice is hidden only when SecurityVerify accepts the pair of package name and
        // extra.
        findViewById(R.id.tvSecurity).setVisibility(SecurityVerify.securityPackageName(getPackageName(),
                getIntent().getStringExtra("security")) ? View.GONE : View.VISIBLE);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.iv_add).setOnClickListener(v -> startActivity(new Intent(this, AddEventActivity.class)));
        adapter = new EventAdapter(this, this::delete);
        RecyclerView list = findViewById(R.id.rv_remembrance);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // A tap outside the rows hides a shown delete button.
        findViewById(R.id.csl_remembrance).setOnClickListener(v -> adapter.clearSelection());
    }

    @Override
    public void initAnylayerShow() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    public final void refresh() {
        adapter.events = RemembranceDataDB.getAllImportanceDate(realm);
        adapter.notifyDataSetChanged();
    }

    /**
     * position indexes adapter.events, so it must come from the list last set by refresh.
     */
    public final void delete(int position) {
        RemembranceDataDB day = adapter.events.get(position);
        // Realm only allows deleting a managed object inside a write transaction; the refresh
        // afterwards drops the removed row from the list.
        realm.beginTransaction();
        day.deleteFromRealm();
        realm.commitTransaction();
        refresh();
    }
}
