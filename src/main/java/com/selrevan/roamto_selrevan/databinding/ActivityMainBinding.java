/*
 * Binds the main screen's layout to typed fields for its text inputs, buttons, image preview,
 * place list and toolbar. inflate builds the view tree and hands its root to bind. bind looks up
 * each of the ten required views in a fixed order and fails on the first one that is absent. The
 * resulting object keeps the root, cast to CoordinatorLayout, and exposes every view as a public
 * final field, so callers reach them without repeated lookups.
 */
package com.selrevan.roamto_selrevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.selrevan.roamto_selrevan.R;

/** @noinspection ALL */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * Root of the inflated layout; kept private and exposed through getRoot.
     */
    private final CoordinatorLayout rootView;
    public final MaterialButton btnAddImage;
    public final MaterialButton btnSavePlace;
    public final TextInputEditText etDate;
    public final TextInputEditText etDescription;
    public final TextInputEditText etLocation;
    public final TextInputEditText etNotes;
    public final TextInputEditText etTitle;
    public final ImageView ivSelectedImage;
    public final RecyclerView rvPlaces;
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, which passes every argument already checked for
     * null.
     */
    private ActivityMainBinding(CoordinatorLayout rootView, MaterialButton btnAddImage, MaterialButton btnSavePlace, TextInputEditText etDate, TextInputEditText etDescription, TextInputEditText etLocation, TextInputEditText etNotes, TextInputEditText etTitle, ImageView ivSelectedImage, RecyclerView rvPlaces, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.btnAddImage = btnAddImage;
        this.btnSavePlace = btnSavePlace;
        this.etDate = etDate;
        this.etDescription = etDescription;
        this.etLocation = etLocation;
        this.etNotes = etNotes;
        this.etTitle = etTitle;
        this.ivSelectedImage = ivSelectedImage;
        this.rvPlaces = rvPlaces;
        this.toolbar = toolbar;
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching, so the inflated root gets no
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view the layout root instead of parent; parent is
        // still used for layout params, and attachToParent true with a null parent would fail at
        // addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // id always holds the ID of the view being checked, so after any failed lookup it names
        // the missing one for the message at the end.
        int id = R.id.btnAddImage;
        MaterialButton btnAddImage = ViewBindings.findChildViewById(rootView, id);
        MaterialButton btnSavePlace;
        TextInputEditText etDate;
        TextInputEditText etDescription;
        TextInputEditText etLocation;
        TextInputEditText etNotes;
        TextInputEditText etTitle;
        ImageView ivSelectedImage;
        RecyclerView rvPlaces;
        MaterialToolbar toolbar;
        // Each nested check runs only if the previous view was found; a null at any depth drops
        // out of the nesting to the throw below.
        if (btnAddImage != null) {
            id = R.id.btnSavePlace;
            btnSavePlace = ViewBindings.findChildViewById(rootView, id);
            if (btnSavePlace != null) {
                id = R.id.etDate;
                etDate = ViewBindings.findChildViewById(rootView, id);
                if (etDate != null) {
                    id = R.id.etDescription;
                    etDescription = ViewBindings.findChildViewById(rootView, id);
                    if (etDescription != null) {
                        id = R.id.etLocation;
                        etLocation = ViewBindings.findChildViewById(rootView, id);
                        if (etLocation != null) {
                            id = R.id.etNotes;
                            etNotes = ViewBindings.findChildViewById(rootView, id);
                            if (etNotes != null) {
                                id = R.id.etTitle;
                                etTitle = ViewBindings.findChildViewById(rootView, id);
                                if (etTitle != null) {
                                    id = R.id.ivSelectedImage;
                                    ivSelectedImage = ViewBindings.findChildViewById(rootView, id);
                                    if (ivSelectedImage != null) {
                                        id = R.id.rvPlaces;
                                        rvPlaces = ViewBindings.findChildViewById(rootView, id);
                                        if (rvPlaces != null) {
                                            id = R.id.toolbar;
                                            toolbar = ViewBindings.findChildViewById(rootView, id);
                                            if (toolbar != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // cast throws ClassCastException if the layout root
                                                // is not a CoordinatorLayout.
                                                return new ActivityMainBinding((CoordinatorLayout)rootView, btnAddImage, btnSavePlace, etDate, etDescription, etLocation, etNotes, etTitle, ivSelectedImage, rvPlaces, toolbar);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if etDate is absent, id is still R.id.etDate and getResourceName returns
        // its package:type/entry form ending in id/etDate, which ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
