/*
 * Shows one item of a media gallery as a pager page. newInstance packs the item, its display
 * position and the total count into arguments, onCreate reads them back, onCreateView binds the
 * image and caption views, and onViewCreated fills them, so it relies on both earlier steps.
 * Images load into a zoomable view; any other type shows a white icon that, when tapped, opens
 * MediaPlayerActivity with the item's content string. The footer joins a "position of count"
 * indicator with the item's caption.
 */
package com.dormefen.android.apps.ui.photos;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.IMediaContent;
import com.dormefen.android.apps.ui.fragment.BaseFragment;
import com.dormefen.android.apps.util.StringUtils;

import uk.co.senab.photoview.PhotoView;

public final class ShowcaseImageFragment extends BaseFragment {

    public static final String EXTRA_MEDIA = ShowcaseImageFragment.class.getName() + ".EXTRA_MEDIA";

    public static final String EXTRA_POSITION =
            ShowcaseImageFragment.class.getName() + ".EXTRA_POSITION";

    public static final String EXTRA_COUNT = ShowcaseImageFragment.class.getName() + ".EXTRA_COUNT";

    /**
     * Read from the arguments in onCreate and used in onViewCreated and the click listener;
     * package-private rather than private.
     */
    IMediaContent mMediaContent;

    private PhotoView mZoomableImageView;

    private int mPosition;
    private int mCount;

    private TextView mFooter;

    /**
     * Values go into the arguments bundle rather than fields, so they survive the fragment being
     * recreated by the framework. position is stored as given, and the adapter passes it 1-based.
     */
    public static ShowcaseImageFragment newInstance(IMediaContent media, int position, int count) {
        ShowcaseImageFragment f = new ShowcaseImageFragment();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_MEDIA, media);
        args.putInt(EXTRA_POSITION, position);
        args.putInt(EXTRA_COUNT, count);
        f.setArguments(args);

        return f;
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMediaContent = getArguments().getParcelable(EXTRA_MEDIA);
        // A missing position or count reads as 0.
        mPosition = getArguments().getInt(EXTRA_POSITION, 0);
        mCount = getArguments().getInt(EXTRA_COUNT);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.photo_preview_fragment, container, false);
        mZoomableImageView = view.findViewById(android.R.id.icon);
        mZoomableImageView.setVisibility(View.VISIBLE);
        // The progress indicator is hidden from the start, and nothing in this class shows it
        // again.
        final ProgressBar mLoadingIndicator = view.findViewById(android.R.id.progress);
        mLoadingIndicator.setVisibility(View.GONE);
        mFooter = (TextView) view.findViewById(R.id.photo_caption);
        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only IMAGE items are loaded as pictures, with a grey placeholder while loading; every
        // other type falls through to the icon branch.
        if (mMediaContent.getType() == IMediaContent.Type.IMAGE) {
            getBaseActivity().getAnimUtils()
                    .fadeInImage(getActivity(), mZoomableImageView, mMediaContent.getContent(),
                            R.drawable.image_placeholder_grey, false);
        } else {
            Drawable drawable;
            // VIDEO gets the play icon, and any remaining non-image type gets the 360 icon.
            if (mMediaContent.getType() == IMediaContent.Type.VIDEO) {
                drawable = DrawableCompat.wrap(ContextCompat
                        .getDrawable(getContext(), R.drawable.ic_play_circle_outline_black_48dp));
            } else {
                drawable = DrawableCompat.wrap(
                        ContextCompat.getDrawable(getContext(), R.drawable.ic_360_black_48dp));
            }
            // Tinting goes through the wrapped drawable so DrawableCompat can apply white across
            // platform versions.
            DrawableCompat.setTint(drawable, Color.WHITE);
            mZoomableImageView.setImageDrawable(drawable);
            // The icon is drawn centred at its own size, and pinch zoom is turned off for it.
            mZoomableImageView.setScaleType(ImageView.ScaleType.CENTER);
            mZoomableImageView.setZoomable(false);
            // Tapping passes the raw content string to MediaPlayerActivity, which finishes
            // immediately if that string is empty.
            mZoomableImageView.setOnClickListener(v -> {
                Intent intent = new Intent(getBaseActivity(), MediaPlayerActivity.class);
                intent.putExtra(MediaPlayerActivity.EXTRA_MEDIA, mMediaContent.getContent());
                getBaseActivity().startActivity(intent);
            });
        }

        // The position and count fill the resource's format arguments; for the third of ten items
        // the call receives (3, 10).
        String indicator = getString(R.string.ANDROID_NEWS_PAGE_INDICATOR, mPosition, mCount);

        // The indicator goes on the first line and the caption on the line below it.
        mFooter.setText(StringUtils.join("\n", new String[] { indicator, mMediaContent.getCaption() }));
    }
}
