package com.brinevio.sharetag.activities;

import adapters.RecentVideoAdapter;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.h_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import b4.i_2;

import com.brinevio.sharetag.R;
import com.brinevio.sharetag.db.RecentVideoDb;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import d.g_2;

import databinding.ActivityMainBinding;

import f0.b_2;

import sharetag.handlers.ClickHandler;
import sharetag.handlers.ClickListenerBack;
import sharetag.handlers.RecentVideosLoader;

import i4.h0_2;
import i4.v0_2;
import i4.y0_2;

import java.util.ArrayList;

import n4.d_2;

import s3.f_2;

public final class MainActivity extends g_2 {
    public static final int DEFAULT_FLAG;
    public RecentVideoAdapter adapter;
    public ActivityMainBinding binding;
    /**
     * This job is part of the scope's context and is passed to d(null) in onDestroy.
     */
    public final y0_2 job = new y0_2(null);
    public final d_2 scope;
    public final f_2 database;
    public ArrayList videos;

    static {
        DEFAULT_FLAG = 0;
    }

    public MainActivity() {
        u3.f_2 coroutineContext = h0_2.b.plus(job);
        // A job is added only when the context does not carry one yet.
        scope = new d_2(coroutineContext.get(v0_2.b_2.d) == null ? coroutineContext.plus(new y0_2(null)) : coroutineContext);
        // Fetches the DAO through the database singleton, using this activity as the context
        // argument.
        final class DaoProvider extends i_2 implements a4.a_2 {
            public DaoProvider() {
                super(0);
            }

            @Override
            public final Object d() {
                // getInstance builds the database from the application context, not from this
                // activity.
                return RecentVideoDb.Companion.getInstance(MainActivity.this).getRecentVideoDao();
            }
        }
        database = new f_2<>(new DaoProvider());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        (Build.VERSION.SDK_INT >= 31 ? new f0.a_2(this) : new b_2(this)).a();

        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        ActivityMainBinding inflate = null;
        // missingId always holds the id being looked up, so the exception below names the first
        // view that was not found.
        int missingId = R.id.getInfoBtn;
        Button getInfoBtn = (Button) h_2.w(view, R.id.getInfoBtn);
        if (getInfoBtn != null) {
            missingId = R.id.noVideosFoundTv;
            TextView noVideosFoundTv = (TextView) h_2.w(view, R.id.noVideosFoundTv);
            if (noVideosFoundTv != null) {
                missingId = R.id.pasteUrlBtn;
                Button pasteUrlBtn = (Button) h_2.w(view, R.id.pasteUrlBtn);
                if (pasteUrlBtn != null) {
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) h_2.w(view, R.id.progressBar);
                    if (progressBar != null) {
                        missingId = R.id.recentVideosRv;
                        RecyclerView recentVideosRv = (RecyclerView) h_2.w(view, R.id.recentVideosRv);
                        if (recentVideosRv != null) {
                            missingId = R.id.recentVideosTv;
                            TextView recentVideosTv = (TextView) h_2.w(view, R.id.recentVideosTv);
                            if (recentVideosTv != null) {
                                missingId = R.id.textView;
                                // This view is required to exist but is not kept in the binding.
                                if ((TextView) h_2.w(view, R.id.textView) != null) {
                                    missingId = R.id.videoLinkBox;
                                    TextInputEditText videoLinkBox = (TextInputEditText) h_2.w(view, R.id.videoLinkBox);
                                    if (videoLinkBox != null) {
                                        missingId = R.id.videoLinkEt;
                                        TextInputLayout videoLinkEt = (TextInputLayout) h_2.w(view, R.id.videoLinkEt);
                                        if (videoLinkEt != null) {
                                            inflate = new ActivityMainBinding((ConstraintLayout) view, getInfoBtn,
                                                    noVideosFoundTv, pasteUrlBtn, progressBar, recentVideosRv,
                                                    recentVideosTv, videoLinkBox, videoLinkEt);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing view ends creation here with its resource name in the message.
        if (inflate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.binding = inflate;
        setContentView(view);

        this.videos = new ArrayList();
        // The adapter is constructed with the same list object that this activity keeps in videos.
        this.adapter = new RecentVideoAdapter(this.videos);
        ActivityMainBinding activityMainBinding = this.binding;
        if (activityMainBinding == null) {
            b4.h_2.k("binding");
            throw null;
        }
        activityMainBinding.recentVideosRv.setHasFixedSize(true);
        ActivityMainBinding activityMainBinding2 = this.binding;
        if (activityMainBinding2 == null) {
            b4.h_2.k("binding");
            throw null;
        }
        RecyclerView recyclerView2 = activityMainBinding2.recentVideosRv;
        RecentVideoAdapter recentVideoAdapter = this.adapter;
        if (recentVideoAdapter == null) {
            b4.h_2.k("recentVideoAdapter");
            throw null;
        }
        recyclerView2.setAdapter(recentVideoAdapter);
        ActivityMainBinding activityMainBinding3 = this.binding;
        if (activityMainBinding3 == null) {
            b4.h_2.k("binding");
            throw null;
        }
        activityMainBinding3.pasteUrlBtn.setOnClickListener(new ClickHandler(0, this));
        ActivityMainBinding activityMainBinding4 = this.binding;
        if (activityMainBinding4 == null) {
            b4.h_2.k("binding");
            throw null;
        }
        activityMainBinding4.getInfoBtn.setOnClickListener(new ClickListenerBack(this));
        ActivityMainBinding activityMainBinding5 = this.binding;
        if (activityMainBinding5 == null) {
            b4.h_2.k("binding");
            throw null;
        }
        // Starts in the loading state: progress shown (0 is VISIBLE), empty message and list
        // hidden (8 is GONE).
        activityMainBinding5.progressBar.setVisibility(0);
        ActivityMainBinding activityMainBinding6 = this.binding;
        if (activityMainBinding6 == null) {
            b4.h_2.k("binding");
            throw null;
        }
        activityMainBinding6.noVideosFoundTv.setVisibility(8);
        ActivityMainBinding activityMainBinding7 = this.binding;
        if (activityMainBinding7 == null) {
            b4.h_2.k("binding");
            throw null;
        }
        activityMainBinding7.recentVideosRv.setVisibility(8);
        // The loader is handed to the scope only after the loading state is set.
        androidx.activity.i_2.l(this.scope, null, new RecentVideosLoader(this, null), 3);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy, with the same job that the scope was built on.
        this.job.d(null);
    }
}
