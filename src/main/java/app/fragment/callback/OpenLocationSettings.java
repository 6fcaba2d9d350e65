/*
 * Starts the ACTION_LOCATION_SOURCE_SETTINGS intent through the fragment's startActivity, so the
 * fragment must still be attached when the dialog is confirmed. Nothing is waited for or read
 * back.
 */
package app.fragment.callback;

import android.content.Intent;
import android.provider.Settings;

import app.ui.popup.ConfirmDialog;

import com.zenvero.android.petknow.ui.fragment.circle.PetCircleListFragment;

/**
 * Confirming the "location service is off" dialog opens the system's location settings.
 */
public class OpenLocationSettings implements ConfirmDialog.ConfirmListener {

    public final PetCircleListFragment fragment;

    public OpenLocationSettings(PetCircleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
