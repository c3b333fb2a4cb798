/*
 * Shows a single property review as a vertical list of sections, with actions to share its link
 * and to contact an agent. Callers build the launch intent with newIntent, and onCreate closes the
 * screen at once if the review item or the property is missing. The Adapter turns the review's
 * content into an optional introduction row followed by titled detail rows, each rendered as HTML
 * in a WebView. HeaderDecoration asks that same adapter for each row's title view, draws it above
 * the row, and adds padding below the last row. The contact view's call, SMS and email actions
 * each report a lead, but only when an analytics builder was passed in.
 */
package com.dormefen.android.apps.ui.reviews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.analytics.Lead;
import com.dormefen.android.apps.models.IDeveloperProjectDetails;
import com.dormefen.android.apps.models.PropertyReviewItem;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.ui.agents.ContactAgentDialogFragment;
import com.dormefen.android.apps.ui.agents.ContactFragmentDelegate;
import com.dormefen.android.apps.util.AnimUtils;
import com.dormefen.android.apps.util.BaseDateUtil;
import com.dormefen.android.apps.util.LeadUtils;
import com.dormefen.android.apps.util.StringUtils;
import com.dormefen.android.apps.widget.ContactView;

import java.util.ArrayList;
import java.util.List;

public class PropertyReviewActivity extends GuruActivity {
    public static final String EXTRA_PROPERTY =
            PropertyReviewActivity.class.getName() + ".EXTRA_PROPERTY";
    public static final String EXTRA_REVIEW_ITEM =
            PropertyReviewActivity.class.getName() + ".EXTRA_REVIEW_ITEM";
    private static final String BULLET_DELIMITER = " \u2022 ";
    /**
     * Shared lead source for the bottom contact card; the avatar tap reuses its position with a
     * different label.
     */
    private static final Lead.Source LEAD_SOURCE =
        Lead.Source.create("Bottom", "Card");

    private IDeveloperProjectDetails mProperty;
    private PropertyReviewItem mPropertyReviewItem;
    private RecyclerView mContentList;

    /**
     * Packs every extra this screen reads: onCreate reads the property and review item, and
     * setUpContactAgent reads the contact and event builder. originLabel may be null.
     */
    public static Intent newIntent(Context context, IDeveloperProjectDetails property,
            PropertyReviewItem propertyReviewItem, ContactFragmentDelegate.Contact contact,
            AnalyticsEventBuilder eventBuilder, @Nullable String originLabel) {
        Intent i = new Intent(context, PropertyReviewActivity.class);
        i.putExtra(PropertyReviewActivity.EXTRA_PROPERTY, property);
        i.putExtra(PropertyReviewActivity.EXTRA_REVIEW_ITEM, propertyReviewItem);
        i.putExtra(ContactAgentDialogFragment.EXTRA_CONTACT, contact);
        i.putExtra(ContactAgentDialogFragment.EXTRA_EVENT_BUILDER, eventBuilder);
        i.putExtra(GuruActivity.EXTRA_ORIGIN, originLabel);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.property_review_activity);
        // Assigned before the extras check so that onDestroy, which still runs after an early
        // finish(), always has a non-null list to detach.
        mContentList = findViewById(R.id.content_list);

        Bundle data = getIntent().getExtras();
        // Both the property and the review item are required; the contact and event builder are
        // optional and are checked later in setUpContactAgent.
        if (data == null
                || !data.containsKey(EXTRA_REVIEW_ITEM) || !data.containsKey(EXTRA_PROPERTY)) {
            finish();
            return;
        }

        mProperty = data.getParcelable(EXTRA_PROPERTY);
        mPropertyReviewItem = data.getParcelable(EXTRA_REVIEW_ITEM);

