/*
 * Hosts a single fragment, named by class in the launching intent, under a toolbar whose close
 * icon finishes the screen. The activity slides up from the bottom on entry and down on finish.
 */
package com.dormefen.android.apps.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dormefen.android.apps.R;

public class PopUpActivity extends GuruActivity {

    /**
     * The bundle stored under this key becomes the fragment's arguments; when it is absent, the
     * arguments are null.
     */
    public static String EXTRA_FRAGMENT_ARGUMENTS = "FragmentArguments";

    public static String EXTRA_INITIAL_FRAGMENT = "InitialFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_activity);

        Intent intent = getIntent();
        String startFragmentName = intent.getStringExtra(EXTRA_INITIAL_FRAGMENT);
        // Without a fragment class name there is nothing to show, so creation stops here.
        if (TextUtils.isEmpty(startFragmentName)) {
            throw new IllegalArgumentException("An initial fragment needs to be passed.");
        }

        Toolbar toolbar = (Toolbar) findViewById(com.eldelor.android.consumer.sg.R.id.toolbar);
        setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // The fragment is only created on first launch; after recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            Bundle startIntentArgument = getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGUMENTS);


            // The fragment factory builds the fragment from its class name, and the same name is
            // used as the tag so the fragment can be looked up later.
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(
                    getClassLoader(), startFragmentName);
            fragment.setArguments(startIntentArgument);
            getSupportFragmentManager().beginTransaction().replace(com.eldelor.android.consumer.sg.R.id.content_frame, fragment, startFragmentName).commit();
        }

        this.overridePendingTransition(R.anim.slide_in_up, 0);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish so the screen slides down instead of using
        // the default transition.
        this.overridePendingTransition(0, R.anim.slide_out_down);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The close icon finishes the activity, which also runs the slide-down exit.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public ViewGroup getContentView() {
        return (ViewGroup) findViewById(com.eldelor.android.consumer.sg.R.id.content_frame);
    }
}
