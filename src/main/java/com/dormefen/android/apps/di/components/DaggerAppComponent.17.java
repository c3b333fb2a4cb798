package com.dormefen.android.apps.di.components;

import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeAgentDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeAuthenticateFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteDialogFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteManageFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteMapWidgetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteNearbyFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCommuteWidgetFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeContactAgentDialogFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeCountrySwitcherDialogFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeDrawerFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeGalleryImageFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeInfoFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLanguageSelectionDialogFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationMapFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeLocationSearchFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMrtSearchFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeMrtStationListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeNewAgentListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeNewListingDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeNewProjectDetailsFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSavedPropertiesFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSavedSearchesFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSearchResultMapFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeSearchResultsListFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeUnifiedSearchFragment;
import com.dormefen.android.apps.di.modules.FragmentContributorModule_ContributeWebPageFragment;
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsFragment;
import com.dormefen.android.apps.feature.agentdetails.di.modules.AgentDetailsFragmentModule;
import com.dormefen.android.apps.feature.agents.NewAgentListFragment;
import com.dormefen.android.apps.feature.commute.add.CommuteAddFragment;
import com.dormefen.android.apps.feature.commute.locationsearch.LocationSearchFragment;
import com.dormefen.android.apps.feature.commute.manage.CommuteManageFragment;
import com.dormefen.android.apps.feature.commute.mapwidget.CommuteMapWidgetFragment;
import com.dormefen.android.apps.feature.commute.nearby.CommuteNearbyFragment;
import com.dormefen.android.apps.feature.commute.widget.CommuteWidgetFragment;
import com.dormefen.android.apps.feature.gallery.fullscreen.GalleryImageFragment;
import com.dormefen.android.apps.feature.info.InfoFragment;
import com.dormefen.android.apps.feature.listing.ListingDetailsFragment;
import com.dormefen.android.apps.feature.savedsearches.SavedSearchesFragment;
import com.dormefen.android.apps.feature.searchlistings.SearchResultsListFragment;
import com.dormefen.android.apps.feature.webpage.WebPageFragment;
import com.dormefen.android.apps.ui.agents.ContactAgentDialogFragment;
import com.dormefen.android.apps.ui.authenticate.AuthenticateFragment;
import com.dormefen.android.apps.ui.countryswitcher.CountrySwitcherDialogFragment;
import com.dormefen.android.apps.ui.map.LocationMapFragment;
import com.dormefen.android.apps.ui.map.SearchResultMapFragment;
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsFragment;
import com.dormefen.android.apps.ui.savedproperties.SavedPropertiesFragment;
import com.dormefen.android.apps.ui.search.UnifiedSearchFragment;
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtSearchFragment;
import com.dormefen.android.apps.ui.search.mrt.fragments.MrtStationListFragment;
import com.dormefen.android.apps.ui.settings.LanguageSelectionDialogFragment;
import com.dormefen.android.apps.widget.DrawerFragment;
import dagger.internal.Preconditions;