        setSupportActionBar((Toolbar) findViewById(com.eldelor.android.consumer.sg.R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(mPropertyReviewItem.getTitle());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        Adapter adapter = new Adapter(this, getAnimUtils(), mPropertyReviewItem);
        mContentList.setLayoutManager(layoutManager);
        mContentList.setAdapter(adapter);
        mContentList.addItemDecoration(new HeaderDecoration(adapter));
        // Sizing the cache to the full item count keeps every row cached once created, so
        // scrolling back does not rebind a row and reload its WebView.
        mContentList.setItemViewCacheSize(adapter.getItemCount());

        // Must come after mProperty is set, because the contact view model is built from it.
        setUpContactAgent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share_chooser, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, mPropertyReviewItem.getTitle());
            sendIntent.putExtra(Intent.EXTRA_TEXT, mPropertyReviewItem.getLink());

            Intent shareIntent = Intent.createChooser(sendIntent, getString(R.string.menu_share));
            // The chooser is started with a new-task flag.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(shareIntent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public ViewGroup getContentView() {
        return (ViewGroup) findViewById(com.google.maps.android.R.id.content);
    }

    @Override
    protected void onDestroy() {
        // Detaches the adapter so the list releases its rows and their WebViews before the
        // activity is torn down.
        mContentList.setAdapter(null);
        super.onDestroy();
    }

