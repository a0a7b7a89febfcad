/*
 * Rating dialog binding: the submit button's clicks go to the dialog, and ratingBar is looked up
 * once under the root.
 */
package com.mirevik.superfastcharging.databinding;

import android.view.View;
import android.widget.RatingBar;

import androidx.databinding.DataBindingComponent;

import com.mirevik.superfastcharging.R;

public class LayoutDialogRatingBindingImpl extends BaseBinding {
    public final RatingBar ratingBar;

    public LayoutDialogRatingBindingImpl(DataBindingComponent component, View root) {
        super(component, root, R.id.bt_submit_rating);
        ratingBar = root.findViewById(R.id.rating_bar);
    }
}
