/*
 * Gives typed access to the global map screen's layout: inflate builds the view tree, and bind
 * checks that the required toolbar is present and wraps it together with the root, which must be a
 * CoordinatorLayout.
 */
package com.selrevan.roamto_selrevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.selrevan.roamto_selrevan.R;

/** @noinspection ALL */
public final class ActivityGlobalMapBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialToolbar toolbar;

    private ActivityGlobalMapBinding(CoordinatorLayout rootView, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityGlobalMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGlobalMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params but returns the
        // layout's own root, which bind needs; attaching is then done by hand, so parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_global_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityGlobalMapBinding bind(View rootView) {
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // The message names the missing view by its resource name rather than its numeric ID.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            return new ActivityGlobalMapBinding((CoordinatorLayout)rootView, toolbar);
        }
    }
}
