/*
 * Base for full-screen search screens that show two UnifiedSearchFragment pages, sale at position
 * 0 and rent at position 1, in a ViewPager with tabs, plus shared Search, Reset and save-alert
 * controls that act on the selected tab. Subclasses supply only the group type, which is passed to
 * both pages. The pull-down-to-dismiss layout asks this activity whether to intercept touches, and
 * the answer combines the app bar's offset with the child's block request. A new intent rebuilds
 * the pager from its extras, and a swipe dismissal suppresses the slide-out exit animation.
 */
package com.dormefen.android.apps.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.AutoSuggestItem;
import com.dormefen.android.apps.models.SearchCriteria;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.util.AppUtils;
import com.dormefen.android.apps.widget.PullDownToDismissFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class BaseSearchActivity extends GuruActivity implements PullDownToDismissFrameLayout.PullDownToDismissListener, ChangeSaveAlertCheckboxListener
{
    public final static String EXTRA_SELECTED_LISTING_TYPE = BaseSearchActivity.class.getName() + ".EXTRA_SELECTED_LISTING_TYPE";
    public final static String EXTRA_SEARCH_CRITERIA = BaseSearchActivity.class.getName() + ".EXTRA_SEARCH_CRITERIA";

    /**
     * The listing type travels as an enum ordinal, which setupTabLayoutWithViewPager compares with
     * the rent ordinal, so both sides rely on the same enum order.
     */
    protected static <T extends BaseSearchActivity> Intent newIntent(Context context, Class<T> cls, SearchCriteria.ListingType listingType, SearchCriteria searchCriteria)
    {
        Intent intent = new Intent(context, cls);
        intent.putExtra(EXTRA_SELECTED_LISTING_TYPE, listingType.ordinal());
        intent.putExtra(EXTRA_SEARCH_CRITERIA, searchCriteria);

        return intent;
    }

    private PullDownToDismissFrameLayout mPullDownToDismissFrameLayout;
    private AppBarLayout mAppBarLayout;
    private boolean shouldBlockChildEvents = false;
    /**
     * Set from the app bar offset listener and false until the first offset callback arrives.
     */
    private boolean shouldBlockEvents;
    /**
     * Set only by onDismissed, and read by finish to choose the exit animation.
     */
    private boolean isSwipingDown = false;
    private CheckedTextView checkedTxtSaveAlert;
    /**
     * Kept so that a rebuild from onNewIntent removes the previous listener, which still points at
     * the old fragments array, before adding a new one.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener;

    protected abstract SearchCriteria.GroupType getGroupType();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.unified_search_activity);
        setupPullDownToDismiss();
        setUpUnifiedSearch();

        Toolbar toolbar = findViewById(com.eldelor.android.consumer.sg.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The slide-in-up entry pairs with the slide-out-down exit chosen in finish.
        overridePendingTransition(R.anim.slide_in_up, 0);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // The intent is replaced first because the pager's getItem and the tab setup read their
        // extras through getIntent.
        setIntent(intent);

        setUpUnifiedSearch();
    }

    @Override
    public void finish()
    {
        super.finish();

        // A pull-down dismissal finishes with no exit animation; any other finish slides the
        // screen down.
        if (!isSwipingDown)
            overridePendingTransition(0, R.anim.slide_out_down);
        else
            overridePendingTransition(0, 0);
    }

    @Override
    public ViewGroup getContentView()
    {
        return (ViewGroup)findViewById(com.eldelor.android.consumer.sg.R.id.content_frame);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        View v = getCurrentFocus();
        AppUtils.dispatchTouchEvent(event, v);

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onDismissed()
    {
        isSwipingDown = true;
        // finishAfterTransition exists only from API 21, so older devices call finish directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        }
        else
        {
            finish();
        }
    }

    @Override
    public void shouldBlockChildTouchEvent(boolean haltInterceptTouchEvent) {
        shouldBlockChildEvents = haltInterceptTouchEvent;
    }

    @Override
    public boolean onShouldInterceptTouchEvent() {
        // Interception happens only while the app bar is fully expanded and the child has asked
        // for blocking; if either is false, touches go to the children.
        return shouldBlockEvents && shouldBlockChildEvents;
    }

    private void setupPullDownToDismiss()
    {
        mPullDownToDismissFrameLayout = (PullDownToDismissFrameLayout)findViewById(R.id.pulldown_dismiss_framelayout);
        mPullDownToDismissFrameLayout.setListener(this);

        mAppBarLayout = (AppBarLayout)findViewById(com.eldelor.android.consumer.sg.R.id.appBarLayout);
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset)
            {
                // An offset of 0 means the app bar is fully expanded; any collapse turns
                // interception off.
                if (verticalOffset == 0)
                {
                    shouldBlockEvents = true;
                } else
                {
                    shouldBlockEvents = false;
                }
            }
        });
    }

    void setUpUnifiedSearch()
    {
        final ViewPager vp = (ViewPager) findViewById(com.eldelor.android.consumer.sg.R.id.content_frame);
        // Filled by instantiateItem and indexed by page position, so an entry stays null until the
        // pager creates that page; the page, search and reset listeners all read it.
        final UnifiedSearchFragment[] fragments = new UnifiedSearchFragment[2];

        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager())
        {
            @Override
            public Fragment getItem(int position)
            {
                Bundle args = new Bundle();
                args.putInt(UnifiedSearchFragment.EXTRA_GROUP_TYPE, getGroupType().ordinal());
                // Position 0 is the sale page and any other position is the rent page.
                int listingType = (position == 0) ? SearchCriteria.ListingType.sale.ordinal() : SearchCriteria.ListingType.rent.ordinal();
                args.putInt(UnifiedSearchFragment.EXTRA_LISTING_TYPE, listingType);

                SearchCriteria criteria = getIntent().getParcelableExtra(EXTRA_SEARCH_CRITERIA);
                // The incoming criteria go only to the page matching their rent flag: criteria for
                // rent reach position 1, and position 0 is created without criteria.
                if (criteria != null && criteria.isForRent() == (position == 1))
                    args.putParcelable(UnifiedSearchFragment.EXTRA_SEARCH_CRITERIA, criteria);

                return Fragment.instantiate(BaseSearchActivity.this, UnifiedSearchFragment.class.getName(), args);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position)
            {
                // Captures the instance the adapter returns, which may be one restored from saved
                // state rather than one newly built in getItem.
                fragments[position] = (UnifiedSearchFragment)super.instantiateItem(container, position);
                return fragments[position];
            }

            @Override
            public int getCount()
            {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position)
            {
                if (position == 0)
                {
                    return getString(R.string.sale);
                } else
                {
                    return getString(R.string.rent);
                }
            }
        };
        vp.setAdapter(pagerAdapter);

        final TabLayout tabLayout = setupTabLayoutWithViewPager(vp);

        if (mPageChangeListener != null)
            vp.removeOnPageChangeListener(mPageChangeListener);
        mPageChangeListener = new ViewPager.OnPageChangeListener()
        {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // The position given here is the page at the left of the scroll, so the checkbox
                // follows that page's criteria as the user swipes or after the page settles.
                final UnifiedSearchFragment usf = fragments[position];
                setSaveAlertForSearchFragment(usf);
            }

            @Override
            public void onPageSelected(int position)
            {
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }
        };
        vp.addOnPageChangeListener(mPageChangeListener);

        checkedTxtSaveAlert = (CheckedTextView) findViewById(R.id.checkedTxtSaveAlert);
        // CheckedTextView does not change its own checked state on click, so it is toggled here.
        checkedTxtSaveAlert.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ((CheckedTextView) v).toggle();
            }
        });

        findViewById(com.eldelor.android.consumer.sg.R.id.btnSearch).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Tab positions match page positions because the tab layout was set up from this
                // pager.
                UnifiedSearchFragment usf = fragments[tabLayout.getSelectedTabPosition()];
                usf.searchClicked(checkedTxtSaveAlert.isChecked());
            }
        });

        findViewById(com.eldelor.android.consumer.sg.R.id.btnReset).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                UnifiedSearchFragment usf = fragments[tabLayout.getSelectedTabPosition()];
                usf.resetClicked();
            }
        });
    }

    private TabLayout setupTabLayoutWithViewPager(ViewPager viewPager)
    {
        // The page margin shows a divider between the sale and rent pages while swiping.
        viewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.divider_size));
        viewPager.setPageMarginDrawable(R.color.divider);

        TabLayout tabLayout = findViewById(R.id.radioListingType);
        tabLayout.setupWithViewPager(viewPager);

        // An explicit listing-type extra takes precedence over the last saved listing type for
        // this group; in either case only rent moves to page 1, without animation, and anything
        // else stays on sale.
        if (getIntent().hasExtra(EXTRA_SELECTED_LISTING_TYPE))
        {
            if (getIntent().getIntExtra(EXTRA_SELECTED_LISTING_TYPE, 0) == SearchCriteria.ListingType.rent.ordinal())
            {
                viewPager.setCurrentItem(1, false);
            }
        } else
        {
            if (PGConfigSearchFilter.getLastSearchListingType(this, getGroupType()) == SearchCriteria.ListingType.rent)
            {
                viewPager.setCurrentItem(1, false);
            }
        }
        return tabLayout;
    }

    private void setSaveAlertForSearchFragment(UnifiedSearchFragment usf)
    {
        if (usf != null)
        {
            SearchCriteria criteria = usf.getSearchCriteria();
            // Criteria from an MRT-type suggestion disable the save-alert checkbox; any other
            // criteria, including those with no suggestion item, enable it.
            if (criteria.getAutoSuggestItem() != null && criteria.getAutoSuggestItem().getObjectType() == AutoSuggestItem.ObjectType.ANDROID_MRT_SEARCH)
            {
                setSaveAlertCheckboxStateEnabled(false);
            } else
            {
                setSaveAlertCheckboxStateEnabled(true);
            }
        }
    }

    @Override
    public void setSaveAlertCheckboxStateEnabled(boolean isEnabled)
    {
        // A disabled checkbox is unchecked as well, so searchClicked never receives true while
        // alerts are unavailable.
        if (!isEnabled)
            checkedTxtSaveAlert.setChecked(false);
        checkedTxtSaveAlert.setEnabled(isEnabled);
    }
}