/**
 * Root component of the app graph. It holds one nested factory per fragment contributor. Every
 * factory is given this same instance, so each fragment subcomponent it creates is linked to one
 * shared parent.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Self-reference kept as a field so it can be handed to the static nested factories, which have
   * no implicit link to an enclosing instance. It is set once at construction and never
   * reassigned.
   */
  private final DaggerAppComponent appComponent = this;

  /**
   * Builds the subcomponent for a LocationMapFragment. Every factory in this class has the same
   * shape: it holds the component, rejects a null fragment, and returns a new subcomponent bound
   * to that fragment.
   */
  private static final class LocationMapFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeLocationMapFragment.LocationMapFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    /**
     * Private, so factories can only be created inside this component, and each is tied to exactly
     * one component instance for its whole life.
     */
    private LocationMapFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeLocationMapFragment.LocationMapFragmentSubcomponent create(
        LocationMapFragment fragment) {
      // A null fragment throws a NullPointerException here, before any subcomponent exists, rather
      // than failing later during injection.
      Preconditions.checkNotNull(fragment);
      // A new subcomponent is returned on every call and nothing is cached. Two fragment instances
      // never share one, and calling create twice with the same fragment also gives two separate
      // objects.
      return new LocationMapFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Same pattern for CommuteNearbyFragment. The returned subcomponent belongs only to the fragment
   * passed in.
   */
  private static final class CommuteNearbyFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeCommuteNearbyFragment.CommuteNearbyFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommuteNearbyFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeCommuteNearbyFragment.CommuteNearbyFragmentSubcomponent create(
        CommuteNearbyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CommuteNearbyFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class CommuteManageFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeCommuteManageFragment.CommuteManageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommuteManageFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeCommuteManageFragment.CommuteManageFragmentSubcomponent create(
        CommuteManageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CommuteManageFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class LocationSearchFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeLocationSearchFragment.LocationSearchFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LocationSearchFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeLocationSearchFragment.LocationSearchFragmentSubcomponent create(
        LocationSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LocationSearchFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * The factory type for CommuteAddFragment is declared under the CommuteDialog contributor, not
   * one named after CommuteAdd. Look under that name when tracing where it is bound.
   */
  private static final class CommuteAddFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeCommuteDialogFragment.CommuteAddFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommuteAddFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeCommuteDialogFragment.CommuteAddFragmentSubcomponent create(
        CommuteAddFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CommuteAddFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class CommuteMapWidgetFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeCommuteMapWidgetFragment.CommuteMapWidgetFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommuteMapWidgetFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeCommuteMapWidgetFragment.CommuteMapWidgetFragmentSubcomponent create(
        CommuteMapWidgetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CommuteMapWidgetFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class CommuteWidgetFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeCommuteWidgetFragment.CommuteWidgetFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CommuteWidgetFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeCommuteWidgetFragment.CommuteWidgetFragmentSubcomponent create(
        CommuteWidgetFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CommuteWidgetFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * This is the only factory here that supplies a module instance alongside the fragment. The
   * others pass just the component and the fragment.
   */
  private static final class AgentDetailsFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeAgentDetailsFragment.AgentDetailsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AgentDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeAgentDetailsFragment.AgentDetailsFragmentSubcomponent create(
        AgentDetailsFragment fragment) {
      // Checked before the module is constructed, so a null fragment never causes an
      // AgentDetailsFragmentModule to be created.
      Preconditions.checkNotNull(fragment);
      // A fresh AgentDetailsFragmentModule on each call keeps any state the module holds scoped to
      // one fragment's subcomponent. That state is not shared across agent detail screens.
      return new AgentDetailsFragmentSubcomponentImpl(appComponent, new AgentDetailsFragmentModule(), fragment);
    }
  }

  private static final class MrtStationListFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeMrtStationListFragment.MrtStationListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MrtStationListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeMrtStationListFragment.MrtStationListFragmentSubcomponent create(
        MrtStationListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MrtStationListFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class MrtSearchFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeMrtSearchFragment.MrtSearchFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private MrtSearchFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeMrtSearchFragment.MrtSearchFragmentSubcomponent create(
        MrtSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MrtSearchFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class InfoFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeInfoFragment.InfoFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private InfoFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeInfoFragment.InfoFragmentSubcomponent create(
        InfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InfoFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class WebPageFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeWebPageFragment.WebPageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private WebPageFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeWebPageFragment.WebPageFragmentSubcomponent create(
        WebPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WebPageFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class GalleryImageFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private GalleryImageFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeGalleryImageFragment.GalleryImageFragmentSubcomponent create(
        GalleryImageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new GalleryImageFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class UnifiedSearchFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeUnifiedSearchFragment.UnifiedSearchFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private UnifiedSearchFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeUnifiedSearchFragment.UnifiedSearchFragmentSubcomponent create(
        UnifiedSearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new UnifiedSearchFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class SavedPropertiesFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeSavedPropertiesFragment.SavedPropertiesFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SavedPropertiesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeSavedPropertiesFragment.SavedPropertiesFragmentSubcomponent create(
        SavedPropertiesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SavedPropertiesFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Dialog fragments go through the same factory shape as ordinary fragments. They have no
   * separate creation path.
   */
  private static final class LanguageSelectionDialogFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeLanguageSelectionDialogFragment.LanguageSelectionDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private LanguageSelectionDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeLanguageSelectionDialogFragment.LanguageSelectionDialogFragmentSubcomponent create(
        LanguageSelectionDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new LanguageSelectionDialogFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class CountrySwitcherDialogFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeCountrySwitcherDialogFragment.CountrySwitcherDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private CountrySwitcherDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeCountrySwitcherDialogFragment.CountrySwitcherDialogFragmentSubcomponent create(
        CountrySwitcherDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new CountrySwitcherDialogFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class AuthenticateFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeAuthenticateFragment.AuthenticateFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private AuthenticateFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeAuthenticateFragment.AuthenticateFragmentSubcomponent create(
        AuthenticateFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AuthenticateFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class SavedSearchesFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeSavedSearchesFragment.SavedSearchesFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SavedSearchesFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeSavedSearchesFragment.SavedSearchesFragmentSubcomponent create(
        SavedSearchesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SavedSearchesFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class NewAgentListFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeNewAgentListFragment.NewAgentListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewAgentListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeNewAgentListFragment.NewAgentListFragmentSubcomponent create(
        NewAgentListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewAgentListFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class NewProjectDetailsFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeNewProjectDetailsFragment.NewProjectDetailsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private NewProjectDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeNewProjectDetailsFragment.NewProjectDetailsFragmentSubcomponent create(
        NewProjectDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NewProjectDetailsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class ContactAgentDialogFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeContactAgentDialogFragment.ContactAgentDialogFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ContactAgentDialogFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeContactAgentDialogFragment.ContactAgentDialogFragmentSubcomponent create(
        ContactAgentDialogFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ContactAgentDialogFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * ListingDetailsFragment is registered under the NewListingDetails contributor. The two names
   * differ, so search by the contributor name when tracing this binding.
   */
  private static final class ListingDetailsFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeNewListingDetailsFragment.ListingDetailsFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private ListingDetailsFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeNewListingDetailsFragment.ListingDetailsFragmentSubcomponent create(
        ListingDetailsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ListingDetailsFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class SearchResultMapFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeSearchResultMapFragment.SearchResultMapFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SearchResultMapFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeSearchResultMapFragment.SearchResultMapFragmentSubcomponent create(
        SearchResultMapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchResultMapFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  private static final class SearchResultsListFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeSearchResultsListFragment.SearchResultsListFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private SearchResultsListFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeSearchResultsListFragment.SearchResultsListFragmentSubcomponent create(
        SearchResultsListFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchResultsListFragmentSubcomponentImpl(appComponent, fragment);
    }
  }

  /**
   * Same pattern for DrawerFragment. Each drawer fragment instance gets its own subcomponent on
   * every create call.
   */
  private static final class DrawerFragmentSubcomponentFactory
      implements FragmentContributorModule_ContributeDrawerFragment.DrawerFragmentSubcomponent.Factory {
    private final DaggerAppComponent appComponent;

    private DrawerFragmentSubcomponentFactory(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FragmentContributorModule_ContributeDrawerFragment.DrawerFragmentSubcomponent create(
        DrawerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DrawerFragmentSubcomponentImpl(appComponent, fragment);
    }
  }
}
