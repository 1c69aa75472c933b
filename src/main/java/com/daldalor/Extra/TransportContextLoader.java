/*
 * Implements four callback interfaces in one stateless class besides its id.
 * onInitializationComplete passes the ad SDK status to a static handler on Admob. apply runs a
 * fixed query on the SQLiteDatabase it is given and collects one built object per row into a list.
 * get throws on every call, and onApplyWindowInsets hands the insets to a screen chosen by id.
 */
package com.daldalor.Extra;

import E3.u_2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.daldalor.Launcher.LauncherActivity;
import com.daldalor.Launcher.SplashActivity;
import com.daldalor.Models.QuestionsSelectionActivity;
import com.daldalor.Models.Quick_PaperEditorActivity;

import java.util.ArrayList;

import m1.a_2;

import n1.r_2;

/**
 * The id field only selects the insets handler in onApplyWindowInsets; the other methods ignore it.
 */
public final class TransportContextLoader implements r_2, OnApplyWindowInsetsListener, g3.j, OnInitializationCompleteListener {
    public final int id;

    public TransportContextLoader(int id) {
        this.id = id;
    }

    @Override
    public void onInitializationComplete(InitializationStatus info) {
        Admob.onAdsStatus(info);
    }

    @Override
    public Object apply(Object obj) {
        // The join keeps only contexts referenced by at least one event, and DISTINCT collapses
        // the repeats that a context with several events would produce. Columns are read by index,
        // so the select order must stay aligned with the reads below: 1 name, 2 priority, 3
        // extras.
        Cursor rawQuery = ((SQLiteDatabase) obj).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            while (rawQuery.moveToNext()) {
                u_2 builder = c1.k_2.a();
                builder.E(rawQuery.getString(1));
                builder.d = a_2.b(rawQuery.getInt(2));
                String string = rawQuery.getString(3);
                // A null extras column stays null instead of being decoded; flag 0 is
                // Base64.DEFAULT, and malformed text throws IllegalArgumentException, which
                // propagates after the cursor is closed.
                builder.b = string == null ? null : Base64.decode(string, 0);
                arrayList.add(builder.h());
            }
            return arrayList;
        } finally {
            rawQuery.close();
        }
    }

    @Override
    public Object get() {
        // Throws on every call, so nothing may rely on getting a value from it.
        throw new IllegalStateException();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Ids 1, 2 and 3 go to the launcher, splash and question selection screens; 0 and any
        // other id go to the quick paper editor.
        switch (this.id) {
            case 1:
                return LauncherActivity.applySystemBarInsets(view, windowInsets);
            case 2:
                return SplashActivity.applySystemBarInsets(view, windowInsets);
            case 3:
                return QuestionsSelectionActivity.applySystemBarInsets(view, windowInsets);
            default:
                return Quick_PaperEditorActivity.applySystemBarInsets(view, windowInsets);
        }
    }
}
