/*
 * Base activity that tracks whether it is in the foreground, starts the app's main activity
 * without a transition, and opens fragments by class. Each fragment is tagged with its class name,
 * so findFragment can look it up later. mIsActive is true from post-create or resume until the
 * next pause.
 */
package com.dormefen.android.apps.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dormefen.android.apps.util.BaseAppUtils;

public abstract class BaseFragmentActivity extends AppCompatActivity implements IFragmentActivity {
  private boolean mIsActive;

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    // Set before super so the flag is already true during the first start, before onResume.
    mIsActive = true;
    super.onPostCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    mIsActive = true;
  }

  @Override
  protected void onPause() {
    super.onPause();
    mIsActive = false;
  }

  @Override
  public void startActivityWithNoTransition(Intent intent) {
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    startActivity(intent);
  }

  @Override
  public void startMainActivity() {
    final Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.setPackage(getPackageName());
    makeMainActivity(intent);
    startActivityWithNoTransition(intent);
  }

  @Override
  public Intent makeMainActivity(final Intent intent) {
    return BaseAppUtils.makeMainActivity(intent);
  }

  protected boolean isActive() {
    return mIsActive;
  }

  /**
   * Finds only fragments added under their class-name tag, as replaceFragment does. The unchecked
   * cast assumes the tag matches the type.
   */
  protected final <T extends Fragment> T findFragment(Class<T> clazz) {
    return (T) getSupportFragmentManager().findFragmentByTag(clazz.getName());
  }

  protected <T extends Fragment> T openFragment(@IdRes int fragmentContainerId, Class<T> clazz) {
    return openFragment(fragmentContainerId, clazz, null);
  }

  /**
   * The fragment is built through the manager's fragment factory. The bundle may be null, and no
   * animations are used (both 0).
   */
  protected <T extends Fragment> T openFragment(@IdRes int fragmentContainerId,
                                                Class<T> clazz, Bundle bundle) {
    final Fragment f = getSupportFragmentManager().getFragmentFactory().instantiate(
        getClassLoader(), clazz.getName());
    f.setArguments(bundle);
    replaceFragment(fragmentContainerId, f, 0, 0);
    return (T) f;
  }

  public void replaceFragment(
          @IdRes int fragmentContainerId,
          final Fragment f,
          @AnimRes int enterAnim,
          @AnimRes int exitAnim
  ) {
    // replace removes whatever fragment was in the container. commit() runs asynchronously and
    // throws IllegalStateException if called after the state is saved.
    getSupportFragmentManager().beginTransaction().setCustomAnimations(enterAnim, exitAnim).replace(
            fragmentContainerId, f, f.getClass().getName()).commit();
  }
}
