/*
 * Sets up the main screen of recent videos. The constructor builds a coroutine scope on the IO
 * dispatcher around job and defers getting the recent-video DAO until first use. onCreate binds
 * the layout's views, gives the adapter the activity's own videos list, attaches listeners to the
 * paste and get-info buttons, shows a loading state, and then launches RecentVideosLoader in that
 * scope. onDestroy cancels job, which also ends the loader if it is still running.
 */
package com.brinevio.sharetag.activities;

import adapters.RecentVideoAdapter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.brinevio.sharetag.R;
import com.brinevio.sharetag.db.RecentVideoDb;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.core.splashscreen.SplashScreen;
import androidx.viewbinding.ViewBindings;

import databinding.ActivityMainBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import sharetag.handlers.ClickHandler;
import sharetag.handlers.ClickListenerBack;
import sharetag.handlers.RecentVideosLoader;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

import java.util.ArrayList;

import kotlinx.coroutines.internal.ContextScope;

public final class MainActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG;
    public RecentVideoAdapter adapter;
    public ActivityMainBinding binding;
    /**
     * This job is part of the scope's context and is passed to cancel(null) in onDestroy.
     */
    public final JobImpl job = new JobImpl(null);
    /**
     * Coroutines launched here run on the IO dispatcher, off the main thread, and are children of
     * job.
     */
    public final ContextScope scope;
    /**
     * Resolved on first access through DaoProvider, so the database is not built while the
     * activity is constructed and has no context attached yet.
     */
    public final Lazy recentVideoDao;
    public ArrayList videos;

    static {
        DEFAULT_FLAG = 0;
    }

    public MainActivity() {
        // Dispatchers.IO carries no job of its own, so after plus(job) the check below finds job
        // and uses this context unchanged.
        CoroutineContext coroutineContext = Dispatchers.getIO().plus(job);
        // A job is added only when the context does not carry one yet.
        scope = new ContextScope(coroutineContext.get(Job.Key) == null ? coroutineContext.plus(new JobImpl(null)) : coroutineContext);
        // The zero-argument function that lazy calls once; it passes the activity to getInstance,
        // which returns the single shared database, and takes the DAO from it.
        final class DaoProvider extends Lambda implements Function0 {
            public DaoProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return RecentVideoDb.Companion.getInstance(MainActivity.this).getRecentVideoDao();
            }
        }
        // LazyKt.lazy defaults to the synchronized mode, so even when several threads read the
        // value first, invoke runs only until one call succeeds.
        recentVideoDao = LazyKt.lazy(new DaoProvider());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SplashScreen.installSplashScreen(this);

        // Inflated with no parent and attachToRoot false, so the root view stays detached until
        // setContentView attaches it below.
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        ActivityMainBinding inflate = null;
        // missingId is set before each lookup, so when a lookup returns null it still holds that
        // view's id; e.g. if pasteUrlBtn is absent, the nesting stops with missingId =
        // R.id.pasteUrlBtn.
        int missingId = R.id.getInfoBtn;
        Button getInfoBtn = ViewBindings.findChildViewById(view, R.id.getInfoBtn);
        if (getInfoBtn != null) {
            missingId = R.id.noVideosFoundTv;
            TextView noVideosFoundTv = ViewBindings.findChildViewById(view, R.id.noVideosFoundTv);
            if (noVideosFoundTv != null) {
                missingId = R.id.pasteUrlBtn;
                Button pasteUrlBtn = ViewBindings.findChildViewById(view, R.id.pasteUrlBtn);
                if (pasteUrlBtn != null) {
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
                    if (progressBar != null) {
                        missingId = R.id.recentVideosRv;
                        RecyclerView recentVideosRv = ViewBindings.findChildViewById(view, R.id.recentVideosRv);
                        if (recentVideosRv != null) {
                            missingId = R.id.recentVideosTv;
                            TextView recentVideosTv = ViewBindings.findChildViewById(view, R.id.recentVideosTv);
                            if (recentVideosTv != null) {
                                missingId = R.id.textView;
                                // textView is only checked for presence; it is not passed to the
                                // binding.
                                if (ViewBindings.findChildViewById(view, R.id.textView) != null) {
                                    missingId = R.id.videoLinkBox;
                                    TextInputEditText videoLinkBox = ViewBindings.findChildViewById(view, R.id.videoLinkBox);
                                    if (videoLinkBox != null) {
                                        missingId = R.id.videoLinkEt;
                                        TextInputLayout videoLinkEt = ViewBindings.findChildViewById(view, R.id.videoLinkEt);
                                        if (videoLinkEt != null) {
                                            // Reached only when all nine lookups succeed; the root
                                            // view is cast to ConstraintLayout.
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
        if (inflate == null) {
            // Fails onCreate with the resource name of the first view that was not found.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        this.binding = inflate;
        setContentView(view);

        this.videos = new ArrayList();
        // The adapter is given the same list object that the videos field holds.
        this.adapter = new RecentVideoAdapter(this.videos);
        ActivityMainBinding activityMainBinding = this.binding;
        // binding was assigned a non-null value just above, so this check and the ones that follow
        // pass here.
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // changes to items need not trigger a layout of the whole list.
        activityMainBinding.recentVideosRv.setHasFixedSize(true);
        ActivityMainBinding activityMainBinding2 = this.binding;
        if (activityMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView2 = activityMainBinding2.recentVideosRv;
        RecentVideoAdapter recentVideoAdapter = this.adapter;
        if (recentVideoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recentVideoAdapter");
            throw null;
        }
        recyclerView2.setAdapter(recentVideoAdapter);
        ActivityMainBinding activityMainBinding3 = this.binding;
        if (activityMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both listeners receive the activity, which lets them reach its public fields such as
        // binding, adapter and videos.
        activityMainBinding3.pasteUrlBtn.setOnClickListener(new ClickHandler(0, this));
        ActivityMainBinding activityMainBinding4 = this.binding;
        if (activityMainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding4.getInfoBtn.setOnClickListener(new ClickListenerBack(this));
        ActivityMainBinding activityMainBinding5 = this.binding;
        if (activityMainBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Starts in the loading state: progress shown, empty message and list hidden.
        activityMainBinding5.progressBar.setVisibility(View.VISIBLE);
        ActivityMainBinding activityMainBinding6 = this.binding;
        if (activityMainBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding6.noVideosFoundTv.setVisibility(View.GONE);
        ActivityMainBinding activityMainBinding7 = this.binding;
        if (activityMainBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding7.recentVideosRv.setVisibility(View.GONE);
        // Starts RecentVideosLoader at once in scope, so it runs on the IO dispatcher without
        // blocking the main thread, and it is cancelled when onDestroy cancels job.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentVideosLoader(this, null));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling job cancels every coroutine in scope. Because job stays cancelled, any later
        // launch in scope would be cancelled at once.
        this.job.cancel(null);
    }
}
