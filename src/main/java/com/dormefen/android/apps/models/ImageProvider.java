package com.dormefen.android.apps.models;

/**
 * Source of gallery media. Implementations can return null, as NewProject does when built from a
 * FeaturedMapper.
 */
public interface ImageProvider {
    IMediaContent[] getMediaContents();
}
