package com.velrivo.heysphere.velrivo;

import com.zwerl.zwerl.R;

/**
 * The styleables the custom views read (res/values/attrs_ui.xml), under the names the views use.
 */
public final class StyleableAttrs {
    public static final int[] UserProfileImageView = R.styleable.UserProfileImageView;
    public static final int UserProfileImageView_width = R.styleable.UserProfileImageView_width;
    public static final int UserProfileImageView_height = R.styleable.UserProfileImageView_height;
    public static final int UserProfileImageView_size = R.styleable.UserProfileImageView_size;
    public static final int[] BadgeSummaryView = R.styleable.BadgeSummaryView;
    public static final int[] MessageReactionView = R.styleable.MessageReactionView;
    /**
     * The circleindicator library's ci_* attributes in the order QuizCircleIndicator reads them by
     * index: 0 animator, 1 animator_reverse, 2 drawable, 3 drawable_unselected, 4 gravity, 5 height,
     * 6 margin, 7 orientation, 8 width.
     */
    public static final int[] CircleIndicator = {R.attr.ci_animator, R.attr.ci_animator_reverse, R.attr.ci_drawable,
            R.attr.ci_drawable_unselected, R.attr.ci_gravity, R.attr.ci_height, R.attr.ci_margin, R.attr.ci_orientation,
            R.attr.ci_width};

    private StyleableAttrs() {
    }
}
