/*
 * Base details screen for an item of type T: it reads an id from the arguments, restores saved
 * details, the view-tracked flag and the analytics builder on recreation, then waits for the host
 * activity's ON_CREATE to set up the toolbar and either fetch or bind. setDetails stores the
 * details, rebuilds the analytics event builder for them and calls bindDetails. bindDetails hides
 * the progress view, sends the screen view once, sets up the photo gallery, sends an e-commerce
 * detail view event, then passes the details to the subclass's setupDetails. Contact bar actions
 * open a call, SMS, email or WhatsApp, and report lead, purchase and conversion events.
 */
package com.dormefen.android.apps.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.analytics.ECommerceEventBuilder;
import com.dormefen.android.apps.analytics.Lead;
import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder;
import com.dormefen.android.apps.config.RemoteConfigConstants;
import com.dormefen.android.apps.http.Response;
import com.dormefen.android.apps.models.Campaign;
import com.dormefen.android.apps.models.IDeveloperProjectDetails;
import com.dormefen.android.apps.models.ImageProvider;
import com.dormefen.android.apps.models.ListingDetailItem;
import com.dormefen.android.apps.models.ListingSummaryProvider;
import com.dormefen.android.apps.models.PropertyDetails;
import com.dormefen.android.apps.ui.agents.ContactFragmentDelegate;
import com.dormefen.android.apps.ui.agents.EmailAgentPopUpFragment;
import com.dormefen.android.apps.ui.details.DetailsProvider;
import com.dormefen.android.apps.ui.fragment.BaseFragment;
import com.dormefen.android.apps.ui.photos.PhotosSliderFragment;
import com.dormefen.android.apps.util.Analytics;
import com.dormefen.android.apps.util.BaseAppUtils;
import com.dormefen.android.apps.util.ContactViewUtils;
import com.dormefen.android.apps.util.FeedbackManager;
import com.dormefen.android.apps.util.LeadUtils;
import com.dormefen.android.apps.util.PhoneNumberUtils;
import com.dormefen.android.apps.widget.AgentImageView;
import com.dormefen.android.apps.widget.ContactView;
import com.obrolio.android.core.entity.Listing;

import java.util.Map;

/**
 * T must expose media and a listing summary; at runtime it must also be Parcelable, because
 * onSaveInstanceState casts it.
 */
