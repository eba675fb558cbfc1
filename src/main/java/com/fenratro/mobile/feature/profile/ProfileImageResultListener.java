/*
 * Handles the profile image fragment result. It reads the "profileImageUri" string from the result
 * bundle, parses it as a Uri and asks the profile view model to save the image using the
 * fragment's context. When no string is returned, nothing is saved and Unit is returned.
 */
package com.fenratro.mobile.feature.profile;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import com.fenratro.mobile.feature.authentication.pin.PinHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

public final class ProfileImageResultListener implements Function2 {
    public final ProfileFragment fragment;

    public ProfileImageResultListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final String bundleString = PinHelpers.getBundleString((String)o, "profileImageUri", (Bundle)o2);
        if (bundleString != null) {
            final ProfileFragment fragment = this.fragment;
            final ProfileViewModel viewModel = fragment.getViewModel();
            final Context context = fragment.requireContext();
            // Uri.parse does not validate its input, so any non-null string yields a Uri.
            final Uri uri = Uri.parse(bundleString);
            uri.getClass();
            viewModel.getClass();
            viewModel.saveImage(context, uri);
        }
        return Unit.INSTANCE;
    }
}
