// Stand-in for Facebook's CallbackManagerImpl: no Facebook screen is started here, so no activity result is Facebook's.
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

public final class CallbackManagerImpl implements CallbackManager {

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
