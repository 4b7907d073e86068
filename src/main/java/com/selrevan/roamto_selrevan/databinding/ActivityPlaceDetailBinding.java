/*
 * Binds the place detail screen's layout to typed fields: an image card with its image, a notes
 * section, the toolbar, and text views for title, address, date, description and notes. inflate
 * builds the tree and passes the root to bind. bind checks the nine required views in the order of
 * the nested ifs and throws on the first one missing. An instance is created only after every
 * lookup succeeds, so every public field is non-null.
 */
package com.selrevan.roamto_selrevan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.selrevan.roamto_selrevan.R;

/** @noinspection ALL */
public final class ActivityPlaceDetailBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final MaterialCardView imageCard;
    public final ImageView ivPlaceImage;
    public final LinearLayout notesSection;
    public final MaterialToolbar toolbar;
    public final TextView tvAddress;
    public final TextView tvDate;
    public final TextView tvDescription;
    public final TextView tvNotes;
    public final TextView tvTitle;

    /**
     * Private constructor; bind is its only caller and passes the root already cast to
     * CoordinatorLayout.
     */
    private ActivityPlaceDetailBinding(CoordinatorLayout rootView, MaterialCardView imageCard, ImageView ivPlaceImage, LinearLayout notesSection, MaterialToolbar toolbar, TextView tvAddress, TextView tvDate, TextView tvDescription, TextView tvNotes, TextView tvTitle) {
        this.rootView = rootView;
        this.imageCard = imageCard;
        this.ivPlaceImage = ivPlaceImage;
        this.notesSection = notesSection;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvNotes = tvNotes;
        this.tvTitle = tvTitle;
    }

    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPlaceDetailBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument inflate with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    public static ActivityPlaceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the returned view the layout root rather than parent;
        // attachToParent then adds it by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_place_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    public static ActivityPlaceDetailBinding bind(View rootView) {
        // id is overwritten before each lookup, so when one returns null it still identifies that
        // view for the error message.
        int id = R.id.imageCard;
        MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
        MaterialToolbar toolbar;
        TextView tvAddress;
        TextView tvDate;
        TextView tvDescription;
        TextView tvNotes;
        TextView tvTitle;
        if (imageCard != null) {
            id = R.id.ivPlaceImage;
            // ivPlaceImage and notesSection are declared inside their branches while the later
            // views are declared above; in both cases each is used only after its null check
            // passes.
            ImageView ivPlaceImage = ViewBindings.findChildViewById(rootView, id);
            if (ivPlaceImage != null) {
                id = R.id.notesSection;
                LinearLayout notesSection = ViewBindings.findChildViewById(rootView, id);
                if (notesSection != null) {
                    id = R.id.toolbar;
                    toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        id = R.id.tvAddress;
                        tvAddress = ViewBindings.findChildViewById(rootView, id);
                        if (tvAddress != null) {
                            id = R.id.tvDate;
                            tvDate = ViewBindings.findChildViewById(rootView, id);
                            if (tvDate != null) {
                                id = R.id.tvDescription;
                                tvDescription = ViewBindings.findChildViewById(rootView, id);
                                if (tvDescription != null) {
                                    id = R.id.tvNotes;
                                    tvNotes = ViewBindings.findChildViewById(rootView, id);
                                    if (tvNotes != null) {
                                        id = R.id.tvTitle;
                                        tvTitle = ViewBindings.findChildViewById(rootView, id);
                                        if (tvTitle != null) {
                                            // Reached only when all nine lookups return non-null;
                                            // a root that is not a CoordinatorLayout makes the
                                            // cast throw.
                                            return new ActivityPlaceDetailBinding((CoordinatorLayout)rootView, imageCard, ivPlaceImage, notesSection, toolbar, tvAddress, tvDate, tvDescription, tvNotes, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // If tvDate is missing, say, the five checks before it pass, id is left at R.id.tvDate and
        // the message names that ID; the views after it are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
