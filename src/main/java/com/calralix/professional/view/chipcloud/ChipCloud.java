/*
 * Builds a wrapping set of TextView chips, one per label, and keeps each chip's selected flag,
 * fill and text colour in step. Configure collects settings; build() clears the cloud, copies
 * mode, listener, gravity and spacing into it and adds the chips in label order, so a chip's child
 * index equals its label's position. Taps and setSelectedChip both go through toggle, which in
 * SINGLE mode clears and reports the other selected chips before reporting the new selection.
 * Enabled state is pushed to every chip, and the click handler checks it before toggling.
 */
package com.calralix.professional.view.chipcloud;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * A FlowLayout of tappable chips, one per label. A tap toggles a chip and tells the ChipListener
 * the chip's index. In SINGLE mode selecting a chip deselects the others; in MULTI mode any
 * number can be selected. A disabled cloud ignores taps.
 */
public class ChipCloud extends FlowLayout {

    public enum Mode {SINGLE, MULTI}

    private static final int SELECTED_COLOR = 0xFF26BDED;
    private static final int UNSELECTED_COLOR = 0xFFE0E0E0;

    /**
     * Both are copied in by Configure.build(); with a null listener, toggling only changes how the
     * chips look.
     */
    private Mode mode = Mode.MULTI;
    private ChipListener chipListener;

    public ChipCloud(Context context) {
        super(context);
    }

    public ChipCloud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Selects the chip at index (if not yet selected) and tells the listener. */
    public void setSelectedChip(int index) {
        // Out-of-range indexes and chips that are already selected are ignored, so this call never
        // deselects; in SINGLE mode the others are still cleared through toggle.
        if (index >= 0 && index < getChildCount() && !getChildAt(index).isSelected()) {
            toggle(index);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Chips follow the cloud so their click handlers skip toggling while it is disabled; chips
        // added later copy the cloud's state in addChip.
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    private void toggle(int index) {
        View chip = getChildAt(index);
        // In SINGLE mode, with chip 2 selected and chip 0 tapped, chip 2 is cleared and reported
        // as deselected first, then chip 0 is selected and reported. Deselecting never touches the
        // other chips.
        boolean select = !chip.isSelected();
        if (select && mode == Mode.SINGLE) {
            for (int i = 0; i < getChildCount(); i++) {
                if (i != index && getChildAt(i).isSelected()) {
                    setChipSelected(i, false);
                    if (chipListener != null) chipListener.chipDeselected(i);
                }
            }
        }
        setChipSelected(index, select);
        if (chipListener != null) {
            if (select) chipListener.chipSelected(index);
            else chipListener.chipDeselected(index);
        }
    }

    private void setChipSelected(int index, boolean selected) {
        // The casts hold for chips made by addChip, which are TextViews with a GradientDrawable
        // background.
        TextView chip = (TextView) getChildAt(index);
        chip.setSelected(selected);
        ((GradientDrawable) chip.getBackground()).setColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
        chip.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
    }

    private void addChip(String label, boolean allCaps, int textSize) {
        // Read before addView, so it equals the new chip's child position; the click handler
        // captures this fixed value.
        final int index = getChildCount();
        float density = getResources().getDisplayMetrics().density;
        TextView chip = new TextView(getContext());
        chip.setText(label);
        chip.setAllCaps(allCaps);
        chip.setGravity(android.view.Gravity.CENTER);
        // A size of 0 or less, the Configure default, keeps the TextView's default size; positive
        // values are taken as pixels.
        if (textSize > 0) chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // 12 dp across and 6 dp down; at density 3 that is 36 px and 18 px.
        chip.setPadding((int) (12 * density), (int) (6 * density), (int) (12 * density), (int) (6 * density));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(16 * density);
        chip.setBackground(background);
        chip.setEnabled(isEnabled());
        chip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isEnabled()) toggle(index);
            }
        });
        addView(chip);
        // Must follow addView because setChipSelected finds the chip by index; it sets the
        // starting grey fill and dark-grey text.
        setChipSelected(index, false);
    }

    /** Builder that fills a ChipCloud; build() replaces any chips it had. */
    public static class Configure {
        private ChipCloud chipCloud;
        /**
         * With the empty default, build() only clears the cloud and applies the settings.
         */
        private String[] labels = new String[0];
        private Mode mode = Mode.MULTI;
        private boolean allCaps;
        private FlowLayout.Gravity gravity = FlowLayout.Gravity.LEFT;
        private int textSize;
        private int verticalSpacing;
        private int minHorizontalSpacing;
        private ChipListener chipListener;

        public Configure chipCloud(ChipCloud chipCloud) {
            this.chipCloud = chipCloud;
            return this;
        }

        public Configure labels(String[] labels) {
            this.labels = labels;
            return this;
        }

        public Configure mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Configure allCaps(boolean allCaps) {
            this.allCaps = allCaps;
            return this;
        }

        public Configure gravity(FlowLayout.Gravity gravity) {
            this.gravity = gravity;
            return this;
        }

        /** Text size in pixels. */
        public Configure textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Configure verticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            return this;
        }

        public Configure minHorizontalSpacing(int minHorizontalSpacing) {
            this.minHorizontalSpacing = minHorizontalSpacing;
            return this;
        }

        public Configure chipListener(ChipListener chipListener) {
            this.chipListener = chipListener;
            return this;
        }

        public void build() {
            // chipCloud must be set before build(). Clearing first makes a repeated build replace
            // the chips instead of appending, and indexes start again at 0.
            chipCloud.removeAllViews();
            chipCloud.mode = mode;
            chipCloud.chipListener = chipListener;
            chipCloud.setGravity(gravity);
            chipCloud.setVerticalSpacing(verticalSpacing);
            chipCloud.setMinimumHorizontalSpacing(minHorizontalSpacing);
            for (String label : labels) {
                chipCloud.addChip(label, allCaps, textSize);
            }
        }
    }
}