public abstract class BaseDetailsFragment<T extends ImageProvider & ListingSummaryProvider> extends BaseFragment implements DetailsProvider<T>,
    LifecycleObserver {
  public static final String EXTRA_ID = BaseDetailsFragment.class.getName() + ".EXTRA_ID";
  private static final String STATE_DETAILS =
      BaseDetailsFragment.class.getName() + ".STATE_DETAILS";
  private static final String STATE_VIEW_TRACKED =
      BaseDetailsFragment.class.getName() + ".STATE_VIEW_TRACKED";
  private static final String STATE_EVENT_BUILDER =
      BaseDetailsFragment.class.getName() + ".STATE_EVENT_BUILDER";
  /**
   * Stays null when the fragment was created without arguments.
   */
  private String detailsId;
  private View progress;
  private Toolbar toolbar;

  private T details;
  /**
   * Saved across recreation so that a rotation does not send a second screen view.
   */
  private boolean viewTracked;
  private Response.ErrorListener errorListener;
  /**
   * Null until setDetails runs or a saved builder is restored; trackView and trackShareEvent skip
   * while it is null, but trackContact does not check it.
   */
  protected AnalyticsEventBuilder eventBuilder;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    detailsId = getArguments() == null ? null : getArguments().getString(EXTRA_ID);

    // On recreation, restoring the details lets onPgActivityCreated bind them directly if the
    // subclass reports fetching as finished.
    if (savedInstanceState != null) {
      //noinspection unchecked
      details = (T) savedInstanceState.getParcelable(STATE_DETAILS);
      viewTracked = savedInstanceState.getBoolean(STATE_VIEW_TRACKED);
      eventBuilder = savedInstanceState.getParcelable(STATE_EVENT_BUILDER);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.details_fragment, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    toolbar = view.findViewById(com.eldelor.android.consumer.sg.R.id.toolbar);
    progress = view.findViewById(com.eldelor.android.consumer.sg.R.id.progress);

    ContactView fullContactView = view.findViewById(com.eldelor.android.consumer.sg.R.id.full_contact_view);
    ContactView pinnedContactView = view.findViewById(R.id.pinned_contact_view);
    // The listener runs on every scroll change, so the two bars are re-coordinated for each new
    // scroll position.
    NestedScrollView container = (NestedScrollView) view.findViewById(R.id.details);

    // Keep the full and pinned contact bars in sync while scrolling
    container.setOnScrollChangeListener((
        NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
        ContactViewUtils.coordinateContactBars(v, fullContactView, pinnedContactView));

    AgentImageView agentBadge = view.findViewById(R.id.agent_badge);
    // Without a badge the avatar is hidden; with one, tapping it opens the contact dialog with a
    // Top/Avatar lead source.
    if (hasAgentBadge()) {
      agentBadge.setOnClickListener(
          v -> showContactAgentDialog(Lead.Source.create("Top", "Avatar")));
    } else {
      agentBadge.hide();
    }

    // Runs only on first creation, so a rotation neither counts a second launch nor shows the
    // prompt again.
    if (savedInstanceState == null) {
      FeedbackManager.recordAppLaunch(getBaseActivity());
      FeedbackManager.showFeedbackPrompt(getBaseActivity(),
          getBaseActivity().getSupportFragmentManager());
    }

    // Wait for the activity's ON_CREATE before setting up the menu and details
    requireActivity().getLifecycle().addObserver(this);
  }

  /**
   * A newly added lifecycle observer is brought up to the activity's current state, so this runs
   * even if the activity was already created. Removing the observer first keeps it to a single
   * call per view. It needs the view fields from onViewCreated, such as toolbar.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  private void onPgActivityCreated() {
    getBaseActivity().getLifecycle().removeObserver(this);
    setMenu();

    // Fetch when the subclass has no result yet; otherwise bind, which does nothing while details
    // is still null.
    if (!hasFinishedFetching()) {
      fetchDetails();
    } else {
      bindDetails();
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Throws ClassCastException if the details do not implement Parcelable; a null value is stored
    // as null.
    outState.putParcelable(STATE_DETAILS, (Parcelable) details);
    outState.putBoolean(STATE_VIEW_TRACKED, viewTracked);
    outState.putParcelable(STATE_EVENT_BUILDER, eventBuilder);
  }

  /**
   * Screen views come from trackView using getScreenViewTracker, not from the base class's default
   * tracking.
   */
  @Override
  protected boolean hasCustomScreenViewTracking() {
    return true;
  }

  @Override
  protected AnalyticsEventBuilder getScreenViewTracker() {
    return eventBuilder;
  }

  protected String getDetailsId() {
    return detailsId;
  }

  @Override
  public T getDetails() {
    return details;
  }

  /**
   * Requires the host to be a GuruActivity because of the cast below. The wrapped context reports
   * the concrete subclass's simple name as the screen name. Referral and campaign are read from
   * the activity's context captured at the time of this call.
   */
  protected void setDetails(T details) {
    final Analytics.TrackableContext trackableContext =
        getBaseActivity().getTrackableContext();
    this.details = details;
    this.eventBuilder = new AnalyticsEventBuilder(((GuruActivity) getBaseActivity()).remoteConfigUtil)
        .withTrackableContext(
            new Analytics.TrackableContext() {
              @Override
              public String getReferral() {
                return trackableContext.getReferral();
              }

              @Override
              public String getName() {
                return BaseDetailsFragment.this.getClass().getSimpleName();
              }

              @Override
              public Campaign getCampaign() {
                return trackableContext.getCampaign();
              }
            })
        .withInsightType(getInsightType());
    // Only the first matching type is applied; a PropertyDetails that also matched
    // ListingDetailItem would be treated as a listing.
    if (details instanceof ListingDetailItem) {
      eventBuilder.withListingDetails((ListingDetailItem) details);
    } else if (details instanceof IDeveloperProjectDetails) {
      eventBuilder.withDeveloperProject((IDeveloperProjectDetails) details);
    } else if (details instanceof PropertyDetails) {
      eventBuilder.withProperty((PropertyDetails) details);
    }
    // Rebuilds the options menu now that details exist.
    getBaseActivity().supportInvalidateOptionsMenu();

    bindDetails();
  }

  /**
   * Override this method to ignore setMenu event
   */
  public void setMenu() {
    getBaseActivity().setSupportActionBar(toolbar);
    ActionBar actionBar = getBaseActivity().getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
    }
    setHasOptionsMenu(true);
  }

  protected void bindDetails() {
    // Guards against a fetch result arriving after the fragment was detached, and against
    // rebinding before details exist.
    if (details == null || !isAdded()) return;

    progress.setVisibility(View.GONE);

    // The screen view is tracked before binding content, so it is sent even if setupDetails
    // throws.
    trackView();
    
    setUpImageGallery();

    sendECommerceDetailViewEvent(details);
    setupDetails(details);
  }

  protected void trackView() {
    // With no builder yet, viewTracked stays false, so a later call can still send the view.
    if (eventBuilder == null) return;

    if (!viewTracked) {
      // only track the screen view once
      viewTracked = true;
      sendScreenView();
    }
  }

  /**
   * When there are no media the gallery and the agent badge are hidden instead. The tag lookup
   * skips adding a second slider on a rebind, but only finds one if openFragment tags it with its
   * class name.
   */
  private void setUpImageGallery() {
    if (details.getMediaContents() == null || details.getMediaContents().length == 0) {
      getView().findViewById(R.id.image_gallery_container).setVisibility(View.GONE);
      getView().findViewById(R.id.agent_badge).setVisibility(View.GONE);
      return;
    }

    if (getChildFragmentManager().findFragmentByTag(
        PhotosSliderFragment.class.getName()) != null) return;
    PhotosSliderFragment sliderFragment = new PhotosSliderFragment();
    openFragment(R.id.image_gallery_container, sliderFragment);
  }

  /**
   * Track contact with {@link Lead.Type}
   */
  protected void trackContact(Listing listing,
                              Lead.Source source,
                              @Lead.Type String type,
                              boolean isNewProject) {
    // Returns silently once detached. Origin and host labels stay null unless the host is a
    // GuruActivity.
    FragmentActivity activity = getActivity();
    if (activity == null) return;

    String origin = null;
    String host = null;
    if (activity instanceof GuruActivity) {
      GuruActivity guruActivity = (GuruActivity) activity;
      origin = guruActivity.getOriginLabel();
      host = guruActivity.getHostLabel();
    }
    Lead lead = new Lead(source, type, host, origin, listing, null, null, null);
    eventBuilder.sendLead(activity, lead, isNewProject);
  }

  protected void trackShareEvent() {
    if (eventBuilder != null) {
      eventBuilder.sendShareEvent(getContext());
    }
  }

  /**
   * Opens contact options
   */
  protected ContactView.OnActionListener getContactViewActionListener(
          final Lead.Source source, final boolean isNewProject) {
    // createContact is called once here, so every callback uses the contact as it was when the
    // listener was built.
    final ContactFragmentDelegate.Contact contact = createContact();

    return new ContactView.OnActionListener() {
      @Override
      public void onPhotoClicked() {
        // Open contact popup
        showContactAgentDialog(Lead.Source.create(source.getPosition(), "Avatar"));
      }

      @Override
      public void onCallClicked() {
        LeadUtils.callPhone(getBaseActivity(), contact.getPhoneNumber());
        // Passes a null listing, so the lead carries only its source, type and labels.
        trackContact(null, source, "Call", isNewProject);
        sendECommercePurchaseEvent(details, "Call");
        sendLoopaConversionEvent(details, LoopaAnalyticsBuilder.ConversionType.Call);
      }

      @Override
      public void onSmsClicked() {
        LeadUtils.sendSms(getBaseActivity(), contact.getSmsNumber(),
            contact.getShortMessage());
        trackContact(null, source, "SMS", isNewProject);
        sendECommercePurchaseEvent(details, "SMS");
        sendLoopaConversionEvent(details, LoopaAnalyticsBuilder.ConversionType.SMS);
      }

      @Override
      public void onEmailClicked() {
        // Unlike the other actions, no lead is sent here. The builder, source and new-project flag
        // are placed in the email screen's arguments instead.
        Bundle args = contact.getEmailBundle();
        args.putParcelable("com.dormefen.android.apps.ui.agents.EXTRA_EVENT_BUILDER",
            eventBuilder);
        args.putParcelable("com.dormefen.android.apps.ui.agents.EXTRA_EVENT_SOURCE", source);
        args.putBoolean(EmailAgentPopUpFragment.EXTRA_IS_NEW_PROJECT, isNewProject);
        LeadUtils.openEmail(getBaseActivity(), args);
        sendECommercePurchaseEvent(details, "Email");
        sendLoopaConversionEvent(details, LoopaAnalyticsBuilder.ConversionType.Enquiry);
      }

      @Override
      public void onWhatsAppClicked() {
        // The phone number is converted to international form before it is handed to WhatsApp.
        LeadUtils.sendWhatsApp(getBaseActivity(),
            PhoneNumberUtils.internationalisePhoneNumber(requireContext(),contact.getPhoneNumber()),
            contact.getShortMessage());
        trackContact(null, source, "WhatsApp", isNewProject);
        sendECommercePurchaseEvent(details, "WhatsApp");
        sendLoopaConversionEvent(details, LoopaAnalyticsBuilder.ConversionType.WhatsApp);
      }
    };
  }


  /**
   * No-op hook; subclasses override it to report conversions.
   */
  protected void sendLoopaConversionEvent(final T detail, LoopaAnalyticsBuilder.ConversionType conversionType) {
  }


  /**
   * Created once and reused. The retry action in the snackbar calls fetchDetails again.
   */
  protected Response.ErrorListener getErrorResponseListener() {
    if (errorListener == null) {
      errorListener =
          error ->
              BaseAppUtils.showSnackbar(getView(), R.string.ANDROID_ERROR_PLS_TRY_AGAIN,
                  R.string.photo_retry, v -> fetchDetails());
    }
    return errorListener;
  }

  /**
   * Checks the details field rather than the parameter; bindDetails passes the same value. The
   * experiment map stays null unless the host is a GuruActivity. Only developer-project and
   * listing details send an event, so a PropertyDetails sends none.
   */
  private void sendECommerceDetailViewEvent(T detail) {
    if (getActivity() == null || details == null) return;

    Map experimentMap = null;
    if (getActivity() instanceof GuruActivity) {
      experimentMap = RemoteConfigConstants.getExperimentMap(((GuruActivity) getActivity()).remoteConfigUtil);
    }

    ECommerceEventBuilder builder =
        new ECommerceEventBuilder(getBaseActivity(), getBaseActivity().getTrackableContext(), experimentMap, getSessionHandler());
    if (detail instanceof IDeveloperProjectDetails) {
      builder.withListing(((IDeveloperProjectDetails) detail)).sendDetailViewEvent(getActivity());
    } else if (detail instanceof ListingDetailItem) {
      builder.withListing(((ListingDetailItem) detail)).sendDetailViewEvent(getActivity());
    }
  }

  protected void sendECommercePurchaseEvent(final T detail, String purchaseType) {
    if (getActivity() == null || detail == null) return;

    Map experimentMap = null;
    if (getActivity() instanceof GuruActivity)
      experimentMap = RemoteConfigConstants.getExperimentMap(((GuruActivity) getActivity()).remoteConfigUtil);

    ECommerceEventBuilder builder =
        new ECommerceEventBuilder(getBaseActivity(), getBaseActivity().getTrackableContext(), experimentMap, getSessionHandler());

    // The developer-project check comes first, so an object that is both types is reported as a
    // project with its own id and new-project flag.
    if (detail instanceof IDeveloperProjectDetails) {
      IDeveloperProjectDetails developerDetail = (IDeveloperProjectDetails) detail;
      builder.withListing(developerDetail, purchaseType).sendPurchaseEvent(getActivity(), developerDetail.getId(), developerDetail.isNewProject());
    } else if (detail instanceof ListingDetailItem) {
      ListingDetailItem listingDetail = (ListingDetailItem) detail;
      builder.withListing(listingDetail, purchaseType).sendPurchaseEvent(getActivity(), listingDetail.getId(), listingDetail.isNewProject());
    }
  }

  // region common details on details screen
  protected abstract ContactFragmentDelegate.Contact createContact();

  protected abstract void showContactAgentDialog(Lead.Source source);

  protected abstract void fetchDetails();

  protected abstract void setupDetails(final T details);

  @AnalyticsEventBuilder.InsightType
  protected abstract String getInsightType();

  /**
   * True means fetched details are available, so onPgActivityCreated binds instead of fetching
   * again.
   */
  protected abstract boolean hasFinishedFetching();

  protected abstract boolean hasAgentBadge();
  // endregion


  /**
   * Container for a details row.
   */
  public static class Row {
    public final Integer labelStringResId, labelResId;
    /**
     * Stays -1 when the two-argument constructor is used.
     */
    public Integer tagResId = -1;

    public Row(Integer labelStringResId, Integer labelResId) {
      this.labelStringResId = labelStringResId;
      this.labelResId = labelResId;
    }

    public Row(Integer labelStringResId, Integer labelResId, Integer tagIconResId) {
      this.labelStringResId = labelStringResId;
      this.labelResId = labelResId;
      this.tagResId = tagIconResId;
    }
  }
}
