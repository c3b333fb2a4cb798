/*
 * Fills a location search field's dropdown with sectioned rows. The filter returned to the field
 * first loads recent searches for the selected country, language and section from a content
 * provider, then replaces the list with them under a header. It then chains into a network filter
 * that fetches suggestions for queries of two or more characters and appends them under a second
 * header. When the list is still empty, popular searches (empty query) or a no-results row fill
 * it. Rows use three view types: header, empty message, and a suggestion with its matched text
 * coloured and an icon by object type.
 */
package com.dormefen.android.apps.ui.search;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.data.content.RecentLocations;
import com.dormefen.android.apps.http.AutoSuggestRequest;
import com.dormefen.android.apps.models.AutoSuggestItem;
import com.dormefen.android.apps.models.ISearchCriteriaLocation;
import com.dormefen.android.apps.models.SearchCriteriaLocation;
import com.dormefen.android.apps.ui.BaseArrayAdapter;
import com.dormefen.android.apps.ui.NetworkEnabled;
import com.dormefen.android.apps.util.LocaleManager;
import com.dormefen.android.apps.util.LogUtils;
import com.dormefen.android.apps.util.StringUtils;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AutoSuggestAdapter extends BaseArrayAdapter<ISearchCriteriaLocation>  implements Filterable {
    static final String TAG = AutoSuggestAdapter.class.getSimpleName();

    /**
     * Queries shorter than this skip the network request and get no no-results row.
     */
    private static final int MIN_INPUT_LENGTH = 2;
    /**
     * Caps how many entries from the popular-searches array are shown.
     */
    private static final int POPULAR_COUNT = 2;

    private LayoutInflater mInflater;
    private int headerLayout = R.layout.auto_suggest_header; //default layout
    private int autoSuggestionLayout = R.layout.auto_suggest_item; //default layout

    /**
     * Chooses the section used for recent searches and is passed to each suggestion request.
     */
    private AutoSuggestRequest.RequestType mRequestType;

    /**
     * Last constraint seen by the network filter. It is written in performFiltering and compared
     * in publishResults so that stale responses are dropped.
     */
    private String mQueryString;
    private String mCountry;
    private String mLanguage;
    /**
     * Null disables recent-search lookup entirely.
     */
    private String mSection;

    private Filter mFilter;
    private RecentFilter mRecentFilter;

    /**
     * Set only by the four-argument constructor. It makes the no-results row carry the typed
     * query.
     */
    private boolean isLocationV2 = false;

	public AutoSuggestAdapter(Context context, AutoSuggestRequest.RequestType requestType) {
		super(context, R.layout.auto_suggest_item);
		initAdapter(context, requestType, R.layout.auto_suggest_item, R.layout.auto_suggest_header);
	}

	//for location v2
	public AutoSuggestAdapter(Context context, AutoSuggestRequest.RequestType requestType, int autoSuggestionLayout, int headerLayout){
		super(context, autoSuggestionLayout);
		isLocationV2 = true;
		initAdapter(context, requestType, autoSuggestionLayout, headerLayout);
	}

    private void initAdapter(Context context, AutoSuggestRequest.RequestType requestType, int autoSuggestionLayout, int headerLayout){
		// AutoSuggestFilter casts getContext() to NetworkEnabled to send requests, so a wrong
		// context fails here rather than later on the filter thread.
		if (!(context instanceof NetworkEnabled)) {
			throw new IllegalArgumentException("Context must be an instance of NetworkEnabled");
		}

		this.autoSuggestionLayout = autoSuggestionLayout;
		this.headerLayout = headerLayout;

		mRequestType = requestType;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mRecentFilter = new RecentFilter();
		mFilter = new AutoSuggestFilter();

		mLanguage = LocaleManager.getSelectedLanguage(context);
		mCountry = LocaleManager.getSelectedCountry(context);

		// Only residential and commercial searches have a section. Every other request type gets
		// null, so RecentFilter returns nothing for them.
		switch (mRequestType) {
			case ResidentialSearch:
				mSection = "residential";
				break;
			case CommercialSearch:
				mSection = "commercial";
				break;
			default:
				mSection = null;
				break;
		}
	}


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Dispatch by item class mirrors getItemViewType, so a recycled convertView always has the
        // layout for its row type.
        ISearchCriteriaLocation item = getItem(position);

        if (item instanceof Header) {
            return getHeaderView(position, convertView, parent);
        } else if (item instanceof Empty) {
            return getEmptyView((Empty) item, convertView, parent);
        } else {
            ViewHolder holder;

            // Views are looked up once per inflated row and cached in the tag for reuse.
            if (convertView == null) {
            	convertView = mInflater.inflate(autoSuggestionLayout, parent, false);

                holder = new ViewHolder();
                holder.title = convertView.findViewById(R.id.condo_auto_suggest);
                holder.type = convertView.findViewById(R.id.condo_auto_suggest_type);
                holder.imgIcon = convertView.findViewById(R.id.img_condo_auto_description);
                holder.description = convertView.findViewById(R.id.condo_auto_description);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A null label becomes empty text so that the span and highlight code work on a real
            // string.
            String displayText = item.getLabel();
            if (displayText == null) {
                displayText = "";
            }
            SpannableString hightlightedSpan = getHightlightedSpan(mQueryString, displayText);
            holder.title.setText(hightlightedSpan);
            holder.type.setText(item.getType(getContext()));

            // The description and icon come from an AutoSuggestItem shown directly or wrapped by a
            // recent item. Other items hide the description and keep the default icon.
            AutoSuggestItem suggestion = null;
            if (item instanceof AutoSuggestItem) {
                suggestion = (AutoSuggestItem) item;
            } else if (item instanceof RecentItem) {
            	RecentItem tmpItem = (RecentItem) item;
            	if(tmpItem.getLocation() instanceof AutoSuggestItem)
            		suggestion = (AutoSuggestItem) tmpItem.getLocation();
            }

            if (suggestion != null) {
                String desc = suggestion.getDisplayDescription();
                if (!TextUtils.isEmpty(desc)) {
                    holder.description.setVisibility(View.VISIBLE);
                    holder.description.setText(getHightlightedSpan(mQueryString, desc));
                } else {
                    holder.description.setVisibility(View.GONE);
                }
            } else {
                holder.description.setVisibility(View.GONE);
            }

            // Object types not listed below keep the location icon.
            int iconResId = R.drawable.ic_location_svg;
            if (suggestion != null) {
                switch (suggestion.getObjectType()) {
                case MRT_STATION:
                case ANDROID_MRT_SEARCH:
                case TRANSPORTATION:
                    iconResId = R.drawable.ic_mrt;
                    break;
                case SCHOOL:
                	iconResId = R.drawable.ic_school;
                	break;
                case PROPERTY:
                    iconResId =  R.drawable.ic_building;
                    break;
                }
            }
            holder.imgIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), iconResId));
            return convertView;
        }
    }

	/**
	 * Colours the first case-insensitive match of the query. For example, query "ang" in "Bangsar"
	 * lowercases to index 1, so characters 1 to 3 are coloured. A null or empty query or text
	 * returns the plain string.
	 */
	private SpannableString getHightlightedSpan(String queryString, String textToHilight) {
		SpannableString ss = new SpannableString(textToHilight);
		if (queryString != null && queryString.length() > 0 && textToHilight != null && textToHilight.length() > 0) {
			int idx = textToHilight.toLowerCase(Locale.US).indexOf(mQueryString.toLowerCase(Locale.US));
			if (idx >= 0) {
				int accentColor = ContextCompat.getColor(getContext(), R.color.accent);
				ss.setSpan(new ForegroundColorSpan(accentColor), idx, idx + queryString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		return ss;
	}

	/**
	 * Reached only for Header items, and view type 0 keeps header layouts recycled among headers.
	 */
	private View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(headerLayout, parent, false);
        }

        ISearchCriteriaLocation item = getItem(position);
        TextView textView = convertView.findViewById(R.id.text_view);
        textView.setText(item.getLabel());
        return convertView;
    }

    /**
     * Only the location v2 rows carry the query text, which is formatted into the message.
     * Otherwise the layout's own text is shown.
     */
    private View getEmptyView(Empty item, View convertView, ViewGroup parent) {
        if (convertView == null) {
        	convertView = mInflater.inflate(R.layout.auto_suggest_empty, parent, false);
        }

        if(!TextUtils.isEmpty(item.getDisplayText())){
			TextView tv = convertView.findViewById(R.id.emptySuggestionMsgView);
			tv.setText(getContext().getResources().getString(R.string.no_suggestions_v2, item.getDisplayText()));
			tv.setTypeface(null, Typeface.NORMAL);
		}

        return convertView;
    }
    
    @Override
    public int getViewTypeCount() {
    	// Must cover the three values 0, 1 and 2 returned by getItemViewType.
    	return 3;
    }
    
    @Override
    public int getItemViewType(int position) {
        ISearchCriteriaLocation item = getItem(position);

        if (item instanceof Header) {
            return 0;
        } else if (item instanceof Empty) {
            return 1;
        } else {
        	return 2;
        }
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        ISearchCriteriaLocation item = getItem(position);
        // Headers and no-results rows cannot be selected; only real suggestions and recent or
        // popular items can.
        return !(item instanceof Header) && !(item instanceof Empty);
    }

    @Override
    public Filter getFilter() {
        // The field always filters through the recent-search filter first, which then starts the
        // network filter itself.
        return mRecentFilter;
    }

    // a header followed by exactly one suggestion
    public boolean hasOneSearchResult() {
        return getCount() == 2 && getItem(1) instanceof AutoSuggestItem;
    }

    /**
     * Only the three known class names are parsed from their stored JSON. An unknown name or
     * malformed JSON returns null, so that row is skipped.
     */
    RecentItem fromLocalStorage(String query, String itemClassName, String itemObjectString) {
        Class<?> itemClass;
        if (TextUtils.equals(AutoSuggestItem.class.getName(), itemClassName)) {
            itemClass = AutoSuggestItem.class;
        } else if (TextUtils.equals(PopularItem.class.getName(), itemClassName)) {
            itemClass = PopularItem.class;
        } else if (TextUtils.equals(SearchCriteriaLocation.class.getName(), itemClassName)) {
            itemClass = SearchCriteriaLocation.class;
        } else {
            itemClass = null;
        }
        ISearchCriteriaLocation searchCriteriaLocation = null;

        if (itemClass != null) {
            try {
            	searchCriteriaLocation = (ISearchCriteriaLocation) new GsonBuilder().create().fromJson(itemObjectString, itemClass);
            } catch (JsonSyntaxException ex) {
            	searchCriteriaLocation = null;
            }
        }

        if (searchCriteriaLocation != null) {
        	return RecentItem.makeRecentItem(query, searchCriteriaLocation);
        }

        return null;
    }

    // FIXME: two search item hardcode
    @SuppressWarnings("rawtypes")
    void showEmptyView() {
		// For an empty query, each popular entry is split on "|" and must have exactly four
		// fields: display text, object id, object type and display type. Entries with any other
		// count are skipped.
		if (TextUtils.isEmpty(mQueryString)) {
            String[] items = getContext().getResources().getStringArray(R.array.popular_searches);
            add(new Header(getContext().getString(R.string.popular_searches)));
            for (int i = 0; i < items.length && i < POPULAR_COUNT; ++i) {
                String[] properties = StringUtils.split(items[i], "\\|");
                if (properties != null && properties.length == 4) {
                    add(PopularItem.makePopularItem(properties[0], properties[1], properties[2], properties[3]));
                }
            }
        } else if (mQueryString.length() >= MIN_INPUT_LENGTH) {
        	if(isLocationV2)
        		add(new Empty(mQueryString));
        	else
        		add(new Empty());
        }
    }

	// ////////////////////////////////////////////////
	// //////////Private inner classes/////////////////
	// ////////////////////////////////////////////////

    private static class Header extends AutoSuggestItem {

        /**
         * Parcel creators rebuild each item through the AutoSuggestItem parcel constructor.
         */
        public static final Parcelable.Creator<Header> CREATOR = new Parcelable.Creator<Header>() {
            @Override
            public Header createFromParcel(Parcel source) {
                return new Header(source);
            }

            @Override
            public Header[] newArray(int size) {
                return new Header[size];
            }
        };

        Header(String label) {
            // Headers reuse the suggestion model with type NONE and their title as display text.
            displayText = label;
            objectType = ObjectType.NONE;
        }

        Header(Parcel source) {
            super(source);
        }
    }

    /**
     * Public and named in fromLocalStorage, so a chosen popular entry can come back as a recent
     * search.
     */
    public static class PopularItem extends AutoSuggestItem {
        public static final Parcelable.Creator<PopularItem> CREATOR = new Parcelable.Creator<PopularItem>() {
            @Override
            public PopularItem createFromParcel(Parcel source) {
                return new PopularItem(source);
            }

            @Override
            public PopularItem[] newArray(int size) {
                return new PopularItem[size];
            }
        };

        static PopularItem makePopularItem(String displayText, String objectId, String objectType, String displayType) {
        	PopularItem item = new PopularItem();
        	item.displayText = displayText;
        	// The third field must be the exact name of an ObjectType constant, or valueOf throws
        	// IllegalArgumentException.
        	item.objectType = ObjectType.valueOf(objectType);
        	item.objectId = objectId;
        	item.displayType = displayType;
            return item;
        }

        PopularItem(Parcel source) {
            super(source);
        }

        private PopularItem() {
        }
    }

    private static class Empty extends AutoSuggestItem {

        public static final Parcelable.Creator<Empty> CREATOR = new Parcelable.Creator<Empty>() {
            @Override
            public Empty createFromParcel(Parcel source) {
                return new Empty(source);
            }

            @Override
            public Empty[] newArray(int size) {
                return new Empty[size];
            }
        };

        Empty(Parcel source) {
            super(source);
        }

        Empty() {
            objectType = ObjectType.NONE;
        }

		Empty(String displayValue) {
			objectType = ObjectType.NONE;
			displayText = displayValue;
		}
    }

    /**
     * Pairs the text the user searched with the location picked for it. The label is the query,
     * and the type comes from the wrapped location.
     */
    public static class RecentItem implements ISearchCriteriaLocation {
        public static final Parcelable.Creator<RecentItem> CREATOR = new Parcelable.Creator<RecentItem>() {
            @Override
            public RecentItem createFromParcel(Parcel source) {
                return new RecentItem(source);
            }

            @Override
            public RecentItem[] newArray(int size) {
                return new RecentItem[size];
            }
        };

        static RecentItem makeRecentItem(String query, ISearchCriteriaLocation location) {
        	RecentItem item = new RecentItem();
        	item.query = query;
        	item.location = location;
        	return item;
        }

        private String query;
        private ISearchCriteriaLocation location;

        /**
         * Reads in the order writeToParcel writes: query, then class name, then the location. The
         * class name supplies the class loader, and an unresolvable name leaves location null.
         */
        public RecentItem(Parcel in) {
        	this.query = in.readString();
        	Class<?> c = null;
        	try {
				c = Class.forName(in.readString());
				this.location = in.readParcelable(c.getClassLoader());
			} catch (ClassNotFoundException e) {
				
			}
		}

        private RecentItem() {
		}

		@Override
        public String getLabel() {
            return query;
        }

        @Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(query);
			// A null location is written as an empty class name followed by a null parcelable.
			dest.writeString(location == null ? "" : location.getClass().getName());
			dest.writeParcelable(location, flags);
		}

        @Override
        public String getType(Context context) {
            // Assumes a non-null location; items built by fromLocalStorage always have one.
            return location.getType(context);
        }

        public ISearchCriteriaLocation getLocation() {
        	return location;
        }
    }

	private static class ViewHolder {
        TextView title;
        TextView type;
        ImageView imgIcon;
        TextView description;
    }

    // ////////////////////////////////////////////////
    // //////////Private inner classes/////////////////
    // ////////////////////////////////////////////////

    private class AutoSuggestFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (constraint == null) {
                return null;
            }
            // Stored before the length check, so publishResults can still match short or empty
            // constraints.
            mQueryString = constraint.toString();
            if (mQueryString.length() < MIN_INPUT_LENGTH) {
                return null;
            }

            ((NetworkEnabled) getContext()).cancelAllRequestWithTag(getClass().getName());
            AutoSuggestRequest request = AutoSuggestRequest.createInstance(getContext(), mQueryString, mRequestType);
            if (((NetworkEnabled) getContext()).addNewRequestWithTag(request, getClass().getName())) {
                try {
                    AutoSuggestItem[] results = ((NetworkEnabled) getContext()).get(request);
                    if (results != null) {
                        FilterResults filterResults = new FilterResults();
                        filterResults.values = results;
                        filterResults.count = results.length;
                        return filterResults;
                    }
                } catch (IOException e) {
                    LogUtils.e(TAG, e.toString());
                }
            }

            return null;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A newer constraint has replaced this one, so these results are discarded.
            if (!TextUtils.equals(mQueryString, constraint)) {
                return;
            }

            setNotifyOnChange(false); //avoid notifyDataSetChanged() to be called twice

            // Suggestions go after any recent items already in the list. The fallback rows appear
            // only if no recent items were added.
            if (results != null && results.count > 0) {
                add(new Header(getContext().getString(R.string.suggestions)));
                AutoSuggestItem[] items = (AutoSuggestItem[]) results.values;
                addItems(items);
            } else if (isEmpty()) {
                showEmptyView();
            }

            setNotifyOnChange(true);
            notifyDataSetChanged();
        }
    }

    private class RecentFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Returns null both when there is no section and while the user is typing, so
            // publishResults simply clears the list.
            if (TextUtils.isEmpty(mSection)) {
                return null;
            } else if (!TextUtils.isEmpty(constraint)) {
                // ignore constraint, only perform searching when user is not inputting
                return null;
            }

            List<RecentItem> items = new ArrayList<>();
            // Rows for the current country, language and section, newest first by descending _id.
            Cursor cursor = getContext().getContentResolver().query(
            		RecentLocations.CONTENT_URI,
					null,
                    "country=? AND locale=? AND section=?",
                    new String[] { mCountry, mLanguage, mSection },
                    "_id DESC"
            );

            if (cursor.moveToFirst()) {
                do {
                    String query = cursor.getString(cursor.getColumnIndexOrThrow("query"));
                    String clazz = cursor.getString(cursor.getColumnIndexOrThrow("class"));
                    String data = cursor.getString(cursor.getColumnIndexOrThrow("data"));

                    // Rows whose class or JSON cannot be read are dropped.
                    RecentItem recentSearch = fromLocalStorage(query, clazz, data);
                    if (recentSearch != null) {
                        items.add(recentSearch);
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();

            FilterResults filterResults = new FilterResults();
            filterResults.values = items;
            filterResults.count = items.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            setNotifyOnChange(false);

            // Every pass starts from an empty list, so recent items and the suggestions appended
            // later never pile up across queries.
            clear();

            if (results != null && results.count > 0) {
                add(new Header(getContext().getString(R.string.recent_searches)));
                List<ISearchCriteriaLocation> values = (List<ISearchCriteriaLocation>)results.values;
                addItems(values);
            }

            setNotifyOnChange(true);
            notifyDataSetChanged();

            // Chains the network filter with the same constraint. For example, an empty constraint
            // sets mQueryString to "" and publishes no results, so if no recent items exist the
            // popular searches are shown.
            mFilter.filter(constraint);
        }
    }
}
