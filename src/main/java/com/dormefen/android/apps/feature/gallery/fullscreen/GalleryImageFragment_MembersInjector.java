/*
 * Fills the animUtils field of a GalleryImageFragment from a provider of AnimUtils. The provider
 * is kept at construction and is only asked for a value when injectMembers runs, once per call.
 * The static injectAnimUtils lets a caller set the field with an AnimUtils it already holds,
 * without a provider.
 */
package com.dormefen.android.apps.feature.gallery.fullscreen;

import com.dormefen.android.apps.util.AnimUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryImageFragment_MembersInjector implements MembersInjector<GalleryImageFragment> {
  private final Provider<AnimUtils> animUtilsProvider;

  public GalleryImageFragment_MembersInjector(Provider<AnimUtils> animUtilsProvider) {
    this.animUtilsProvider = animUtilsProvider;
  }

  public static MembersInjector<GalleryImageFragment> create(
      Provider<AnimUtils> animUtilsProvider) {
    return new GalleryImageFragment_MembersInjector(animUtilsProvider);
  }

  @Override
  public void injectMembers(GalleryImageFragment instance) {
    injectAnimUtils(instance, animUtilsProvider.get());
  }

  public static void injectAnimUtils(GalleryImageFragment instance, AnimUtils animUtils) {
    instance.animUtils = animUtils;
  }
}