    private void setUpContactAgent() {
        // Not null here, because onCreate returns before this call when the extras are missing.
        Bundle args = getIntent().getExtras();
        final ContactFragmentDelegate.Contact contact = args.getParcelable(ContactAgentDialogFragment.EXTRA_CONTACT);
        // Without a contact, no listener is set and this method never makes the contact view
        // visible.
        if (contact == null) {
            return;
        }

        final AnalyticsEventBuilder eventBuilder =
                args.getParcelable(ContactAgentDialogFragment.EXTRA_EVENT_BUILDER);
        // The builder is optional; trackContact and the dialog both receive whatever was passed,
        // including null.
        if (eventBuilder != null) {
            eventBuilder.withTrackableContext(getTrackableContext());
        }

        ContactView.ViewModel agentViewModel = ContactView.ViewModel.from(mProperty);
        ContactView contactView = findViewById(R.id.contact_view);
        contactView.bind(agentViewModel, contact, null, getAnimUtils());
        contactView.setOnActionListener(new ContactView.OnActionListener() {
            @Override
            public void onPhotoClicked() {
                // Opens the contact dialog instead of acting directly, tagging the lead as coming
                // from the avatar rather than the card.
                ContactAgentDialogFragment.newInstance(contact, eventBuilder,
                        Lead.Source.create(LEAD_SOURCE.getPosition(), "Avatar"), false, false,
                    getHostLabel())
                        .show(getSupportFragmentManager(),
                                ContactAgentDialogFragment.class.getName());
            }

            @Override
            public void onCallClicked() {
                LeadUtils.callPhone(PropertyReviewActivity.this, contact.getPhoneNumber());
                trackContact(eventBuilder, "Call");
            }

            @Override
            public void onSmsClicked() {
                LeadUtils.sendSms(PropertyReviewActivity.this, contact.getSmsNumber(),
                        contact.getShortMessage());
                trackContact(eventBuilder, "SMS");
            }

            @Override
            public void onWhatsAppClicked() {
            }

            @Override
            public void onEmailClicked() {
                LeadUtils.openEmail(PropertyReviewActivity.this, contact.getEmailBundle());
                trackContact(eventBuilder, "Email");
            }
        });
        contactView.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing without an event builder; otherwise it sends one lead tagged with the card
     * source, the action type, and this screen's host and origin labels.
     */
    private void trackContact(AnalyticsEventBuilder eventBuilder, @Lead.Type String type) {
        if (eventBuilder == null) {
            return;
        }
        Lead lead = new Lead(LEAD_SOURCE, type, getHostLabel(), getOriginLabel(), null, null, null, null);
        eventBuilder.sendLead(this, lead, true);
    }

    /**
     * Draws each detail row's section title as a header in the gap above that row, and keeps the
     * last row clear of the bottom bar.
     */
    private static class HeaderDecoration extends RecyclerView.ItemDecoration {
        private final Adapter mAdapter;
        /**
         * Measured header views keyed by adapter position. They are built once and never attached
         * to the view hierarchy; they are only drawn onto the canvas.
         */
        private final SparseArray<View> mHeaderViews;
        private final int mBottomPadding;

        public HeaderDecoration(Adapter adapter) {
            mAdapter = adapter;
            mHeaderViews = new SparseArray<>();
            // Bottom inset for the last row, so it can scroll fully above a bar of this height.
            mBottomPadding = adapter.mContext.getResources()
                    .getDimensionPixelSize(R.dimen.bottom_bar_height);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            // Reserves exactly the header's measured height above rows that have a header. The
            // introduction row gets no header and so no top offset.
            View header = getHeader(parent, position);
            if (header != null) {
                outRect.top = header.getHeight();
            }
            // Only the final position gets the bottom padding; for example, with three rows,
            // position 2 does.
            if (position == mAdapter.getItemCount() - 1) {
                outRect.bottom = mBottomPadding;
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            // Only visible children are walked, so headers are drawn only for rows currently on
            // screen.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(view);
                // Rows that are being removed or animated have no adapter position and are
                // skipped.
                if (position == RecyclerView.NO_POSITION) {
                    continue;
                }
                View header = getHeader(parent, position);
                if (header != null) {
                    c.save();
                    // Places the header in the gap reserved by getItemOffsets. For example, a row
                    // with top 200 and a 48-pixel header is drawn at 152. Once the row's top is
                    // above the header height, the header is clamped at 0, so it stays at the
                    // list's top edge and overlaps the row.
                    c.translate(0, Math.max(view.getTop() - header.getHeight(), 0));
                    header.draw(c);
                    c.restore();
                }
            }
        }

        /**
         * Returns the cached header for a position, or builds, measures and lays one out on first
         * use. Positions without a header are not cached, so the adapter is asked again on each
         * call.
         */
        private View getHeader(RecyclerView parent, int position) {
            View header = mHeaderViews.get(position);
            if (header == null) {
                header = mAdapter.onCreateHeaderView(parent, position);
                if (header == null) {
                    // No header at this location
                    return null;
                }
                // Defaults to wrap-content so that getChildMeasureSpec below always has layout
                // params to read.
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(
                            new ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                    );
                }
                // Width is the list width minus its horizontal padding, while height is
                // unspecified so the header takes its natural height.
                int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
                        View.MeasureSpec.EXACTLY);
                int heightSpec =
                        View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height);
                header.measure(childWidthSpec, childHeightSpec);
                // Laid out at the origin because onDrawOver positions the header by translating
                // the canvas.
                header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
                mHeaderViews.put(position, header);
            }
            return header;
        }
    }

    /**
     * Builds its row list once from the review content, so rows never change after construction.
     */
    private static class Adapter extends RecyclerView.Adapter {
        private static final int ITEM_TYPE_INTRODUCTION = 1;
        private static final int ITEM_TYPE_DETAILS = 2;

        private final Context mContext;
        private final AnimUtils mAnimUtils;
        private final PropertyReviewItem mPropertyReviewItem;
        /**
         * A null entry marks the introduction row. Every other entry is a (section title, HTML
         * body) pair.
         */
        private final List<Pair<String, String>> mReviewContent;

        Adapter(Context context, AnimUtils animUtils, PropertyReviewItem propertyReviewItem) {
            mContext = context;
            mAnimUtils = animUtils;
            mPropertyReviewItem = propertyReviewItem;
            mReviewContent = new ArrayList<>();

            // Empty sections are left out. For example, with no introduction and only a location
            // and summary, the list holds two pairs, and both rows are detail rows.
            if (!TextUtils.isEmpty(propertyReviewItem.getContent().getIntroduction())) {
                mReviewContent.add(null);
            }
            if (!TextUtils.isEmpty(propertyReviewItem.getContent().getLocation())) {
                mReviewContent.add(Pair.create(context.getString(R.string.property_review_location),
                        propertyReviewItem.getContent().getLocation()));
            }
            if (!TextUtils.isEmpty(propertyReviewItem.getContent().getProject())) {
                mReviewContent.add(Pair.create(context.getString(R.string.property_review_project),
                        propertyReviewItem.getContent().getProject()));
            }
            if (!TextUtils.isEmpty(propertyReviewItem.getContent().getAnalysis())) {
                mReviewContent.add(Pair.create(context.getString(R.string.property_review_analysis),
                        propertyReviewItem.getContent().getAnalysis()));
            }
            if (!TextUtils.isEmpty(propertyReviewItem.getContent().getSummary())) {
                mReviewContent.add(Pair.create(context.getString(R.string.property_review_summary),
                        propertyReviewItem.getContent().getSummary()));
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // Only the two types returned by getItemViewType ever reach this switch.
            RecyclerView.ViewHolder viewHolder = null;
            View itemView;
            switch (viewType) {
                case ITEM_TYPE_INTRODUCTION:
                    itemView = layoutInflater.inflate(R.layout.item_review_intro, parent, false);
                    viewHolder = new IntroductionViewHolder(itemView);
                    break;
                case ITEM_TYPE_DETAILS:
                    itemView = layoutInflater.inflate(R.layout.item_review_detail, parent, false);
                    viewHolder = new DetailsViewHolder(itemView);
                    break;
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Dispatches to the private overloads by holder class rather than by view type.
            if (holder instanceof IntroductionViewHolder) {
                onBindViewHolder((IntroductionViewHolder) holder);
            } else if (holder instanceof DetailsViewHolder) {
                onBindViewHolder((DetailsViewHolder) holder, position);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The introduction is recognised by its null entry, which can only sit at index 0.
            Pair<String, String> item = mReviewContent.get(position);
            if (item == null) {
                // Introduction
                return ITEM_TYPE_INTRODUCTION;
            } else {
                return ITEM_TYPE_DETAILS;
            }
        }

        @Override
        public int getItemCount() {
            return mReviewContent.size();
        }

        private void onBindViewHolder(IntroductionViewHolder holder) {
            mAnimUtils.fadeInImage(mContext, holder.mCoverImage, mPropertyReviewItem.getCoverImageUrl());
            holder.mTitle.setText(mPropertyReviewItem.getTitle());
            String date = BaseDateUtil.toHumanReadableDate(mPropertyReviewItem.getDate(), mContext);
            // Joins the author name and the readable date with the bullet delimiter, giving
            // "<name> • <date>".
            holder.mAuthorDate.setText(
                    StringUtils.join(BULLET_DELIMITER,
                            new String[]{mPropertyReviewItem.getAuthor().getName(), date}));
            // A null base URL means relative links in the HTML are not resolved against any page.
            holder.mContent.loadDataWithBaseURL(null,
                    getHtmlData(mPropertyReviewItem.getContent().getIntroduction()), "text/html",
                    "UTF-8", null);
        }

        private void onBindViewHolder(DetailsViewHolder holder, int position) {
            holder.mDetails.loadDataWithBaseURL(null, getHtmlData(mReviewContent.get(position).second),
                    "text/html", "UTF-8", null);
        }

        /**
         * Detail rows get a header showing their section title; the introduction row gets null,
         * which HeaderDecoration treats as no header.
         */
        private View onCreateHeaderView(RecyclerView parent, int position) {
            Pair<String, String> item = mReviewContent.get(position);
            if (item == null) {
                return null;
            }
            TextView headerView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_review_header, parent, false);
            headerView.setText(item.first);
            return headerView;
        }

        private String getHtmlData(String data) {
            // Masking with 0xFFFFFF drops the alpha byte of the ARGB colour. For example,
            // 0xFF112233 becomes "#112233", a form that CSS accepts.
            String primaryColor = String.format("#%06X",
                    (0xFFFFFF & ContextCompat.getColor(mContext, R.color.background)));
            // The review_section_html format string receives two arguments: the colour first, then
            // the section's HTML.
            return mContext.getResources()
                    .getString(R.string.review_section_html, primaryColor, data);
        }
    }

    private static class IntroductionViewHolder extends RecyclerView.ViewHolder {
        final ImageView mCoverImage;
        final TextView mTitle;
        final TextView mAuthorDate;
        final WebView mContent;

        public IntroductionViewHolder(@NonNull View itemView) {
            super(itemView);
            mCoverImage = itemView.findViewById(R.id.review_cover);
            mTitle = itemView.findViewById(R.id.review_title);
            mAuthorDate = itemView.findViewById(R.id.review_author_date);
            mContent = itemView.findViewById(R.id.review_content);
        }
    }

    private static class DetailsViewHolder extends RecyclerView.ViewHolder {
        final WebView mDetails;

        public DetailsViewHolder(@NonNull View itemView) {
            super(itemView);
            // The detail layout's root view must itself be a WebView, or this cast fails.
            mDetails = (WebView) itemView;
        }
    }
}
