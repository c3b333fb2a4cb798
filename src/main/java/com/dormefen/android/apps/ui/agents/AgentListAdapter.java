/*
 * Paginated list adapter that shows each agent as a row with name, phone, photo, an optional
 * licence number and an agency logo. onCreateItemViewHolder inflates the rows and
 * onBindItemViewHolder fills them from the item at each position. Clicks go to the supplied
 * listener with the row view, the agent and the position. A boolean resource, read on every bind,
 * decides whether the licence number shows.
 */
package com.dormefen.android.apps.ui.agents;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.IAgentInfo;
import com.dormefen.android.apps.ui.BaseRecyclerListFragment;
import com.dormefen.android.apps.ui.ListViewClickListener;
import com.dormefen.android.apps.util.AnimUtils;
import com.dormefen.android.apps.widget.AgentImageView;
import com.dormefen.android.apps.widget.AgentShieldImageView;

public class AgentListAdapter extends BaseRecyclerListFragment.PaginatedRecyclerAdapter<IAgentInfo> {


    ListViewClickListener<IAgentInfo> mListViewClickListener;
    LayoutInflater mLayoutInflater;
    private Context mContext;
    private final AnimUtils mAnimUtils;


    public AgentListAdapter(Context context,
                            AnimUtils animUtils,
                            ListViewClickListener<IAgentInfo> listViewClickListener) {
        mContext = context;
        mAnimUtils = animUtils;
        mListViewClickListener = listViewClickListener;
        // The inflater comes from the constructor's context, so rows are inflated with that
        // context's theme.
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        final View view = mLayoutInflater.inflate(R.layout.list_item_agent, parent, false);

        // Assign pseudo-clear (when not clicked) at start up
        view.setBackgroundResource(R.drawable.background_selector_primary);

        return new ViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final IAgentInfo agent = getItem(position);
        final ViewHolder vh = (ViewHolder) holder;

        // The row position is passed as the format argument of the row's accessibility
        // description; position 3, for example, fills the description's placeholder with 3.
        String description = mContext.getString(R.string.description_agent_list_item, position);
        vh.itemView.setContentDescription(description);

        // The position is captured at bind time, so a row that moves without being rebound reports
        // its old position.
        vh.itemView.setOnClickListener(v -> mListViewClickListener.onClick(vh.itemView, agent, position));

        final IAgentInfo agentInfo = getItem(position);
        vh.tvName.setText(agentInfo.getName());
        vh.tvPhoneNumber.setText(agentInfo.getPhoneNumber());
        boolean shouldDisplayLicenceNum = mContext.getResources().getBoolean(R.bool.agent_list_display_licence_number);
        // Both branches set the visibility because a recycled holder keeps whatever state the
        // previous agent left on it.
        if (shouldDisplayLicenceNum) {
            vh.tvLicenseNumber.setVisibility(View.VISIBLE);
            vh.tvLicenseNumber.setText(agentInfo.getLicenseNumber());
        } else {
            vh.tvLicenseNumber.setVisibility(View.GONE);
        }
        vh.ivThumb.loadImage(true, mAnimUtils, agentInfo.getPhotoUrl(), R.drawable.empty_agent, R.dimen.thumbnail_height_agent, true);

        // Hide agency logo when agencyLogoPath empty
        final String imageUrl = agentInfo.getCompanyLogo();
        // TextUtils.isEmpty treats both a null and an empty logo URL as absent, so either one
        // hides the logo view.
        if (!TextUtils.isEmpty(imageUrl)) {
            vh.ivAgencyLogo.setVisibility(View.VISIBLE);
            mAnimUtils.fadeInImage(mContext, vh.ivAgencyLogo, agentInfo.getCompanyLogo(),
                    R.drawable.image_placeholder_dark, false);
        } else {
            vh.ivAgencyLogo.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        AgentShieldImageView ivShield;
        AgentImageView ivThumb;
        ImageView ivAgencyLogo;
        TextView tvName, tvPhoneNumber, tvLicenseNumber;

        /**
         * The thumbnail is looked up inside the shield view, so agentPic must sit within
         * agentPicView in the row layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.ivShield = itemView.findViewById(R.id.agentPicView);
            this.ivThumb = this.ivShield.findViewById(R.id.agentPic);
            this.ivAgencyLogo = itemView.findViewById(R.id.ivAgencyLogo);
            this.tvName = itemView.findViewById(R.id.tvName);
            this.tvPhoneNumber = itemView.findViewById(R.id.tvPhone);
            this.tvLicenseNumber = itemView.findViewById(R.id.tvAgentLicenceNumber);
        }
    }

}
