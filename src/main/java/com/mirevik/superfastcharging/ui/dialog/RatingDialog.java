/*
 * Wraps the rating layout and reports the number of stars chosen.
 */
package com.mirevik.superfastcharging.ui.dialog;

import android.content.Context;

import com.mirevik.superfastcharging.R;
import com.mirevik.superfastcharging.base.BaseDialog;
import com.mirevik.superfastcharging.databinding.LayoutDialogRatingBindingImpl;

public class RatingDialog extends BaseDialog<LayoutDialogRatingBindingImpl> {
    public RatingDialog(Context context) {
        super(context, R.layout.layout_dialog_rating);
    }

    /**
     * The bar's float rating is truncated, so 4.5 stars reads as 4 and an untouched bar reads as
     * 0.
     */
    public int getNumberStars() {
        return (int) binding.ratingBar.getRating();
    }
}
